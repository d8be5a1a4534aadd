/*
 * Keeps a Facebook token's expiry date as a yyyy-MM-dd string passed to k under the FACEBOOK key,
 * and later compares it with the current time.
 */
package com.umeng.socialize.facebook.controller.a;

import android.content.Context;

import com.umeng.socialize.bean.h;
import com.umeng.socialize.utils.i;
import com.umeng.socialize.utils.k;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 获取并缓存Facebook Token过期时间
 */
public class FacebookTokenUtil {
        
    /**
     * Does nothing when context is null, and the format drops expiryDate's time of day.
     */
    public static void saveTokenExpiry(Context context,String token,Date expiryDate){
        if(context!=null){
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            k.a(context,h.FACEBOOK, token, df.format(expiryDate));
            k.b(context,h.FACEBOOK, token);
        }
    }
        
    public static boolean isTokenValid(Context context){
         boolean result = false;
         String[] tokenInfo = k.f(context, h.FACEBOOK);
             // Element 1 holds the expiry string; a shorter array or an unparsable string leaves
             // the result false.
             if(tokenInfo.length>1){
             String expiryStr = tokenInfo[1];
             DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
               Date expiryDate;
            try {
                     expiryDate = df.parse(expiryStr);
                     Date curDate = Calendar.getInstance().getTime();
                     i.c("TokenUtil", "###  当前时间: "+curDate+", 过期时间: "+expiryDate);
                     // The parsed date is midnight at the start of its day in the default time
                     // zone, so the token counts as expired from that midnight on.
                     result = (expiryDate.getTime()>curDate.getTime())?true:false;
                     if(!result)i.b("TokenUtil", "#### facebook Token已经过期, 请重新授权");
            } catch (ParseException e) {
                e.printStackTrace();
            }
             }
        return result;
    }
}

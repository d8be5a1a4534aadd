/*
 * Shows a small drop-down popup under an anchor view with two contact buttons. Tapping either
 * button sends message 337 or 338 to the Handler given to the constructor, then closes the popup.
 * That Handler is the only link back to the caller.
 */
package com.zalvazo.wenwan.ui.shop.api;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

public class ContactPopup
    implements android.view.View.OnClickListener, android.view.View.OnTouchListener
{
    private PopupWindow popupWindow;
    private View contactView;
    private Handler handler;

    public ContactPopup(Handler handler)
    {
        // initView never reads handler, so it is safe to assign it afterwards. Only onClick reads
        // it.
        initView();
        this.handler = handler;
    }

    private void initView()
    {
        contactView = LayoutInflater.from(AppSession.getContext()).inflate(
                R.layout.shop_contact_view, null);
        popupWindow = new PopupWindow(contactView);
        popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
        // With a background drawable set, a focusable PopupWindow takes key input and closes on
        // the back key or on a touch outside it.
        popupWindow.setFocusable(true);
        ColorDrawable cd = new ColorDrawable(android.R.color.transparent);
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.setTouchInterceptor(this);
        popupWindow.setAnimationStyle(android.R.style.Animation_Toast);
        
        // Both buttons share this object's onClick, which tells them apart by view id.
        contactView.findViewById(R.id.order_detail_contact_us).setOnClickListener(this);
        contactView.findViewById(R.id.order_detail_call).setOnClickListener(this);
    }

    /**
     * Returning false consumes nothing, so every touch goes on to the popup's normal handling.
     */
    public boolean onTouch(View v, MotionEvent event)
    {
        return false;
    }

    public void show(View anchor)
    {
        popupWindow.showAsDropDown(anchor, 0, 0);
    }

    public void dismiss()
    {
        popupWindow.dismiss();
    }

    public void onClick(View v)
    {
        // Separate ifs rather than else-if, but a view has one id, so at most one message is sent.
        // The popup is dismissed after every click.
        if (R.id.order_detail_contact_us == v.getId())
        {
            handler.sendMessage(handler.obtainMessage(337));
        }
        
        if (R.id.order_detail_call == v.getId())
        {
            handler.sendMessage(handler.obtainMessage(338));
        }
        dismiss();
    }
}

// Stand-in for the Alipay client SDK's PayTask (not served here): answers unpaid (6001), unless a test called
// setPaid(true) for the next payment; then it first posts the payment service's notice (out_trade_no and
// trade_status=TRADE_SUCCESS) to the order's notify_url, as Alipay's server would, and answers paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {

	private static boolean paid;

	public PayTask(Activity activity) {
	}

	public static void setPaid(boolean next) {
		paid = next;
	}

	public String pay(String orderInfo) {
		if (!paid) {
			return "resultStatus={6001};memo={用户中途取消};result={}";
		}
		paid = false;
		try {
			HttpURLConnection notify = (HttpURLConnection) new URL(field(orderInfo, "notify_url")).openConnection();
			notify.setDoOutput(true);
			try (OutputStream out = notify.getOutputStream()) {
				out.write(("out_trade_no=" + URLEncoder.encode(field(orderInfo, "out_trade_no"), "UTF-8")
						+ "&trade_status=TRADE_SUCCESS").getBytes("UTF-8"));
			}
			notify.getResponseCode();
		} catch (Exception e) {
			return "resultStatus={4000};memo={" + e + "};result={}";
		}
		return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
	}

	private static String field(String orderInfo, String name) {
		Matcher m = Pattern.compile(name + "=\"([^\"]*)\"").matcher(orderInfo);
		return m.find() ? m.group(1) : "";
	}
}

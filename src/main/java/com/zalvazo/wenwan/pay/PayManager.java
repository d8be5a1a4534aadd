/*
 * Sends a payment through the Alipay PayTask on a background AsyncTask and reports on the main
 * thread: message 340 to the bound handler on success, an order_state_0 toast otherwise. One
 * lazily created instance keeps the activity and handler from bind, which has to run before pay.
 */
package com.zalvazo.wenwan.pay;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.service.NetworkConfig;
import com.zalvazo.wenwan.util.AppSession;

/**
 * 支付：把订单交给支付宝，支付成功后通知界面（340）
 */
public class PayManager {

	private static PayManager instance;
	private Activity activity;
	private Handler handler;

	public static PayManager getInstance() {
		if (instance == null) {
			instance = new PayManager();
		}
		return instance;
	}

	public PayManager bind(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
		// Returns the shared instance so calls chain, as in getInstance().bind(activity,
		// handler).pay(...).
		return instance;
	}

	public void pay(String subject, String body, String price, String orderNo) {
		final String orderInfo = "out_trade_no=\"" + orderNo + "\"&subject=\"" + subject + "\"&body=\"" + body
				+ "\"&total_fee=\"" + price + "\"&notify_url=\"" + NetworkConfig.NOTIFY_URL + "\"";
		final PayTask payTask = new PayTask(activity);
		// Captures the handler now, so a later bind cannot redirect this payment's result.
		final Handler resultHandler = handler;
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				return payTask.pay(orderInfo);
			}

			@Override
			protected void onPostExecute(String result) {
				// 9000 支付成功
				if (result.startsWith("resultStatus={9000}")) {
					resultHandler.sendEmptyMessage(340);
				} else {
					Toast.makeText(AppSession.getContext(), R.string.order_state_0, Toast.LENGTH_SHORT).show();
				}
			}
		}.execute();
	}
}

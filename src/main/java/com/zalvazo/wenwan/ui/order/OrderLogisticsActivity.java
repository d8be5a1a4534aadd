/*
 * Shows shipment tracking for the order number that the detail screen stored in OrderManager.
 * onCreate asks LogisticsManager to load the logistics record with this screen's handler.
 * showLogisticsPage then reads that record and opens an external tracking page in a WebView, built
 * from the express company code and the waybill number.
 */
package com.zalvazo.wenwan.ui.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.entity.OrderLogistics;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.order.flow.LogisticsManager;
import com.zalvazo.wenwan.ui.order.flow.OrderManager;

/**
 * 物流
 */
public class OrderLogisticsActivity extends BaseActivity {
	public LoadingDialog progressDialog;// 旋转进度框
	@SuppressLint("HandlerLeak")
	private Handler handler = new OrderLogisticsHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_logistics_layout);
		loadLogistics(); // 加载物流信息
	}

	/**
	 * 获取物流信息
	 */
	private void loadLogistics() {
		progressDialog = new LoadingDialog(this, R.style.MyProgressDialog,getString(R.string.loading));
		// This relies on the detail screen having called setSubmittedOrderNo just before it
		// started this activity.
		String orderNo = OrderManager.getInstance()
				.getSubmittedOrderNo();
		LogisticsManager.getInstance().setHandler(handler)
				.loadLogistics(orderNo);
	}

	/**
	 * 显示物流信息页面
	 */
	final void showLogisticsPage() {
		// LogisticsManager must already hold a loaded record, because getLogistics is dereferenced
		// without a check.
		WebView webView = (WebView) findViewById(R.id.logistics_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		OrderLogistics logistics = LogisticsManager
				.getInstance().getLogistics();
		// The code and the number are joined into the query unencoded.
		webView.loadUrl(
				"http://m.kuaidi100.com/index_all.html?type="
						+ logistics.getExpressTypeCode() + "&postid="
						+ logistics.getExpressNo());
	}
}

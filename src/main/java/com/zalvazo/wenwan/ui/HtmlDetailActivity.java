/*
 * Shows a detail page in a WebView. Both the title and the page come from the launching intent's
 * id and dispatch-type extras, unless the shared PushMessageHolder has a push value with a type,
 * which then overrides them. finish swaps out that holder's value so the same push value is not
 * reused.
 */
package com.zalvazo.wenwan.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.MessageValue;
import com.zalvazo.wenwan.recevice.PushMessageHolder;
import com.zalvazo.wenwan.ui.fragment.HtmlWebViewClient;
import com.zalvazo.wenwan.util.StringUtils;

public class HtmlDetailActivity extends BaseActivity{
	
	private boolean fromPushMessage = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_detail_layout);
		loadDetailPage();
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	private void loadDetailPage(){
		
		TextView titleName = (TextView) findViewById(R.id.title_name);
		WebView webView = (WebView) findViewById(R.id.html_detail);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new HtmlWebViewClient(this));
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setBuiltInZoomControls(true);
		// 1.获取url地址
		String reqId = getIntent().getStringExtra("id");
		// 2.获取ui分派方式
		int dispatchType = getIntent().getIntExtra("html_detail",0);
		// 判断是否来自消息推送
		MessageValue value = PushMessageHolder.getInstance().getMessageValue();
		// Type "2" selects the notice page with the notice id, and type "1" selects the coupon
		// page with the coupon id; any other non-empty type only sets the flag and keeps the
		// intent's values.
		if(null != value && !StringUtils.isEmpty(value.getType())){
			fromPushMessage = true;
			if("2".equals(value.getType())){
				reqId = value.getNoticeId();
				dispatchType = 2;
			} else if("1".equals(value.getType())){
				reqId = value.getCouponsId();
				dispatchType = 3;
			}
		}else{
			fromPushMessage = false;
		}
		switch (dispatchType) {
		// Type 0 treats the id extra itself as the full address to load; an unknown type loads
		// nothing and leaves the title unset.
		case 0:
			titleName.setText(R.string.news_detail);
			webView.loadUrl(reqId);
			break;
		case 1:
			titleName.setText(R.string.product_des_detail);
			webView.loadUrl("http://www.shop.example:8989/Shop/interface/product/property.action?productId="+reqId);
			break;
		case 2:
			titleName.setText(R.string.notice_detail);
			webView.loadUrl("http://www.shop.example:8989/Shop/interface/notice/get.action?noticeId="+reqId);
			break;
		case 3:
			titleName.setText(R.string.coupons_detail);
			webView.loadUrl("http://www.shop.example:8989/Shop/interface/coupons/detail.action?couponsId="+reqId);
			break;
		default:
			break;
		}
		
	}
	
	@Override
	public void finish() {
		// Swaps in a new MessageValue before closing, so the push value read by loadDetailPage is
		// not read again.
		PushMessageHolder.getInstance().setMessageValue(new MessageValue());
		super.finish();
	}
	
}

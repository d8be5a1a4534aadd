/*
 * Shows one of three seller policy pages in a WebView, chosen by the "html_detail" intent extra,
 * and sets the matching title. onCreate builds the views first, then asks the shared
 * PayTypeManager for the seven-day return status, handing it this activity's handler. Toggle
 * clicks go to IntegrityDetailSwitchListener, and a confirmed dialog passes the chosen state to
 * IntegrityDetailConfirmListener.
 */
package com.zalvazo.wenwan.ui.seller;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.seller.story.PayTypeManager;
import com.zalvazo.wenwan.util.LoadingDialog;

public class IntegrityDetailActivity extends BaseActivity {
	@SuppressLint("HandlerLeak")
	Handler handler = new IntegrityDetailHandler(this);
	ToggleButton integrityToggle;
	public LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.integrity_html_detail_layout);
		// initViews runs before loadData so integrityToggle and loadingDialog already exist when
		// the status request starts.
		initViews();
		loadData();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initViews() {
		loadingDialog = new LoadingDialog(this, R.style.MyProgressDialog,
				getString(R.string.loading_submit));
		
		LinearLayout returnLay = (LinearLayout) findViewById(R.id.seven_days_return);
		integrityToggle = (ToggleButton) findViewById(R.id.is_check);
		TextView titleTv = (TextView) findViewById(R.id.title_name);
		WebView mWebView = (WebView) findViewById(R.id.html_detail);
		mWebView.getSettings().setJavaScriptEnabled(true);  
		// 滚动条风格
		mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// 设置是否启动缩放
		mWebView.getSettings().setSupportZoom(false);
		// 设置出现缩放工具
		mWebView.getSettings().setBuiltInZoomControls(true);
		
		// A missing extra defaults to 5, the integrity page; any value other than 4, 5 or 6 loads
		// no page and leaves the title and return row as laid out.
		int html_detail = getIntent().getIntExtra("html_detail", 5);
		switch (html_detail) {
		case 4: // 保证现金
			returnLay.setVisibility(View.GONE);
			titleTv.setText(R.string.integrity_cash_deposit);
			// 加载需要显示的网页  
            mWebView.loadUrl("http://www.antique-mall.example:8989/Mall/interface/setUp/trade.action");
            break;
		case 5: // 诚信守业
			returnLay.setVisibility(View.GONE);
			titleTv.setText(R.string.integrity_business);
			// 加载需要显示的网页  
			mWebView.loadUrl("http://www.antique-mall.example:8989/Mall/interface/setUp/integrityRule.action");
			break;
		case 6: // 七天退货
			// Only case 6 shows the seven-day return row; cases 4 and 5 hide it.
			returnLay.setVisibility(View.VISIBLE);
			titleTv.setText(R.string.seven_days_return);
			// 加载需要显示的网页  
			mWebView.loadUrl("http://www.antique-mall.example:8989/Mall/interface/setUp/sevenDayPlan.action");
			break;
		}
		
		integrityToggle.setOnClickListener(new IntegrityDetailSwitchListener(this));
	}
	
	/**
	 * 加载七天退货开关状态
	 */
	private void loadData() {
		// The status request is made after this activity's handler is registered on the shared
		// manager instance.
		PayTypeManager.getInstance().setHandler(handler).loadSevenReturnStatus();
	}
	
	/**
	 * 显示确认提示框
	 */
	protected void showConfirmDialog(boolean isOpen) {
		// The negative button has no listener, so cancelling only closes the dialog; isOpen is
		// kept by the confirm listener for the positive button.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.seven_days_return_hint))
				.setTitle(getString(R.string.seven_days_return_title))
				.setPositiveButton(R.string.be_sure,
						new IntegrityDetailConfirmListener(this,isOpen))
				.setNegativeButton(R.string.be_cancle, null);
		builder.create().show();
	}
	
	/**
	 * 设置开关选择状态
	 */
	void setToggleChecked(String isOpen) {
		// Only the exact string "1" checks the toggle; null or any other value unchecks it.
		integrityToggle.setChecked("1".equals(isOpen));
	}
}

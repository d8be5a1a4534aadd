/*
 * Shows contact details for the about screen. onCreate builds the views and a loading dialog,
 * registers this screen's AboutActivityHandler on the shared SettingDataManager singleton, and
 * starts loadAbout. The handler shows and cancels the dialog around the request and calls
 * showAboutInfo once the data has arrived. showAboutInfo then reads the About held by the manager
 * and fills the views. The dialog must exist before loadAbout runs, because the handler uses it as
 * soon as the request starts.
 */
package com.zalvazo.wenwan.ui.buyer.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.About;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.buyer.setting.business.SettingDataManager;
import com.zalvazo.wenwan.util.ImageLoader2;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.StringUtils;

/**
 * 关于界面
 * 
 */
public class AboutActivity extends BaseActivity {
	private TextView telView;
	private TextView addressView;
	private TextView emailView;
	private TextView faxView;
	private TextView companyNameView;
	private TextView descriptionView;
	private ImageView qrCodeView;
	/**
	 * Public so that AboutActivityHandler can show and cancel it from outside this class.
	 */
	public LoadingDialog loadingDialog;
	/**
	 * Created in a field initializer, so the handler is bound to the thread that builds the
	 * activity.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new AboutActivityHandler(this);

	/**
	 * OnCreate方法
	 * 
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_layout);
		initViews();
	}

	/**
	 * 初始化视图
	 * 
	 */
	private void initViews() {
		loadingDialog = new LoadingDialog(AboutActivity.this,
				R.style.MyProgressDialog, getString(R.string.loading));
		telView = (TextView) findViewById(R.id.support_tel);
		addressView = (TextView) findViewById(R.id.support_address);
		emailView = (TextView) findViewById(R.id.support_email);
		faxView = (TextView) findViewById(R.id.support_fax);
		companyNameView = (TextView) findViewById(R.id.support_companyname);
		descriptionView = (TextView) findViewById(R.id.support_description);
		qrCodeView = (ImageView) findViewById(R.id.qrcode);
		// The handler is set before loadAbout so that the request's messages reach this screen;
		// setHandler returns the manager, which allows the chained call.
		SettingDataManager.getInstance().setHandler(handler).loadAbout();
	}

	/**
	 * 显示联系信息
	 * 
	 */
	final void showAboutInfo() {
		// Called by the handler on message 320, so it relies on the load having already stored an
		// About on the manager.
		About about = SettingDataManager.getInstance().getAbout();
		String phone = about.getLinkPhone();
		String address = about.getAddress();
		String email = about.getEmail();
		// Each contact field follows one rule: a non-empty value is shown after its label string,
		// for example phone "123" becomes the about_tel text plus "123"; an empty value hides the
		// view with GONE, so it takes no space in the layout.
		if (!StringUtils.isEmpty(phone)) {
			telView.setVisibility(View.VISIBLE);
			telView.setText(getString(R.string.about_tel) + phone);
		} else {
			telView.setVisibility(View.GONE);
		}
		if (!StringUtils.isEmpty(address)) {
			addressView.setVisibility(View.VISIBLE);
			addressView.setText(getString(R.string.about_address) + address);
		} else {
			addressView.setVisibility(View.GONE);
		}
		if (!StringUtils.isEmpty(email)) {
			emailView.setVisibility(View.VISIBLE);
			emailView.setText(getString(R.string.about_email) + email);
		} else {
			emailView.setVisibility(View.GONE);
		}
		String fax = about.getFax();
		if (!StringUtils.isEmpty(fax)) {
			faxView.setVisibility(View.VISIBLE);
			faxView.setText(getString(R.string.support_fax) + fax);
		} else {
			faxView.setVisibility(View.GONE);
		}
		// The linker value goes into the company name view, after the about_user label.
		String user = about.getLinker();
		if (!StringUtils.isEmpty(user)) {
			companyNameView.setVisibility(View.VISIBLE);
			companyNameView.setText(getString(R.string.about_user) + user);
		} else {
			companyNameView.setVisibility(View.GONE);
		}
		String qrCode = about.getQRcode();
		// Loads the QR image from the address stored in About, with square_iamge_nor as the
		// placeholder drawable.
		ImageLoader2.getInstance().display(qrCode, qrCodeView,
				R.drawable.square_iamge_nor, 0);
	}

}

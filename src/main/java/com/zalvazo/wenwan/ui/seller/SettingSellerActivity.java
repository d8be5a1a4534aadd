/*
 * Seller settings menu. Each bound row opens its screen, starts CommonUtils' common service with
 * code 1, or, for account removal, asks for confirmation in a dialog whose buttons get listeners
 * holding this activity. logoutAccount is package-visible and tears down the app session, user
 * session, seller caches, chat login and push alias.
 */
package com.zalvazo.wenwan.ui.seller;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.recevice.PushAliasManager;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.ui.buyer.setting.AboutActivity;
import com.zalvazo.wenwan.ui.buyer.setting.PersonalInfoActivity;
import com.zalvazo.wenwan.ui.buyer.setting.UserHelpActivity;
import com.zalvazo.wenwan.ui.buyer.setting.UserLevelActivity;
import com.zalvazo.wenwan.ui.login.ChangePasswordActivity;
import com.zalvazo.wenwan.ui.seller.manager.business.CustomerManager;
import com.zalvazo.wenwan.ui.seller.manager.business.SellerCouponsManager;
import com.zalvazo.wenwan.ui.seller.story.SellerStoryManager;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.CommonUtils;

public class SettingSellerActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_seller_layout);
		
		bindClicks();
	}
	
	private void bindClicks() {
		// Every row routes to this activity's onClick; a clicked id with no case still reaches
		// BaseActivity's handling.
		findViewById(R.id.change_password).setOnClickListener(this);
		findViewById(R.id.pay_type).setOnClickListener(this);
		findViewById(R.id.remove_accounts).setOnClickListener(this);
		findViewById(R.id.score_rule).setOnClickListener(this);
		findViewById(R.id.help_center).setOnClickListener(this);
		findViewById(R.id.version_update).setOnClickListener(this);
		findViewById(R.id.about_wenwan).setOnClickListener(this);
		findViewById(R.id.seven_days_return).setOnClickListener(this);
		findViewById(R.id.integrity_cash_deposit).setOnClickListener(this);
		findViewById(R.id.integrity_business).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.remove_accounts:
			showLogoutDialog();
			break;
		case R.id.personal_information:
			startActivity(new Intent(this, PersonalInfoActivity.class));
			break;
		case R.id.change_password:
			Intent intent = new Intent(this, ChangePasswordActivity.class);
			// The position extra of 1 is only forwarded; ChangePasswordActivity decides what it
			// means.
			intent.putExtra("position", 1);
			startActivity(intent);
			break;
		case R.id.score_rule:
			startActivity(new Intent(this, UserLevelActivity.class));
			break;
		case R.id.help_center:
			startActivity(new Intent(this, UserHelpActivity.class));
			break;
		case R.id.version_update:
			CommonUtils.startCommonService(this, 1);
			break;
		case R.id.about_wenwan:
			startActivity(new Intent(this, AboutActivity.class));
			break;
		case R.id.seven_days_return:
			// The three integrity rows share one screen and differ only in the html_detail code
			// they pass: 6, 5 or 4.
			openIntegrityDetail(6);
			break;
		case R.id.integrity_business:
			openIntegrityDetail(5);
			break;
		case R.id.integrity_cash_deposit:
			openIntegrityDetail(4);
			break;
		case R.id.pay_type:
			startActivity(new Intent(this, PayTypeActvity.class));
			break;
		default:
			break;
		}
		super.onClick(v);
	}
	
	/**
	 * html_detail is sent as an int extra, so the receiver must read it as an int.
	 */
	private void openIntegrityDetail(int htmlDetail) {
		Intent intent = new Intent(this, IntegrityDetailActivity.class);
		intent.putExtra("html_detail", htmlDetail);
		startActivity(intent);
	}
	
	private void showLogoutDialog() {
		// The dialog has only a title and two buttons; dismissing it without tapping a button
		// calls neither listener.
		new AlertDialog.Builder(this)
				.setTitle(R.string.be_sure_or_cancle)
				.setPositiveButton(R.string.be_sure, new SettingSellerLoginListener(this))
				.setNegativeButton(R.string.be_cancle, new SettingSellerCancelListener(this))
				.show();
	}
	
	final void logoutAccount() {
		// Clears local session state, then the seller-side singletons, the chat login and the push
		// alias, so a later login starts without this account's cached seller data.
		AppSession.logout();
		UserSession.getInstance().clear();
		SellerCouponsManager.getInstance().clear();
		CustomerManager.getInstance().clear();
		EMChatManager.getInstance().logout();
		SellerStoryManager.getInstance().clear();
		PushAliasManager.clearAliasIfNeeded(true);
	}

}

/*
 * Settings screen for a buyer, where each row leads to another activity, a service call or a
 * logout confirmation. initListeners registers the activity itself as listener for seven rows, and
 * onClick dispatches on the view id before passing the click to BaseActivity. Logging out goes
 * through a confirm dialog whose positive button is handled by LogoutClickListener, and
 * logoutAccount clears session state across several singleton managers, the chat client and the
 * push alias.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.recevice.PushAliasManager;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.buyer.business.AddressManager;
import com.zalvazo.wenwan.ui.buyer.business.StoryListManager;
import com.zalvazo.wenwan.ui.buyer.setting.AboutActivity;
import com.zalvazo.wenwan.ui.buyer.setting.PersonalInfoActivity;
import com.zalvazo.wenwan.ui.buyer.setting.UserHelpActivity;
import com.zalvazo.wenwan.ui.buyer.setting.UserLevelActivity;
import com.zalvazo.wenwan.ui.fragment.adapter.BuyerManager;
import com.zalvazo.wenwan.ui.fragment.adapter.OrderCountManager;
import com.zalvazo.wenwan.ui.goods.business.CollectManager;
import com.zalvazo.wenwan.ui.login.ChangePasswordActivity;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.ui.shop.api.ShopCollectManager;

public class SettingBuyerActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_buyer_layout);
		initListeners();
	}

	private void initListeners() {
		// Passing this works because the activity is a click listener through BaseActivity, so all
		// seven rows share the onClick below.
		findViewById(R.id.personal_information).setOnClickListener(this);
		findViewById(R.id.change_password).setOnClickListener(this);
		findViewById(R.id.remove_accounts).setOnClickListener(this);
		findViewById(R.id.score_rule).setOnClickListener(this);
		findViewById(R.id.help_center).setOnClickListener(this);
		findViewById(R.id.version_update).setOnClickListener(this);
		findViewById(R.id.about_wenwan).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// An id that matches no case falls to default and only reaches the base handler.
		switch (v.getId()) {
		case R.id.remove_accounts:
			showRemoveAccountDialog();
			break;
		case R.id.personal_information:
			startActivity(new Intent(this, PersonalInfoActivity.class));
			break;
		case R.id.change_password:
			startActivity(new Intent(this, ChangePasswordActivity.class));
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

		default:
			break;
		}

		// Runs after the switch for every click, handled or not, so base-class click behaviour
		// still applies.
		super.onClick(v);
	}

	private void showRemoveAccountDialog() {
		// Nothing is cleared when the dialog opens; state changes only through the positive
		// button's listener.
		new AlertDialog.Builder(this).setTitle(R.string.be_sure_or_cancle)
				.setPositiveButton(R.string.be_sure, new LogoutClickListener(this))
				.setNegativeButton(R.string.be_cancle, new NoOpClickListener(this)).show();
	}

	/**
	 * Package-visible, so classes in this package can reach it. It clears the app session and user
	 * session first, then the cached collections, addresses, stories, buyer and order counts, and
	 * finally the chat login and the push alias with true. It does not finish the activity or
	 * navigate anywhere itself.
	 */
	final void logoutAccount() {
		AppSession.logout();
		UserSession.getInstance().clear();
		ShopCollectManager.getInstance().clearCollects();
		CollectManager.getInstance().clear();
		AddressManager.getInstance().clearAddresses();
		StoryListManager.getInstance().clearStories();
		BuyerManager.getInstance().clearBuyerUser();
		OrderCountManager.getInstance().clearOrderCount();
		EMChatManager.getInstance().logout();
		PushAliasManager.clearAliasIfNeeded(true);
	}
}

/*
 * Runs the login screen. It collects a username and password, lets the user pick a member (index
 * 0) or seller (index 1) identity, and passes the credentials to LoginManager with this activity's
 * LoginHandler. Intent extras decide which identity choices are shown. The register screen is
 * started for result, and on success the activity either finishes or logs in with the credentials
 * just registered. Helper methods also log in to EMChatManager chat with the account from
 * LoginManager and the hashed password.
 */
package com.zalvazo.wenwan.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.login.manager.LoginManager;
import com.zalvazo.wenwan.ui.login.manager.VerifyAndRegisterRequest;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.HashUtils;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录页面 包含登录逻辑
 * 
 */

@SuppressLint("HandlerLeak")
public class LoginActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

	private EditText usernameInput;
	private EditText passwordInput;
	
	private CheckBox rememberPasswordBox;

	/**
	 * Index into identityBoxes: 0 for member, 1 for seller. It decides which LoginManager login
	 * method login() calls.
	 */
	private int identity = 0;
	private List<CheckBox> identityBoxes;
	LoadingDialog progressDialog;
	/**
	 * Passed to LoginManager.setHandler before each login request.
	 */
	private Handler handler = new LoginHandler(this);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_layout);
		initViews();
	}

	private void initViews() {
		progressDialog = new LoadingDialog(this, R.style.MyProgressDialog, getString(R.string.loading_submit));
		TextView noAccountText = (TextView) findViewById(R.id.no_account_number);
		noAccountText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		this.usernameInput = (EditText) findViewById(R.id.username);
		this.passwordInput = (EditText) findViewById(R.id.password);
		
		this.initIdentity();
		findViewById(R.id.register).setOnClickListener(this);
		findViewById(R.id.forget_password).setOnClickListener(this);
		
		this.rememberPasswordBox = (CheckBox) this.findViewById(R.id.remember_psw);
		// Stores true as the starting preference. The listener attached next only reports later
		// changes of the box.
		AppSession.setRememberPassword(true);
		this.rememberPasswordBox.setOnCheckedChangeListener(this);

		// Called after initIdentity so that a seller identity set from the intent already has its
		// box checked. Since the selection equals identity, only that box is checked and the
		// others keep their layout state.
		this.selectIdentity(identity);
	}

	private void initIdentity() {
		identityBoxes = new ArrayList<CheckBox>();
		identityBoxes.add((CheckBox) findViewById(R.id.login_member));
		identityBoxes.add((CheckBox) findViewById(R.id.login_seller));

		for (CheckBox box : identityBoxes) {
			box.setOnClickListener(this);
		}
		TextView titleText = (TextView) findViewById(R.id.title_name);
		boolean iscenter = getIntent().getBooleanExtra("iscenter_login", false);
		boolean isSeller = getIntent().getBooleanExtra("isseller_login", false);
		// Only when iscenter_login is true can the identity row appear. With isseller_login also
		// true, the identity is fixed to seller and the row is hidden. Without iscenter_login, the
		// row is hidden and the identity stays member.
		if (iscenter) {
			if (isSeller) {
				identity = 1;
				findViewById(R.id.login_identity_linear).setVisibility(View.GONE);
				titleText.setText(R.string.login_seller);
			} else {
				findViewById(R.id.login_identity_linear).setVisibility(View.VISIBLE);
				titleText.setText(R.string.login);
			}
		} else {
			findViewById(R.id.login_identity_linear).setVisibility(View.GONE);
			titleText.setText(R.string.login_member);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_member:
			this.selectIdentity(this.identityIndexOf(v));
			break;
		case R.id.login_seller:
			this.selectIdentity(this.identityIndexOf(v));
			break;
		case R.id.login:
			this.login();
			break;
		case R.id.register:
			Intent intent = new Intent(this, RegisterActivity.class);
			// Request code 50 is matched in onActivityResult.
			this.startActivityForResult(intent, 50);
			break;
		case R.id.forget_password:
			this.openChangePassword();
			break;
		}
		// Every click, handled or not, is passed on to BaseActivity.onClick after the switch.
		super.onClick(v);
	}

	private void openChangePassword() {
		Intent intent = new Intent(this, ChangePasswordActivity.class);
		intent.putExtra("position", this.identity);
		intent.putExtra("name", getString(R.string.forget_password));
		startActivity(intent);
	}

	private void login() {
		String username = this.usernameInput.getText().toString().trim();
		String password = this.passwordInput.getText().toString().trim();
		if (StringUtils.isEmpty(username)) {
			Toast.makeText(this, R.string.username_not_null, Toast.LENGTH_SHORT).show();
			return;
		} else if (StringUtils.isEmpty(password)) {
			Toast.makeText(this, R.string.password_hint, Toast.LENGTH_SHORT).show();
			return;
		}

		// Any identity other than 0 or 1 sends no request.
		switch (this.identity) {
		case 0:
			LoginManager.getInstance().setHandler(handler).loginBuyer(username, password);
			break;
		case 1:
			LoginManager.getInstance().setHandler(handler).loginSeller(username, password);
			break;
		}
	}

	public void selectIdentity(int selected) {
		// Clicking a checked CheckBox unchecks it, so a click on the current identity checks it
		// again to keep exactly one choice. A new choice checks its box and unchecks all the
		// others.
		if (selected == identity) {
			identityBoxes.get(selected).setChecked(true);
			return;
		}

		identity = selected;
		for (int i = 0; i < identityBoxes.size(); i++) {
			identityBoxes.get(i).setChecked(identity == i);
		}
	}

	/**
	 * Matches by object identity against the stored boxes and returns -1 when the view is not one
	 * of them.
	 */
	private int identityIndexOf(View identityContainer) {
		for (int i = 0; i < identityBoxes.size(); i++) {
			if (identityBoxes.get(i) == identityContainer) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView.getId() == R.id.remember_psw) {
			AppSession.setRememberPassword(isChecked);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored, and the superclass is not called for them.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 50:
				// The register screen signals with the extra "finish" to close login. Any other
				// value logs in with the phone number and password just registered.
				if ("finish".equals(data.getStringExtra("register_seller_next_finish_s"))) {
					finish();
				} else {
					loginAfterRegister();
				}
				break;
			// Request code 400 just closes this screen.
			case 400:
				finish();
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	protected void autoLogin() {
		String isOpen = LoginManager.getInstance().getSellerRoot();
		// Seller chat login runs only when the seller root value is present and not "0".
		if (!StringUtils.isEmpty(isOpen) && !"0".equals(isOpen)) {
			this.loginSellerChat();
		}
	}

	final void loginBuyerChat() {

		String username = LoginManager.getInstance().getAccount();
		// The chat login uses the hash of the stored password, not the plain text.
		String password = HashUtils.hash(LoginManager.getInstance().getPassword());
		this.loginEaseMobAsBuyer(username, password);

	}

	private void loginSellerChat() {
		String username = LoginManager.getInstance().getAccount();
		String password = HashUtils.hash(LoginManager.getInstance().getPassword());
		this.loginEaseMobAsSeller(username, password);
	}

	private void loginAfterRegister() {
		String phone = VerifyAndRegisterRequest.getInstance().getRegisterPhone();
		String password = VerifyAndRegisterRequest.getInstance().getRegisterPassword();
		// The account just registered is always logged in as a buyer, whatever identity is
		// selected.
		LoginManager.getInstance().setHandler(handler).loginBuyer(phone, password);
	}

	private void loginEaseMobAsBuyer(String username, String password) {
		// BuyerChatCallback receives this activity and gets the result of the chat login.
		EMChatManager.getInstance().login(username, password, new BuyerChatCallback(this));
	}

	private void loginEaseMobAsSeller(String username, String password) {
		EMChatManager.getInstance().login(username, password, new SellerChatCallback(this));
	}
}

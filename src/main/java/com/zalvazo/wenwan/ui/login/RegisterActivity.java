/*
 * Drives phone-number registration as either buyer or seller. The user picks a type with two
 * checkboxes that act as one choice, then requests a verify code, which starts a 60-second
 * countdown on the button. Next, attemptRegister checks the code and the passwords, and a confirm
 * dialog leads to doRegister. Replies from VerifyAndRegisterRequest and InfoRequest arrive through
 * RegisterHandler. It toggles progressDialog, finishes on success, or opens
 * RegisterSellerNextActivity under request code 324, and an OK result from that screen closes this
 * one as well.
 */
package com.zalvazo.wenwan.ui.login;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.login.manager.InfoRequest;
import com.zalvazo.wenwan.ui.login.manager.VerifyAndRegisterRequest;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
	private EditText phoneEdit;
	private EditText passwordEdit;
	private EditText rePasswordEdit;
	private EditText verifyCodeEdit;
	private TextView verifyCodeButton;
	/**
	 * Package-private so that RegisterHandler can show and cancel it.
	 */
	LoadingDialog progressDialog;
	private CheckBox agreeProtocolBox;
	private Button registerButton;
	/**
	 * A box's index in this list is the user type it selects: 0 for the buyer box and 1 for the
	 * seller box.
	 */
	private List<CheckBox> userTypeBoxes;
	
	// 0代表买家，1代表卖家
	private int userType = 0;
	
	/**
	 * Assigned only in requestVerifyCode, so registration sends the number the verify code was
	 * requested for, not whatever the field holds later.
	 */
	private String phone;
	/**
	 * Stored by attemptRegister once validation passes, and read later by doRegister when the
	 * dialog is confirmed.
	 */
	private String password;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.register_layout);
		
		init();
	}
	
	/**
	 * One handler is shared by every request this screen sends, whether verify code, registration
	 * or protocol info, and RegisterHandler tells the replies apart by message code.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new RegisterHandler(this);
	private VerifyCodeTimer countDownTimer;
	
	private void init() {
		initViews();
		initTimer();
	}

	private void initTimer() {
		// The timer runs 60,000 ms in total and ticks every 1,000 ms, so the button counts down in
		// whole seconds from about 60s.
		countDownTimer = new VerifyCodeTimer(60*1000, 1000);
	}
	
	private void initViews() {
		progressDialog = new LoadingDialog(this, R.style.MyProgressDialog, getString(R.string.loading_submit));
		
		((TextView) findViewById(R.id.have_account_number)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		
		userTypeBoxes = new ArrayList<CheckBox>();
		userTypeBoxes.add((CheckBox) findViewById(R.id.register_member));
		userTypeBoxes.add((CheckBox) findViewById(R.id.register_seller));
		// The type boxes use click listeners so that onClick can route them by view id, while
		// agreeProtocolBox uses the checked-change listener instead.
		for (CheckBox userTypeBox : userTypeBoxes) {
			userTypeBox.setOnClickListener(this);
		}
		
		phoneEdit = (EditText) findViewById(R.id.cell_phone_number);
		passwordEdit = (EditText) findViewById(R.id.password);
		rePasswordEdit = (EditText) findViewById(R.id.re_password);
		verifyCodeEdit = (EditText) findViewById(R.id.verify_code);
		verifyCodeButton = (TextView) findViewById(R.id.get_verify_code);
		verifyCodeButton.setOnClickListener(this);
		registerButton = (Button) findViewById(R.id.register);
		registerButton.setOnClickListener(this);
		findViewById(R.id.login).setOnClickListener(this);
		findViewById(R.id.user_protocol).setOnClickListener(this);
		agreeProtocolBox = (CheckBox) findViewById(R.id.agree_user_protocol);
		agreeProtocolBox.setOnCheckedChangeListener(this);
		
		// Applies the initial type 0 through the index == userType branch, which checks the buyer
		// box.
		selectUserType(userType);
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.login:
				// 跳转到登录
				finish();
				break;
			case R.id.register:
				attemptRegister();
				break;
			case R.id.register_member:
				registerButton.setText(R.string.register);
				// 选择买家注册
				selectUserType(indexOfUserTypeBox(view));
				break;
			case R.id.register_seller:
				// The seller path labels the button Next, because a successful seller registration
				// continues in RegisterSellerNextActivity.
				registerButton.setText(R.string.next);
				// 选择卖家注册
				selectUserType(indexOfUserTypeBox(view));
				break;
			case R.id.get_verify_code:
				// 获取验证码,并注册一个计时器
				requestVerifyCode();
				break;
			case R.id.user_protocol:
				InfoRequest.getInstance().setHandler(handler).requestInfo();
				break;
		}
		
		// Every click is also passed on to BaseActivity after the local handling.
		super.onClick(view);
	}
	
	private void attemptRegister() {
		String verifyCode = verifyCodeEdit.getText().toString().trim();
		
		// The checks run in order and stop at the first failure, each putting an error on its own
		// field. They test for an empty code, a code that differs from the stored check code, an
		// empty password, a password under 6 or over 16 characters, an empty confirmation, and a
		// mismatch. For example, a 5-character password fails at the length check even when both
		// fields match.
		if (StringUtils.isEmpty(verifyCode)) {
			// 验证验证码
			verifyCodeEdit.setError(getString(R.string.verify_code_input));
		} else if (!verifyCode.equals(VerifyAndRegisterRequest.getInstance().getCheckCode())) {
			verifyCodeEdit.setError(getString(R.string.verify_code_error));
		} else {
			// Both password fields are trimmed, so leading and trailing spaces neither count
			// toward the length nor get sent.
			password = passwordEdit.getText().toString().trim();
			String rePassword = rePasswordEdit.getText().toString().trim();
			if (StringUtils.isEmpty(password)) {
				passwordEdit.setError(getString(R.string.password_not_null));
			} else if (6 > password.length()) {
				passwordEdit.setError(getString(R.string.password_not_length));
			} else if (16 < password.length()) {
				// 限制密码长度
				passwordEdit.setError(getString(R.string.password_too_length));
			} else if (StringUtils.isEmpty(rePassword)) {
				rePasswordEdit.setError(getString(R.string.repassword_not_null));
			} else if (!password.equals(rePassword)) {
				rePasswordEdit.setError(getString(R.string.repassword_not_equals));
			} else {
				// The confirm dialog itself appears only when the protocol box is checked.
				showConfirmDialog();
			}
		}
	}
	
	final void doRegister() {
		// Picks the buyer or seller request by userType, and both pass the phone that was captured
		// when the verify code was requested.
		switch (userType) {
			case 0:
				// 注册买家
				VerifyAndRegisterRequest.getInstance().setHandler(handler).registerBuyer(phone, password);
				break;
			case 1:
				// 注册卖家
				VerifyAndRegisterRequest.getInstance().setHandler(handler).registerSeller(phone, password);
				break;
		}
	}
	
	private void showConfirmDialog() {
		if (agreeProtocolBox.isChecked()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// Puts the localized seller or buyer word into the reminder text. Pressing confirm
			// calls doRegister through RegisterConfirmListener, and cancel simply closes the
			// dialog.
			builder.setMessage(getString(R.string.be_sure_usertype, (1 == userType)? getString(R.string.seller) : getString(R.string.buyer)))
			.setTitle(getString(R.string.kindly_reminder)).setPositiveButton(R.string.be_sure,
				new RegisterConfirmListener(this)).setNegativeButton(R.string.be_cancle, null);
			builder.create().show();
		}
	}
	
	public void selectUserType(int index) {
		// Clicking a checkbox toggles it before onClick runs, so clicking the box that is already
		// selected is forced back to checked. Choosing the other index sets every box so that only
		// the box at that index stays checked.
		if (index == userType) {
			userTypeBoxes.get(index).setChecked(true);
		} else {
			userType = index;
			for (int i = 0; i < userTypeBoxes.size(); i++) {
				userTypeBoxes.get(i).setChecked(userType == i);
			}
		}
	}
	
	/**
	 * Compares by reference and returns -1 for a view that is not in the list.
	 */
	private int indexOfUserTypeBox(View userTypeBox) {
		for (int i = 0; i < userTypeBoxes.size(); i++) {
			if (userTypeBoxes.get(i) == userTypeBox) {
				return i;
			}
		}
		
		return -1;
	}
	
	/**
	 * An inner class so it can reach verifyCodeButton. While it runs, the button cannot be clicked
	 * and shows the seconds left.
	 */
	class VerifyCodeTimer extends CountDownTimer {

		public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Makes the button clickable again so a new code can be requested.
			verifyCodeButton.setClickable(true);
			verifyCodeButton.setText(R.string.re_gain_verify_code);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			verifyCodeButton.setClickable(false);
			// Integer division drops the fraction, so 59,999 ms shows as 59s.
			verifyCodeButton.setText(getString(R.string.millisuntil_finished) + millisUntilFinished / 1000 + "s");
		}
	}
	
	private void requestVerifyCode() {
		phone = phoneEdit.getText().toString().trim();
		
		// The request is sent and the countdown started only for a number that passes
		// isMobileNumber. Otherwise the field gets an error and the button stays clickable.
		if (StringUtils.isMobileNumber(phone)) {
			VerifyAndRegisterRequest.getInstance().setHandler(handler).requestVerifyCode(phone, 1);
			countDownTimer.start();
		} else {
			phoneEdit.setError(getString(R.string.be_sure_currect_phone));
		}
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only recolours the register button. The agreement itself is checked in
		// showConfirmDialog.
		registerButton.setBackgroundColor(isChecked ? 
			this.getResources().getColor(R.color.top_bg) : this.getResources().getColor(R.color.verify_code_unclick));
	}

	/**
	 * Called by RegisterHandler after InfoRequest has fetched the text. It passes the stored info
	 * with position 0, the only position RegisterProtocolActivity renders.
	 */
	protected void openProtocolPage() {
		Intent intent = new Intent(this, RegisterProtocolActivity.class);
		String info = InfoRequest.getInstance().getInfo();
		intent.putExtra("position", 0);
		intent.putExtra("protocol_content", info);
		startActivity(intent);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				// 324 is the request code RegisterHandler uses to open RegisterSellerNextActivity.
				// When that screen returns OK, this screen tags its own intent with the finish
				// extra and returns RESULT_OK before closing.
				case 324:
					getIntent().putExtra("register_seller_next_finish_s", "finish");
					setResult(RESULT_OK, getIntent());
					finish();
					break;
			}
			
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

}

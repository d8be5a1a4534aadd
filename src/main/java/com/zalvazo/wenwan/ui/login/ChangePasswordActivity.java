/*
 * Screen that sets a new password for a phone number. Tapping get_verify_code checks the number,
 * requests a code through VerifyAndRegisterRequest and starts a 60-second button countdown.
 * Tapping change_password checks the code and both password fields, then sends the number and
 * password to RegisterRequest as buyer or seller. Replies to both requests go to
 * ChangePasswordHandler.
 */
package com.zalvazo.wenwan.ui.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.login.manager.RegisterRequest;
import com.zalvazo.wenwan.ui.login.manager.VerifyAndRegisterRequest;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.StringUtils;

@SuppressLint("HandlerLeak")
public class ChangePasswordActivity extends BaseActivity {
	private EditText phoneInput;

	private EditText verifyCodeInput;
	private EditText passwordInput;
	private EditText repasswordInput;

	private TextView getCodeButton;

	private CodeCountDownTimer countDownTimer;

	/**
	 * Set only in requestVerifyCode, so submit sends the last requested number, not the field's
	 * current text.
	 */
	private String phoneNumber;
	private String newPassword;

	/**
	 * The "position" extra selects the request: 0 sends registerBuyer, 1 sends registerSeller, and
	 * any other value sends nothing.
	 */
	private int mode = 0;
	LoadingDialog progressDialog;

	private Handler handler = new ChangePasswordHandler(this);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_password_layout);

		this.initialize();
	}

	private void initialize() {
		initViews();
		createTimer();
	}

	private void createTimer() {
		// Counts down 60 s, ticking every 1000 ms.
		countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
	}

	private void initViews() {
		progressDialog = new LoadingDialog(this, R.style.MyProgressDialog, getString(R.string.loading_submit));
		this.phoneInput = (EditText) findViewById(R.id.cell_phone_number);
		this.passwordInput = (EditText) findViewById(R.id.password);
		this.repasswordInput = (EditText) findViewById(R.id.re_password);
		this.verifyCodeInput = (EditText) findViewById(R.id.verify_code);
		this.getCodeButton = (TextView) findViewById(R.id.get_verify_code);
		// The activity handles both buttons in onClick.
		this.getCodeButton.setOnClickListener(this);

		findViewById(R.id.change_password).setOnClickListener(this);
		this.mode = getIntent().getIntExtra("position", 0);

		TextView title = (TextView) findViewById(R.id.title_name);
		String name = getIntent().getStringExtra("name");
		// Without a "name" extra, the title keeps the layout's text.
		if (!StringUtils.isEmpty(name)) {
			title.setText(name);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.get_verify_code:
			this.requestVerifyCode();
			break;
		case R.id.change_password:
			this.submit();
			break;
		}
		// The base class also receives every click, after this dispatch.
		super.onClick(v);
	}

	private void submit() {
		String enteredVerifyCode = this.verifyCodeInput.getText().toString().trim();
		if (StringUtils.isEmpty(enteredVerifyCode)) {
			verifyCodeInput.setError(getString(R.string.verify_code_input));
			return;
		} else if (!enteredVerifyCode.equals(VerifyAndRegisterRequest.getInstance().getCheckCode())) {
			verifyCodeInput.setError(getString(R.string.verify_code_error));
			return;
		}
		newPassword = passwordInput.getText().toString().trim();
		String confirmPassword = repasswordInput.getText().toString().trim();
		// Checks run in order and stop at the first failure, which shows its error on that field.
		// Trimmed length must be 6 to 16: 5 characters fail, 16 pass and 17 fail.
		if (StringUtils.isEmpty(newPassword)) {
			passwordInput.setError(getString(R.string.password_not_null));
			return;
		} else if (6 > newPassword.length()) {
			passwordInput.setError(getString(R.string.password_not_length));
			return;
		} else if (16 < newPassword.length()) {
			passwordInput.setError(getString(R.string.password_too_length));
			return;
		} else if (StringUtils.isEmpty(confirmPassword)) {
			repasswordInput.setError(getString(R.string.repassword_not_null));
			return;
		} else if (!newPassword.equals(confirmPassword)) {
			repasswordInput.setError(getString(R.string.repassword_not_equals));
			return;
		}

		switch (mode) {
		case 0:
			RegisterRequest.getInstance().setHandler(handler).registerBuyer(phoneNumber, newPassword);
			break;
		case 1:
			RegisterRequest.getInstance().setHandler(handler).registerSeller(phoneNumber, newPassword);
			break;
		}
	}

	private void requestVerifyCode() {
		phoneNumber = this.phoneInput.getText().toString().trim();
		if (StringUtils.isMobileNumber(phoneNumber)) {
			VerifyAndRegisterRequest.getInstance().setHandler(handler).requestVerifyCode(phoneNumber, 2);
			// The countdown starts as soon as the request is sent, whether or not it succeeds.
			countDownTimer.start();
		} else {
			phoneInput.setError(getString(R.string.be_sure_currect_phone));
		}
	}

	class CodeCountDownTimer extends CountDownTimer {
		public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Re-enables the button once the 60 s run out.
			getCodeButton.setClickable(true);
			getCodeButton.setText(R.string.re_gain_verify_code);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division truncates the seconds: with 42500 ms left, the button shows the
			// prefix followed by "42s" and stays unclickable.
			getCodeButton.setClickable(false);
			getCodeButton.setText(getString(R.string.millisuntil_finished) + millisUntilFinished / 1000 + "s");
		}
	}

}

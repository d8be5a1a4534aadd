/*
 * Registers a new buyer through the registration screen and checks the validations on the way: a
 * short phone number, a wrong code and mismatched passwords each set an error on their field.
 * requestCode types a phone, asks for a code, and waits until the server's code row for that phone
 * matches the code held by the request singleton; it then returns that code, and
 * ChangePasswordActivityTest reuses it. A last test opens the user protocol and checks its text
 * against the store.
 */
package com.zalvazo.wenwan.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.server.Store;
import com.zalvazo.wenwan.ui.login.manager.VerifyAndRegisterRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

	/**
	 * Sets the text and returns the field so a test can read its error afterwards.
	 */
	private static EditText field(Activity activity, int id, String text) {
		EditText edit = (EditText) activity.findViewById(id);
		edit.setText(text);
		return edit;
	}

	/** Asks for a code for the phone and answers the code the server issued. */
	static String requestCode(Activity activity, String phone) throws Exception {
		field(activity, R.id.cell_phone_number, phone);
		activity.findViewById(R.id.get_verify_code).performClick();
		// The wait ends only when the stored row and the singleton's code match, so the returned
		// code is the one the server issued.
		Backend.await(() -> {
			Store.Row row = MallServer.store().find("codes", "phone", phone);
			return row != null && row.str("checkCode").equals(VerifyAndRegisterRequest.getInstance().getCheckCode());
		});
		return VerifyAndRegisterRequest.getInstance().getCheckCode();
	}

	@Test
	public void registersABuyerWithTheIssuedCode() throws Exception {
		Backend.fresh();
		RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		// requestCode runs first as an argument, so the code is typed only after it was issued.
		field(activity, R.id.verify_code, requestCode(activity, "13700000001"));
		field(activity, R.id.password, "abcdef");
		field(activity, R.id.re_password, "abcdef");
		activity.findViewById(R.id.register).performClick();
		// Registering first asks for confirmation in a dialog, and its positive button sends the
		// request.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Backend.await(activity::isFinishing);

		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("abcdef", MallServer.store().find("users", "userId", "13700000001").str("password"));
	}

	@Test
	public void refusesABadPhoneAWrongCodeAndMismatchedPasswords() throws Exception {
		Backend.fresh();
		RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		EditText phone = field(activity, R.id.cell_phone_number, "12345");
		activity.findViewById(R.id.get_verify_code).performClick();
		// A five-digit phone number is refused with an error on the field itself, checked without
		// any wait.
		assertEquals("请输入正确的手机号码", phone.getError().toString());

		String code = requestCode(activity, "13700000002");
		// Appending a digit makes the code wrong; the error is expected right after the click,
		// with no wait.
		EditText codeEdit = field(activity, R.id.verify_code, code + "9");
		activity.findViewById(R.id.register).performClick();
		assertEquals("验证码错误", codeEdit.getError().toString());

		field(activity, R.id.verify_code, code);
		field(activity, R.id.password, "abcdef");
		// The passwords differ only in the last letter, and the error lands on the repeat field.
		EditText again = field(activity, R.id.re_password, "abcdeg");
		activity.findViewById(R.id.register).performClick();
		assertEquals("两次输入的密码不一致", again.getError().toString());
	}

	@Test
	public void showsTheProtocol() throws Exception {
		Backend.fresh();
		RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		activity.findViewById(R.id.user_protocol).performClick();
		Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

		Intent intent = shadowOf(activity).getNextStartedActivity();
		RegisterProtocolActivity protocol = Robolectric.buildActivity(RegisterProtocolActivity.class, intent).setup().get();
		assertEquals("用户注册协议", ((TextView) protocol.findViewById(R.id.title_name)).getText().toString());
		// Spaces are stripped from the stored protocol before the comparison, because the screen
		// shows the text without them.
		assertEquals(MallServer.store().table("about").get(0).str("protocol").replace(" ", ""),
				((TextView) protocol.findViewById(R.id.content)).getText().toString());
	}
}

/*
 * Logs in through the login screen and checks the session state that each path leaves. A buyer
 * account sets user type 0 and saves the buyer. A seller account sets type 1 and puts the seller's
 * manage id in both AppSession and UserSession. Empty fields or a wrong password are refused with
 * the expected toasts. login() is package-visible so ChangePasswordActivityTest can reuse it.
 */
package com.zalvazo.wenwan.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.util.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	/** Opens the login screen (seller side when seller), types account and password and presses 登录. */
	static LoginActivity login(boolean seller, String account, String password) {
		// The seller flag fills both extras, so a seller login is also sent as a center login.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
				.putExtra("iscenter_login", seller).putExtra("isseller_login", seller);
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		((EditText) activity.findViewById(R.id.username)).setText(account);
		((EditText) activity.findViewById(R.id.password)).setText(password);
		// Returns right after the click; callers wait on finishing or on a toast, because the
		// answer comes later.
		activity.findViewById(R.id.login).performClick();
		return activity;
	}

	@Test
	public void buyerLogsIn() throws Exception {
		Backend.fresh();
		LoginActivity activity = login(false, "13900000001", "123456");
		// Finishing with RESULT_OK marks a successful login.
		Backend.await(activity::isFinishing);

		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(0, AppSession.getCurrentUserType());
		assertEquals("长安藏友", AppSession.getBuyerUser().getNickName());
		assertEquals("13900000001", UserSession.getInstance().getUserId());
	}

	@Test
	public void sellerLogsIn() throws Exception {
		Backend.fresh();
		LoginActivity activity = login(true, "13800000002", "123456");
		Backend.await(activity::isFinishing);

		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(1, AppSession.getCurrentUserType());
		assertEquals("13800000002", AppSession.getSellerUser().getManageId());
		assertEquals("13800000002", UserSession.getInstance().getManageId());
	}

	@Test
	public void refusesEmptyFieldsAndAWrongPassword() throws Exception {
		Backend.fresh();
		// Empty fields are checked with no wait, so their toast is expected right after the click.
		login(false, "", "123456");
		assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
		login(false, "13900000001", "");
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

		LoginActivity activity = login(false, "13900000001", "654321");
		Backend.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(activity.isFinishing());
		// After the failed login, the user type stays -1.
		assertEquals(-1, AppSession.getCurrentUserType());
	}
}

/*
 * Changes the first seeded buyer's password through the change-password screen, using a code
 * issued by the backend. It then logs in twice to check that the old password is refused and the
 * new one accepted. It reuses requestCode from RegisterActivityTest and login from
 * LoginActivityTest.
 */
package com.zalvazo.wenwan.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.server.MallServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

	@Test
	public void aNewPasswordReplacesTheOldOne() throws Exception {
		Backend.fresh();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class).putExtra("position", 0);
		ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
		String code = RegisterActivityTest.requestCode(activity, "13900000001");
		// A code requested from this screen is expected to be stored with type 2.
		assertEquals("2", MallServer.store().find("codes", "phone", "13900000001").str("type"));
		((EditText) activity.findViewById(R.id.verify_code)).setText(code);
		((EditText) activity.findViewById(R.id.password)).setText("654321");
		((EditText) activity.findViewById(R.id.re_password)).setText("654321");
		activity.findViewById(R.id.change_password).performClick();
		// Finishing marks a successful change, and a toast confirms it.
		Backend.await(activity::isFinishing);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

		LoginActivity withOld = LoginActivityTest.login(false, "13900000001", "123456");
		// The old password is expected to fail with the wrong-credentials toast and to leave the
		// login screen open.
		Backend.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(withOld.isFinishing());
		LoginActivity withNew = LoginActivityTest.login(false, "13900000001", "654321");
		Backend.await(withNew::isFinishing);
	}
}

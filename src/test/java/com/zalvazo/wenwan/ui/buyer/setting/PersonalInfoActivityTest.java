/*
 * Edits the buyer's profile. The screen loads the stored nickname, and an avatar is picked through
 * the choice dialog and the picker result. Saving with a malformed email is refused with an error
 * on the field, and the screen stays open. A valid email lets the save finish the screen. After
 * that the users row holds the new nickname, the new email, and an avatar path under the backend's
 * upload URL.
 */
package com.zalvazo.wenwan.ui.buyer.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.server.Store;
import com.zalvazo.wenwan.ui.goods.ProductDetailActivityTest;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

	@Test
	public void nicknameAndAvatarChangeABadEmailIsRefused() throws Exception {
		Backend.fresh();
		ProductDetailActivityTest.loginBuyer();
		// The avatar step needs external storage reported as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
		EditText nickname = activity.findViewById(R.id.nickname);
		EditText email = activity.findViewById(R.id.email);
		// Waits for the profile to load so that loading cannot overwrite the edits made later.
		Backend.await(() -> nickname.getText().toString().equals("长安藏友"));

		File photo = File.createTempFile("avatar", ".png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// An 800 by 800 bitmap saved as PNG gives the picker a real image file to decode.
			Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		activity.imageClick(null);
		// Item 0 of the avatar dialog opens the picker. Its intent is taken as a start for result
		// so the result can be sent back to that same request.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

		nickname.setText("西安老张");
		// This address has no @ sign, so the email check rejects it.
		email.setText("laozhang.example.com");
		activity.saveClick(null);
		assertEquals("邮箱格式不正确", String.valueOf(email.getError()));
		assertFalse(activity.isFinishing());

		email.setText("laozhang@example.com");
		activity.saveClick(null);
		Backend.await(activity::isFinishing);
		Store.Row user = MallServer.store().find("users", "userId", "13900000001");
		assertEquals("西安老张", user.str("nickName"));
		assertEquals("laozhang@example.com", user.str("email"));
		// The face field starting with the upload URL shows the avatar was uploaded and saved with
		// the profile.
		assertTrue(user.str("face").startsWith(MallServer.UPLOAD_URL));
	}
}

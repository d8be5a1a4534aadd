/*
 * Tests the second step of seller registration under Robolectric, using the MallServer store that
 * the tests read and write directly. The main test seeds a seller row with root "0". It expects a
 * login as that seller to start RegisterSellerNextActivity for a result. It then fills the form,
 * attaches two pictures and confirms, and expects root "1" so that a second login finishes with
 * RESULT_OK. The other tests check the form's error messages and that the province, city and
 * district spinners refill one another. type and pickImage put text and images into the screen
 * through its views, its chooser dialog and activity results.
 */
package com.zalvazo.wenwan.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Spinner;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.server.Store;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterSellerNextActivityTest {

	/**
	 * The cast assumes the id names an EditText; any other view type throws ClassCastException.
	 */
	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Taps an image box, picks 拍照 (item 1) or 从相册选择 (item 0) and hands back a picture. */
	private static void pickImage(Activity activity, int layoutId, int item) throws Exception {
		// The click must show the chooser synchronously, because the next line takes whichever
		// AlertDialog was shown most recently.
		activity.findViewById(layoutId).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		// This consumes the intent that the choice started; the same intent is passed to
		// receiveResult at the end as the request it answers.
		Intent started = shadowOf(activity).getNextStartedActivity();
		// For the camera item the screen chose where the photo goes through EXTRA_OUTPUT, so the
		// picture is written to that path. For the gallery item a temporary file is created and
		// returned later as the result's data Uri.
		File file = item == 1 ? new File(((Uri) started.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())
				: File.createTempFile("pick", ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A real 20x20 PNG is written so that the file holds a decodable image rather than an
			// empty file.
			Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// A camera result carries no data because the image already sits at the output path; a
		// gallery result carries the file's Uri.
		shadowOf(activity).receiveResult(started, Activity.RESULT_OK, item == 1 ? null : new Intent().setData(Uri.fromFile(file)));
	}

	@Test
	public void anUncompletedSellerCompletesTheRegistrationAndThenLogsIn() throws Exception {
		Backend.fresh();
		// External storage is reported as mounted before the camera branch of pickImage runs.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The seeded row has root "0" and no email, images or tax fields; the assertions after
		// submission check which of these the form filled in.
		Store.Row row = new Store.Row();
		row.putAll(Map.of("manageId", "13600000001", "password", "123456", "root", "0"));
		MallServer.store().table("sellers").add(row);
		LoginActivity login = LoginActivityTest.login(true, "13600000001", "123456");
		// peek leaves the started intent in place so that the get on the next line can still read
		// its target class.
		Backend.await(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
		assertEquals(RegisterSellerNextActivity.class.getName(),
				shadowOf(login).getNextStartedActivityForResult().intent.getComponent().getClassName());

		// The registration screen is built without an intent, so it needs no extras from the login
		// screen.
		RegisterSellerNextActivity activity = Robolectric.buildActivity(RegisterSellerNextActivity.class).setup().get();
		type(activity, R.id.identity_card_number, "61011319900101123X");
		type(activity, R.id.email, "shop@example.com");
		type(activity, R.id.business_license_number, "6101130000001");
		type(activity, R.id.detail_address, "陕西省 西安市 雁塔区 大雁塔南路1号");
		// The ID card goes through the camera branch and the licence through the gallery branch,
		// so both result shapes are exercised.
		pickImage(activity, R.id.id_card_layout, 1);
		pickImage(activity, R.id.business_licence_layout, 0);
		activity.findViewById(R.id.be_sure).performClick();
		// The screen finishing marks the end of submission; the store is read only after that.
		Backend.await(activity::isFinishing);

		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		Store.Row seller = MallServer.store().find("sellers", "manageId", "13600000001");
		assertEquals("1", seller.str("root"));
		assertEquals("shop@example.com", seller.str("email"));
		// Both images must be stored as upload URLs, which shows that each picked file was
		// uploaded, not stored as a local path.
		assertTrue(seller.str("identityImage").startsWith(MallServer.UPLOAD_URL));
		assertTrue(seller.str("licensePath").startsWith(MallServer.UPLOAD_URL));
		// nationalTax is never typed, so it is expected to be stored as the empty string, not left
		// missing.
		assertEquals("", seller.str("nationalTax"));
		// The same credentials now finish the login with RESULT_OK instead of routing to
		// registration again.
		LoginActivity again = LoginActivityTest.login(true, "13600000001", "123456");
		Backend.await(again::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
	}

	@Test
	public void refusesABadIdCardNumberAndAMissingIdCardImage() {
		RegisterSellerNextActivity activity = Robolectric.buildActivity(RegisterSellerNextActivity.class).setup().get();
		// Ten characters are refused, while the value accepted later has 18, ending in X.
		type(activity, R.id.identity_card_number, "6101131990");
		activity.findViewById(R.id.be_sure).performClick();
		// The error is set on the field itself rather than shown as a toast.
		assertEquals("身份证号码格式不正确", ((EditText) activity.findViewById(R.id.identity_card_number)).getError().toString());

		type(activity, R.id.identity_card_number, "61011319900101123X");
		type(activity, R.id.email, "shop@example.com");
		type(activity, R.id.business_license_number, "6101130000001");
		type(activity, R.id.detail_address, "大雁塔南路1号");
		activity.findViewById(R.id.be_sure).performClick();
		// All text is now valid but no picture was picked, so the missing ID photo is reported as
		// a toast and nothing reaches the backend, which is why there is no await.
		assertEquals("请上传身份证照片", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theRegionSpinnersCascade() {
		RegisterSellerNextActivity activity = Robolectric.buildActivity(RegisterSellerNextActivity.class).setup().get();
		// Idling the main looper runs the posted spinner selection callbacks; without it the city
		// and district spinners would still be unfilled.
		shadowOf(Looper.getMainLooper()).idle();
		Spinner city = (Spinner) activity.findViewById(R.id.city_spinner);
		Spinner district = (Spinner) activity.findViewById(R.id.dis_spinner);
		assertEquals("西安市", city.getSelectedItem());
		assertEquals("新城区", district.getItemAtPosition(0));

		((Spinner) activity.findViewById(R.id.pro_spinner)).setSelection(0);
		// Selecting province 0 only posts the cascade, so the looper is idled again before the
		// city and district are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("北京市", city.getSelectedItem());
		assertEquals("东城区", district.getItemAtPosition(0));
		// The address field is rebuilt from the three selected names joined by spaces.
		assertEquals("北京市 北京市 东城区", ((EditText) activity.findViewById(R.id.detail_address)).getText().toString());
	}
}

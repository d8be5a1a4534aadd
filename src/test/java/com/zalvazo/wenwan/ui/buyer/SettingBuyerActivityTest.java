/*
 * Drives the buyer settings screen under Robolectric against the in-process mall backend, starting
 * each test from a reset backend with a logged-in buyer. Each test clicks an entry and follows the
 * intent or dialog it produces. open builds whichever activity a click launched, so the levels,
 * help and about screens are reached the way a real click reaches them, and row, text and dialog
 * read what those screens show. The version test changes the stored version row between two
 * clicks, so the second check finds a newer build and downloads it. The logout test confirms the
 * dialog and checks that both session holders are emptied.
 */
package com.zalvazo.wenwan.ui.buyer;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.ui.goods.ProductDetailActivityTest;
import com.zalvazo.wenwan.ui.login.LoginActivity;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.util.AppSession;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingBuyerActivityTest {

	@Before
	public void logIn() throws Exception {
		// The backend is reset before login so each test sees the seeded tables, such as four
		// level rows and the stored version, and not changes left by an earlier test.
		Backend.fresh();
		ProductDetailActivityTest.loginBuyer();
	}

	private static SettingBuyerActivity settings() {
		// setup() runs create, start and resume, so the screen's views exist when the tests click
		// them.
		return Robolectric.buildActivity(SettingBuyerActivity.class).setup().get();
	}

	/** Clicks an entry of the settings screen and opens the screen it starts. */
	@SuppressWarnings("unchecked")
	private static Activity open(int entry) throws Exception {
		SettingBuyerActivity settings = settings();
		settings.findViewById(entry).performClick();
		// getNextStartedActivity removes the intent it returns, so each open call reads only the
		// intent its own click produced.
		Intent next = shadowOf(settings).getNextStartedActivity();
		// The started class is resolved by name from the intent, and the intent itself is passed
		// in so the opened screen gets the same extras a real launch would. The cast is unchecked
		// because Class.forName returns no generic type.
		return Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
	}

	private static String row(Activity activity, int position) {
		ListView list = activity.findViewById(R.id.more_listview);
		// The row is inflated straight from the adapter with no convert view, so this works even
		// when the list has not been laid out. A row may be a bare TextView or a layout holding
		// help_title, and both are read the same way.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) (row instanceof TextView ? row : row.findViewById(R.id.help_title))).getText().toString();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Returns an empty string when no dialog has been shown yet, so await conditions can
		// compare without a null check.
		return dialog == null ? "" : String.valueOf(shadowOf(dialog).getMessage());
	}

	@Test
	public void levelsHelpAndAboutShow() throws Exception {
		Activity levels = open(R.id.score_rule);
		// The lists fill asynchronously, so the test waits for all four rows before it reads row
		// 1, the second entry.
		Backend.await(() -> ((ListView) levels.findViewById(R.id.more_listview)).getCount() == 4);
		assertEquals("等级说明", text(levels, R.id.title_name));
		assertEquals("2、铜牌藏友：201至1000经验值", row(levels, 1));

		Activity help = open(R.id.help_center);
		Backend.await(() -> ((ListView) help.findViewById(R.id.more_listview)).getCount() == 4);
		assertEquals("1、如何注册", row(help, 0));

		Activity about = open(R.id.about_wenwan);
		Backend.await(() -> text(about, R.id.support_tel).equals("联系电话：400-800-0000"));
		assertEquals("联系人：王经理", text(about, R.id.support_companyname));
	}

	@Test
	public void versionCheckSaysLatestThenDownloadsANewerOne() throws Exception {
		SettingBuyerActivity settings = settings();
		settings.findViewById(R.id.version_update).performClick();
		// The first check runs against the seeded version, which the app reports as current.
		Backend.await(() -> dialog().equals("当前版本为最新版本，无需更新！"));

		// Raising version_code to 2 in the stored row makes the next check report a newer build.
		// External storage is marked mounted so the download has somewhere to write.
		MallServer.store().table("versions").get(0).put("version_code", "2");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		settings.findViewById(R.id.version_update).performClick();
		Backend.await(() -> dialog().startsWith("发现新版本"));
		// The positive button starts the download. The install intent appears only after it ends,
		// so the test waits with peekNextStartedActivity, which leaves the intent in place for the
		// next line.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Backend.await(() -> shadowOf(settings).peekNextStartedActivity() != null);
		Intent install = shadowOf(settings).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The downloaded file is read back from the intent's data path and compared with the
		// content the backend serves.
		assertEquals("文玩 APK", new String(Files.readAllBytes(Paths.get(install.getData().getPath())), UTF_8));
	}

	@Test
	public void logoutReturnsToLoginAndClearsTheSession() {
		SettingBuyerActivity settings = settings();
		settings.findViewById(R.id.remove_accounts).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work posted by the confirm click before the started
		// activity and the session are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		assertTrue(settings.isFinishing());
		assertFalse(AppSession.isLoggedIn());
		// After logout the session reports a user type of -1.
		assertEquals(-1, UserSession.getInstance().getUserType());
	}
}

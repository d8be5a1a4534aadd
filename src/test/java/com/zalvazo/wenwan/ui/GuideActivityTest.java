/*
 * Walks the startup chain through StartApp. On a first run the launcher shows the guide pager,
 * then the welcome screen, then the main tabs; once AppSession's flag is set, the guide is
 * skipped. Each test starts from a fresh backend and an empty user session. The helper main
 * reaches the main tabs with the flag set. centreLogin completes the login that the centre tab
 * requests and feeds the login activity's result back to the main screen by hand, because
 * Robolectric does not pass results between activities on its own.
 */
package com.zalvazo.wenwan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.StartApp;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.ui.login.LoginActivity;
import com.zalvazo.wenwan.ui.seller.SellerCenterActivity;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.util.AppSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

	@Before
	public void start() throws Exception {
		Backend.fresh();
		UserSession.getInstance().clear();
	}

	/** From the launcher past the guide (already seen) and the welcome to the main tabs. */
	private static MainActivity main() throws Exception {
		// setFirstIn marks the guide as seen, so launch goes straight to the welcome screen and
		// the two next calls reach the main tabs.
		AppSession.setFirstIn();
		return (MainActivity) StartApp.next(StartApp.next(StartApp.launch()));
	}

	/** Taps the centre tab, logs in on the login screen it opens and hands the result back. */
	private static void centreLogin(MainActivity main, boolean seller, String account) throws Exception {
		main.findViewById(R.id.tab_my_center).performClick();
		IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
		// The centre tab must ask for login with request code 58 and with iscenter_login set to
		// true.
		assertEquals(58, asked.requestCode);
		assertTrue(asked.intent.getBooleanExtra("iscenter_login", false));
		LoginActivity login = (LoginActivity) StartApp.next(main);
		if (seller) {
			login.findViewById(R.id.login_seller).performClick();
		}
		((EditText) login.findViewById(R.id.username)).setText(account);
		((EditText) login.findViewById(R.id.password)).setText("123456");
		login.findViewById(R.id.login).performClick();
		// Login goes to the local server asynchronously, so the test waits for the login screen to
		// finish before reading its result code and intent.
		Backend.await(login::isFinishing);
		shadowOf(main).receiveResult(asked.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
	}

	@Test
	public void firstStartShowsTheGuideThenTheWelcomeAndTheMainTabs() throws Exception {
		// Setting the server's version record to 1.1, code 2, makes the main screen's update check
		// offer a new version, and the dialog for it is awaited below.
		MallServer.store().table("versions").get(0).put("version", "1.1");
		MallServer.store().table("versions").get(0).put("version_code", "2");
		Activity guide = StartApp.launch();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_pages);
		assertEquals(4, pager.getAdapter().getCount());
		// The flag stays false through the first two swipes and turns true only on the third,
		// which reaches the last of the 4 pages.
		StartApp.swipe(pager);
		StartApp.swipe(pager);
		assertFalse(AppSession.isFirstIn());
		StartApp.swipe(pager);
		assertTrue(AppSession.isFirstIn());
		Activity welcome = StartApp.next(guide);
		assertTrue(guide.isFinishing());
		assertEquals(WelcomeActivity.class, welcome.getClass());

		MainActivity main = (MainActivity) StartApp.next(welcome);
		assertTrue(welcome.isFinishing());
		// The update dialog appears only after an asynchronous check, so wait for any shown
		// AlertDialog whose message begins with the 1.1 text.
		Backend.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof AlertDialog
				&& String.valueOf(shadowOf((AlertDialog) dialog).getMessage()).startsWith("发现新版本，版本号为 1.1")));
		ViewPager tabs = (ViewPager) main.findViewById(R.id.view_page);
		assertEquals(0, tabs.getCurrentItem());
		// Tapping the sort tab moves the pager to page 1, checks that tab and unchecks the index
		// tab.
		main.findViewById(R.id.tab_sort).performClick();
		assertEquals(1, tabs.getCurrentItem());
		assertTrue(((CheckBox) main.findViewById(R.id.tab_sort)).isChecked());
		assertFalse(((CheckBox) main.findViewById(R.id.tab_index)).isChecked());

		// Back asks for confirmation instead of leaving. The positive button, after the looper
		// idles, finishes the main screen.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出文玩吗？", shadowOf(exit).getMessage());
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void aSecondStartSkipsTheGuide() throws Exception {
		AppSession.setFirstIn();
		Activity guide = StartApp.launch();
		// With the flag set, the launcher inflates no guide pager and starts the welcome screen
		// directly.
		assertNull(guide.findViewById(R.id.guide_pages));
		assertEquals(WelcomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theCentreTabAsksForLoginAndOpensAfterIt() throws Exception {
		MainActivity main = main();
		centreLogin(main, false, "13900000001");
		// After a buyer logs in, the pager moves to page 4, the centre tab.
		assertEquals(4, ((ViewPager) main.findViewById(R.id.view_page)).getCurrentItem());
		assertTrue(((CheckBox) main.findViewById(R.id.tab_my_center)).isChecked());
	}

	@Test
	public void aSellerGoesToTheSellerCentreAfterLoginAndAtTheNextStart() throws Exception {
		MainActivity main = main();
		centreLogin(main, true, "13800000002");
		// A seller login finishes the main screen and opens the seller centre. The second main()
		// keeps the session because @Before runs only once per test, so the next start leads to
		// the seller centre again.
		assertTrue(main.isFinishing());
		assertEquals(SellerCenterActivity.class, StartApp.next(main).getClass());

		main = main();
		assertTrue(main.isFinishing());
		assertEquals(SellerCenterActivity.class, StartApp.next(main).getClass());
	}
}

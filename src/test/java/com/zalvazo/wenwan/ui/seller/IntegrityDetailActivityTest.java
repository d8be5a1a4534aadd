/*
 * Logs in as the seller of shop 1 and opens the integrity page with html_detail 6. The test checks
 * that its switch loads as on and that the page text holds the seven-day return rule, then turns
 * the switch off through its confirm dialog and expects the shop's IsSevenDay to be stored as "0".
 */
package com.zalvazo.wenwan.ui.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ToggleButton;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.server.MallServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class IntegrityDetailActivityTest {

	@Test
	public void theSevenDayPageShowsTheRuleAndTheSwitchTurnsItOff() throws Exception {
		SellerCenterActivityTest.loginSeller();
		IntegrityDetailActivity screen = Robolectric.buildActivity(IntegrityDetailActivity.class,
				new Intent().putExtra("html_detail", 6)).setup().get();
		ToggleButton toggle = (ToggleButton) screen.findViewById(R.id.is_check);
		// The switch reflects the shop's stored setting only after loading, so the test waits
		// until it reads as checked.
		Backend.await(toggle::isChecked);
		String page = shadowOf((WebView) screen.findViewById(R.id.html_detail)).getLastLoadedUrl();
		// The test fetches the last loaded URL itself and decodes the bytes as UTF-8 to search the
		// page text.
		assertTrue(new String(new URL(page).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("七天退货"));

		toggle.performClick();
		// The confirm dialog is posted through the looper, so the looper is idled before the
		// dialog is read.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Backend.await(screen::isFinishing);
		assertEquals("0", MallServer.store().find("shops", "shopId", "1").str("IsSevenDay"));
	}
}

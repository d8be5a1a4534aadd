/*
 * Reports story 2. After the option with id story_report_7 is chosen, submitting with the reason
 * field empty is refused with a toast. Once a reason is written, one report is stored with the
 * story id, the logged-in user and the text, and the screen closes.
 */
package com.zalvazo.wenwan.ui.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

	@Test
	public void anEmptyReasonIsRefusedAWrittenOneIsStored() throws Exception {
		Backend.fresh();
		// The user id 13900000001 checked below is the one this shared login sets.
		StoryIssueActivityTest.login();
		ReportActivity screen = Robolectric.buildActivity(ReportActivity.class, new Intent().putExtra("id", "2")).setup().get();
		screen.findViewById(R.id.story_report_7).performClick();
		screen.storyReportSubmit(null);
		assertEquals("请填写举报原因", ShadowToast.getTextOfLatestToast());

		((EditText) screen.findViewById(R.id.story_report_reason)).setText("盗用他人图片");
		screen.storyReportSubmit(null);
		// Submission is asynchronous, so wait for the screen to finish before reading the stored
		// reports.
		Backend.await(screen::isFinishing);
		List<Store.Row> reports = MallServer.store().table("storyReports");
		assertEquals(1, reports.size());
		assertEquals("2", reports.get(0).str("storyId"));
		assertEquals("13900000001", reports.get(0).str("userId"));
		assertTrue(reports.get(0).str("reason").equals("盗用他人图片"));
	}
}

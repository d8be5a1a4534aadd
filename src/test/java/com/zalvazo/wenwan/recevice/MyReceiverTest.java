/*
 * Sends JPush notification broadcasts to the app under Robolectric and checks which screen each
 * one opens. A received notification must open nothing and leave the push holder empty. An opened
 * notice (type 2) or coupon (type 1) must start HtmlDetailActivity in a new task, with the
 * matching title and, for a notice, a page loaded from its notice id.
 */
package com.zalvazo.wenwan.recevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.ui.HtmlDetailActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

	/**
	 * The category is the package name and the JSON goes in EXTRA_EXTRA; idling the main looper
	 * lets the receiver run. getNextStartedActivity returns null when nothing started and consumes
	 * the intent it returns.
	 */
	private static Intent push(Application app, String action, String extra) {
		app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extra));
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void anOpenedNotificationShowsItsNoticeOrCoupon() {
		Application app = RuntimeEnvironment.getApplication();
		assertNull(push(app, JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"2\",\"noticeId\":\"3\"}"));
		assertNull(PushMessageHolder.getInstance().getMessageValue().getType());
		Intent open = push(app, JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"2\",\"noticeId\":\"3\"}");
		assertEquals(HtmlDetailActivity.class.getName(), open.getComponent().getClassName());
		// The receiver is not an activity, so it must add FLAG_ACTIVITY_NEW_TASK to start one.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

		HtmlDetailActivity page = Robolectric.buildActivity(HtmlDetailActivity.class, open).setup().get();
		assertEquals("公告详情", ((TextView) page.findViewById(R.id.title_name)).getText().toString());
		// The web view must have loaded the notice address built from noticeId 3.
		assertEquals("http://www.shop.example:8989/Shop/interface/notice/get.action?noticeId=3",
				shadowOf((WebView) page.findViewById(R.id.html_detail)).getLastLoadedUrl());
		page.finish();
		// Finishing the page leaves the holder's type null again.
		assertNull(PushMessageHolder.getInstance().getMessageValue().getType());

		// Type 1 with a coupon id opens the same activity under the coupon title.
		open = push(app, JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"1\",\"couponsId\":\"2\"}");
		page = Robolectric.buildActivity(HtmlDetailActivity.class, open).setup().get();
		assertEquals("优惠券详情", ((TextView) page.findViewById(R.id.title_name)).getText().toString());
	}
}

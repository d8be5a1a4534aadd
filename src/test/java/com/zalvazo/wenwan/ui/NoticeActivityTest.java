/*
 * Exercises the notice list against the local mall server: the first page, loading more from the
 * footer, pull-to-refresh and opening a notice. It then checks which URL the HTML detail screen
 * loads for each html_detail kind. loaded builds a detail activity from an intent and returns its
 * WebView's last URL. assertPage fetches that URL for real and looks for each expected text in the
 * body.
 */
package com.zalvazo.wenwan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.NoticeItem;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.server.Store;
import com.zalvazo.wenwan.ui.business.NoticeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {
	private static final String PAGES = "http://www.shop.example:8989/Shop/interface/";

	private static String loaded(Intent intent) {
		HtmlDetailActivity page = Robolectric.buildActivity(HtmlDetailActivity.class, intent).setup().get();
		return shadowOf((WebView) page.findViewById(R.id.html_detail)).getLastLoadedUrl();
	}

	private static void assertPage(String expected, String url, String... texts) throws Exception {
		assertEquals(expected, url);
		// This is a real connection, so the URL must be served by the running mall server.
		try (InputStream in = new URL(url).openStream()) {
			String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			for (String text : texts) {
				assertTrue(text, page.contains(text));
			}
		}
	}

	@Test
	public void listRefreshAndOpenANotice() throws Exception {
		Backend.fresh();
		NoticeManager.getInstance().clearNotices();
		// Notice 1 is held out while the first page loads and is put back before the footer is
		// pressed, so only the next page can return it.
		Store.Row oldest = MallServer.store().find("notices", "noticeId", "1");
		MallServer.store().table("notices").remove(oldest);
		NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.news_listview);
		Backend.await(() -> list.getAdapter().getCount() == 3);
		MallServer.store().table("notices").add(oldest);
		list.findViewById(R.id.xlistview_footer_content).performClick();
		// The first wait counts the raw adapter, header and footer views included; this one counts
		// only the wrapped notices.
		Backend.await(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 2);

		Store.Row notice = new Store.Row();
		notice.put("noticeId", "9");
		notice.put("type", "0");
		notice.put("noticeTitle", "藏品鉴定服务上线");
		notice.put("noticeContent", "每周六免费鉴定。");
		MallServer.store().table("notices").add(notice);
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
			// A down at y 0 followed by a move and an up at y 1000 makes a long downward drag,
			// which triggers the refresh that picks up notice 9.
			list.onTouchEvent(MotionEvent.obtain(0, 0, action, 0, action == MotionEvent.ACTION_DOWN ? 0 : 1000, 0));
		}
		Backend.await(() -> list.getAdapter().getCount() == 5);
		// Position 0 is the list's header, so the newest notice sits at position 1.
		assertEquals("藏品鉴定服务上线", ((NoticeItem) list.getAdapter().getItem(1)).getNoticeTitle());

		list.performItemClick(null, 1, 0);
		Intent open = shadowOf(activity).getNextStartedActivity();
		// Notices open the detail screen with html_detail 2. Below, kind 1 serves product
		// properties and kind 3 coupon details, and an intent without the kind loads its id as the
		// URL itself.
		assertEquals(2, open.getIntExtra("html_detail", 0));
		assertPage(PAGES + "notice/get.action?noticeId=9", loaded(open), "每周六免费鉴定。");

		// The product page must inline the picture as an img tag under MallServer.UPLOAD_URL.
		assertPage(PAGES + "product/property.action?productId=1", loaded(new Intent().putExtra("id", "1").putExtra("html_detail", 1)),
				"材质：和田白玉", "籽料原皮，油性好，配证书。", "<img src=\"" + MallServer.UPLOAD_URL + "d1_2.jpg\">");
		assertPage(PAGES + "coupons/detail.action?couponsId=3", loaded(new Intent().putExtra("id", "3").putExtra("html_detail", 3)), "满300元可用");
		String banner = "http://www.mall.example:8989/Server/notice/1.html";
		assertPage(banner, loaded(new Intent().putExtra("id", banner)), "文玩商城今日上线");
	}
}

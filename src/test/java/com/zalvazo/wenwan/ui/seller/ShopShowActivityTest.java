/*
 * Drives the seller's story screen against the in-process mall backend. After a seller logs in and
 * the story manager is cleared, the list loads the one story the backend starts with. Posting is
 * simulated by writing a story row and its image row straight into the store and then returning
 * RESULT_OK to the issue request. The list reloads to two stories with the new one first, its
 * image opens the photo pager, and confirming its delete removes it from both the list and the
 * store.
 */
package com.zalvazo.wenwan.ui.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.server.Store;
import com.zalvazo.wenwan.ui.buyer.StoryIssueActivity;
import com.zalvazo.wenwan.ui.buyer.setting.PhotoPagerActivity;
import com.zalvazo.wenwan.ui.seller.story.SellerStoryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShopShowActivityTest {

	@Test
	public void aPostedStoryShowsAndIsDeletedAfterConfirming() throws Exception {
		SellerCenterActivityTest.loginSeller();
		// The manager is a shared singleton, so stories cached by an earlier test would otherwise
		// change the expected counts.
		SellerStoryManager.getInstance().clear();
		ShopShowActivity show = Robolectric.buildActivity(ShopShowActivity.class).setup().get();
		ListView list = (ListView) show.findViewById(R.id.story_listview);
		// The ListView hands back a HeaderViewListAdapter, so counts and rows come from the
		// wrapped adapter and leave out header and footer views.
		ListAdapter stories = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		Backend.await(() -> stories.getCount() == 1);

		// Only the started intent is checked here. The issue screen is never built, which is why
		// the story is written into the store directly below.
		show.storyIssueClick(null);
		Intent issue = shadowOf(show).getNextStartedActivity();
		assertEquals(StoryIssueActivity.class.getName(), issue.getComponent().getClassName());
		Store.Row story = new Store.Row();
		story.put("storyId", "1000");
		story.put("shopId", "1");
		story.put("storyContent", "新到一件乾隆粉彩");
		story.put("createTime", "2025-05-01 10:00:00");
		Store.Row image = new Store.Row();
		image.put("storyId", "1000");
		image.put("storyPath", "http://www.mall.example:8989/Server/upload/new.jpg");
		MallServer.store().table("stories").add(story);
		MallServer.store().table("storyImages").add(image);
		// The wait below needs this result to reach the screen, since that is what brings the
		// count from one to two.
		shadowOf(show).receiveResult(issue, Activity.RESULT_OK, null);
		Backend.await(() -> stories.getCount() == 2);

		// The new story is expected at position 0, ahead of the one the backend started with.
		View row = stories.getView(0, null, list);
		assertEquals("新到一件乾隆粉彩", ((TextView) row.findViewById(R.id.story_contant)).getText().toString());
		((GridView) row.findViewById(R.id.story_gridview)).performItemClick(null, 0, 0);
		// Idling the main looper runs the work the grid click posted, so the pager start can be
		// read afterwards.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(PhotoPagerActivity.class.getName(), shadowOf(show).getNextStartedActivity().getComponent().getClassName());

		row.findViewById(R.id.delete).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Backend.await(() -> stories.getCount() == 1);
		// The store lookup must come back null, which shows the confirmed delete reached the
		// backend and did not only drop the row from the list.
		assertNull(MallServer.store().find("stories", "storyId", "1000"));
	}
}

/*
 * Checks that the logged-in buyer's story list shows exactly one story, the user's own. Deleting
 * that story needs a confirmation, and afterwards the story and all its images are gone from the
 * store. The story adapter is read through HeaderViewListAdapter so header and footer views are
 * not counted.
 */
package com.zalvazo.wenwan.ui.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.ui.buyer.business.StoryListManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StoryUserActivityTest {

	@Test
	public void theAuthorSeesOnlyTheirStoriesAndDeletesOneAfterConfirming() throws Exception {
		Backend.fresh();
		StoryIssueActivityTest.login();
		// The cache is cleared so the list is fetched for this user and not taken from stories
		// kept by another test.
		StoryListManager.getInstance().clearStories();
		ListView list = (ListView) Robolectric.buildActivity(StoryUserActivity.class).setup().get().findViewById(R.id.story_listview);
		ListAdapter stories = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		Backend.await(() -> stories.getCount() == 1);

		stories.getView(0, null, list).findViewById(R.id.delete).performClick();
		// The delete click posts the dialog. Idling the main looper lets it show before it is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要删除这条故事吗？", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Backend.await(() -> stories.getCount() == 0);
		assertNull(MallServer.store().find("stories", "storyId", "1"));
		// Deleting a story also removes its image rows, which are looked up by the deleted story's
		// id, 1.
		assertEquals(0, MallServer.store().where("storyImages", "storyId", "1").size());
	}
}

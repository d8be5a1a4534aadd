/*
 * Posts a story through the story issue screen and reads it back from the user's story list. An
 * empty submit must set an error on the text field and add nothing to the store. Next, two
 * temporary photos are handed back through the photo selector as if the picker screen had returned
 * them, the text is filled in, and the submit uploads the text and both images. The stored rows
 * and the served image are checked. Then StoryUserActivity reloads the list and must show the new
 * story first, with its two images. login is shared with StoryUserActivityTest.
 */
package com.zalvazo.wenwan.ui.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.BuyerUser;
import com.zalvazo.wenwan.entity.PhotoEntity;
import com.zalvazo.wenwan.entity.StoryItem;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.server.Store;
import com.zalvazo.wenwan.ui.buyer.business.StoryListManager;
import com.zalvazo.wenwan.ui.state.PhotoSelector;
import com.zalvazo.wenwan.util.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoryIssueActivityTest {

	public static void login() {
		BuyerUser user = new BuyerUser();
		user.setUserId("13900000001");
		AppSession.setCurrentUserType(0);
		AppSession.saveBuyerUser(user);
	}

	private static String photo() throws Exception {
		File file = File.createTempFile("photo", ".jpg");
		// Three bytes are enough for an upload. The content is only checked for being readable
		// once served.
		Files.write(file.toPath(), new byte[] { 1, 2, 3 });
		return file.getPath();
	}

	@Test
	public void theTextThenBothPhotosArePostedAndTheStoryShowsWithThem() throws Exception {
		Backend.fresh();
		login();
		StoryIssueActivity screen = Robolectric.buildActivity(StoryIssueActivity.class).setup().get();
		screen.onSubmitClick(null);
		assertNotNull(((EditText) screen.findViewById(R.id.story_issue_content)).getError());
		// The seeded store holds three stories, so an unchanged count shows the empty submit
		// stored nothing.
		assertEquals(3, MallServer.store().table("stories").size());

		GridView grid = (GridView) screen.findViewById(R.id.story_issue_image_gridview);
		// Item 0 of the grid is the add-photo cell, which starts the picker activity whose result
		// is delivered below.
		grid.performItemClick(null, 0, 0);
		List<PhotoEntity> picked = new ArrayList<PhotoEntity>();
		picked.add(new PhotoEntity(photo()));
		picked.add(new PhotoEntity(photo()));
		// The picker result carries no data. The screen takes the chosen photos from the shared
		// PhotoSelector, so they must be set before the result arrives.
		PhotoSelector.getInstance().setSelectedPhotos(picked);
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, null);
		// Two photos plus the add cell make three grid items.
		assertEquals(3, grid.getAdapter().getCount());

		((EditText) screen.findViewById(R.id.story_issue_content)).setText("周末收的两件小玩意");
		screen.onSubmitClick(null);
		// The screen finishes once the text and photos have been posted, so its finishing marks
		// the end of the upload.
		Backend.await(screen::isFinishing);
		Store.Row story = MallServer.store().find("stories", "storyContent", "周末收的两件小玩意");
		List<Store.Row> images = MallServer.store().where("storyImages", "storyId", story.str("storyId"));
		assertEquals(2, images.size());
		// Reading one byte from the stored path shows the second image is actually served by the
		// backend, not just recorded.
		assertTrue(new URL(images.get(1).str("storyPath")).openStream().read() >= 0);

		// The story list manager keeps stories between screens. Clearing it makes the new screen
		// fetch from the backend.
		StoryListManager.getInstance().clearStories();
		ListView list = (ListView) Robolectric.buildActivity(StoryUserActivity.class).setup().get().findViewById(R.id.story_listview);
		// The list adapter also counts its header and footer views, so a count above two means at
		// least one story has arrived.
		Backend.await(() -> list.getAdapter().getCount() > 2);
		// The wrapped adapter holds only the stories, so item 0 is the first story in the list.
		StoryItem top = (StoryItem) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getItem(0);
		assertEquals("周末收的两件小玩意", top.getStoryContent());
		assertEquals(2, top.getStoryImage().size());
	}
}

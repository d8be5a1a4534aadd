/*
 * Drives the story tab inside a bare FragmentActivity under Robolectric and checks what its rows
 * show and which screens they start. Every test first runs the setup: it clears the story and ad
 * singletons, sets the city, logs in, and waits until three stories and two ad images have loaded.
 * Rows are read through the adapter wrapped in the list's HeaderViewListAdapter, so row indexes
 * count stories only. Clicks go through click(), which drains the main looper before it takes the
 * next started intent.
 */
package com.zalvazo.wenwan.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.StoryItem;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.service.location.LocationInfo;
import com.zalvazo.wenwan.ui.buyer.ReportActivity;
import com.zalvazo.wenwan.ui.buyer.StoryIssueActivity;
import com.zalvazo.wenwan.ui.buyer.StoryIssueActivityTest;
import com.zalvazo.wenwan.ui.buyer.StoryUserActivity;
import com.zalvazo.wenwan.ui.buyer.setting.PhotoPagerActivity;
import com.zalvazo.wenwan.ui.fragment.adapter.StoryManager;
import com.zalvazo.wenwan.ui.shop.ShopActivity;
import com.zalvazo.wenwan.ui.viewflow.ViewFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoryFragmentTest {
	private FragmentActivity host;
	private ListView list;
	/**
	 * The adapter wrapped inside the HeaderViewListAdapter; its positions skip the header that
	 * holds the ad view flow.
	 */
	private ListAdapter stories;

	@Before
	public void showTheTab() throws Exception {
		Backend.fresh();
		// StoryManager is a singleton, so stories and ad images left by an earlier test must be
		// cleared here or the counts awaited below would include them.
		StoryManager.getInstance().clearStories();
		StoryManager.getInstance().getAdImages().clear();
		LocationInfo.getInstance().setCity("西安市");
		StoryIssueActivityTest.login();
		host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		StoryFragment fragment = StoryFragment.newInstance();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		// Runs the commit at once so that fragment.getView() is not null on the next line.
		host.getSupportFragmentManager().executePendingTransactions();
		list = (ListView) fragment.getView().findViewById(R.id.story_listview);
		stories = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		// Setup blocks until both loads have landed, so tests can index rows 0 to 2 directly.
		Backend.await(() -> stories.getCount() == 3 && StoryManager.getInstance().getAdImages().size() == 2);
	}

	/**
	 * Passing no recycled view builds a fresh row, so it reflects the item's current state.
	 */
	private View row(int position) {
		return stories.getView(position, null, list);
	}

	private Intent click(View view) {
		view.performClick();
		// The click handler may post work; idling the main looper lets it run before the started
		// intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(host).getNextStartedActivity();
	}

	@Test
	public void theSeededStoriesAndTheCityAdsShow() {
		assertEquals("潘家园聚宝阁", ((TextView) row(0).findViewById(R.id.username)).getText().toString());
		assertEquals("新入手的和田玉平安扣，盘了一个月，油润了不少。", ((TextView) row(2).findViewById(R.id.story_contant)).getText().toString());
		assertEquals(2, ((GridView) row(2).findViewById(R.id.story_gridview)).getAdapter().getCount());
		ViewFlow ads = (ViewFlow) list.findViewById(R.id.ad_viewflow);
		// The ad at index 1 of the view flow is expected to open the shop screen.
		assertEquals(ShopActivity.class.getName(), click(ads.getAdapter().getView(1, null, ads)).getComponent().getClassName());
	}

	@Test
	public void aLikeAddsTheLikersFaceOnce() throws Exception {
		View zan = row(2).findViewById(R.id.story_zan);
		// Two clicks, yet the checks below expect the story to end with a count of 2, two faces
		// with the logged-in user's face last, and two like rows for story 1 in the server store.
		zan.performClick();
		zan.performClick();
		StoryItem story = (StoryItem) stories.getItem(2);
		// The count only changes once the like answer is in, so the test waits on it and then
		// idles the looper for the UI-side update.
		Backend.await(() -> story.getCount() == 2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, story.getFaceList().size());
		assertEquals("http://www.mall.example:8989/Server/upload/u1.jpg", story.getFaceList().get(1).getFace());
		assertEquals(2, MallServer.store().where("storyLikes", "storyId", "1").size());
	}

	@Test
	public void theRowAndTheTitleOpenTheirScreens() {
		assertEquals("1", click(row(2).findViewById(R.id.report)).getStringExtra("id"));
		assertEquals("3", click(row(0).findViewById(R.id.user_image)).getStringExtra("id"));
		GridView images = (GridView) row(2).findViewById(R.id.story_gridview);
		// Position 1 stands for tapping the second image; the photo pager intent must carry that
		// same position.
		images.performItemClick(null, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, shadowOf(host).getNextStartedActivity().getIntExtra("position", -1));
		// story_issue and back are looked up on the host rather than on a row because they sit
		// outside the list.
		assertEquals(StoryIssueActivity.class.getName(), click(host.findViewById(R.id.story_issue)).getComponent().getClassName());
		assertEquals(StoryUserActivity.class.getName(), click(host.findViewById(R.id.back)).getComponent().getClassName());
	}
}

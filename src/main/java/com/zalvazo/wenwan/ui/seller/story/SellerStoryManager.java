/*
 * Fetches the seller's own stories through StoryService and caches them, along with the first and
 * last story ids, in static fields. setHandler must be called before refresh or loadMore, because
 * load and the reply callback both post to that handler. The handler receives 0 before each
 * request and 1 on every reply. After that it receives 4 when the reply has what 4, 176 when no
 * stories came back, and 177 after the stories are merged. A refresh (page 1) puts the fetched
 * stories in front of the cache, and a load-more (page 2) appends them.
 */
package com.zalvazo.wenwan.ui.seller.story;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.seller.SellerStoryItem;
import com.zalvazo.wenwan.entity.seller.data.SellerStoryData;
import com.zalvazo.wenwan.entity.seller.query.SellerStoryQuery;
import com.zalvazo.wenwan.service.api.StoryService;
import com.zalvazo.wenwan.service.api.StoryServiceImpl;
import com.zalvazo.wenwan.ui.state.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺展示-卖家自己的故事列表
 */
public class SellerStoryManager {

	private static SellerStoryManager instance;
	private static StoryService service;

	private static List<SellerStoryItem> stories;
	private static String firstStoryId;
	private static String lastStoryId;

	private Handler handler;
	/**
	 * Holds the mode of the most recent load so that handleStories knows whether to append or
	 * prepend. A value of 2 means append; any other value means prepend.
	 */
	private int page = 1;

	@SuppressLint("HandlerLeak")
	private Handler callback = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Message 1 is sent for every reply, before the result message, so the screen can end
			// its loading state whatever the outcome.
			handler.sendMessage(handler.obtainMessage(1));
			if (msg.what == 4) {
				handler.sendMessage(handler.obtainMessage(4));
			} else {
				handleStories((SellerStoryData) msg.obj);
			}
		}
	};

	public static SellerStoryManager getInstance() {
		if (instance == null) {
			instance = new SellerStoryManager();
			service = new StoryServiceImpl();
			// clear() creates the static list, so getStories never returns null once getInstance
			// has run.
			instance.clear();
		}
		return instance;
	}

	public SellerStoryManager setHandler(Handler handler) {
		this.handler = handler;
		// Returns the singleton, so calls can be chained, for example
		// getInstance().setHandler(h).refresh(id).
		return instance;
	}

	public void loadMore(String storyId) {
		load(2, storyId);
	}

	public void refresh(String storyId) {
		load(1, storyId);
	}

	/**
	 * The page parameter is copied into the field before the request goes out, so the reply is
	 * merged according to this call.
	 */
	private void load(int page, String storyId) {
		handler.sendMessage(handler.obtainMessage(0));
		this.page = page;
		String manageId = UserSession.getInstance().getManageId();
		service.getSellerStories(callback, 174, new SellerStoryQuery(manageId, page, storyId));
	}

	/**
	 * An empty or missing reply leaves the cached stories and both ids unchanged and only sends
	 * 176.
	 */
	private void handleStories(SellerStoryData data) {
		if (data == null || data.getData() == null || data.getData().size() == 0) {
			handler.sendMessage(handler.obtainMessage(176));
			return;
		}
		List<SellerStoryItem> items = data.getData();
		if (page == 2) {
			stories.addAll(items);
		} else {
			// Example: the cache holds [C, D] and a refresh returns [A, B], giving [A, B, C, D]. A
			// load-more that then returns [E] gives [A, B, C, D, E]. The fetched list object
			// itself becomes the cache.
			items.addAll(stories);
			stories = items;
		}
		// The list is non-empty at this point, so both ends exist. The ids are recomputed after
		// every merge. With the example above, firstStoryId is A and lastStoryId is E.
		firstStoryId = stories.get(0).getStoryId();
		lastStoryId = stories.get(stories.size() - 1).getStoryId();
		handler.sendMessage(handler.obtainMessage(177));
	}

	public List<SellerStoryItem> getStories() {
		return stories;
	}

	public String getFirstStoryId() {
		return firstStoryId;
	}

	public String getLastStoryId() {
		return lastStoryId;
	}

	/**
	 * Resets the cache to a new empty list and the ids to empty strings.
	 */
	public void clear() {
		stories = new ArrayList<SellerStoryItem>();
		firstStoryId = "";
		lastStoryId = "";
	}
}

/*
 * Keeps one process-wide cache of story items and ad images and sends story requests to
 * StoryService. Each request method passes resultHandler and a request code to the service. The
 * package-private handle methods take the parsed replies, update the static cache and notify the
 * UI handler given to setHandler with a message code. Call setHandler before any load or report
 * call, because those post to handler first. loadMode is written by the last load started and read
 * when a story list is merged.
 */
package com.zalvazo.wenwan.ui.fragment.adapter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.widget.Toast;

import com.zalvazo.wenwan.entity.MainADImage;
import com.zalvazo.wenwan.entity.StoryItem;
import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.data.BaseZanData;
import com.zalvazo.wenwan.entity.data.StoryAdData;
import com.zalvazo.wenwan.entity.data.StoryListData;
import com.zalvazo.wenwan.entity.query.AdQuery;
import com.zalvazo.wenwan.entity.query.user.StoryListQuery;
import com.zalvazo.wenwan.entity.query.user.StoryReportQuery;
import com.zalvazo.wenwan.entity.query.user.StoryZanQuery;
import com.zalvazo.wenwan.service.api.StoryService;
import com.zalvazo.wenwan.service.api.StoryServiceImpl;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.util.AppSession;

import java.util.ArrayList;
import java.util.List;

public class StoryManager {
	/**
	 * The static fields are assigned only on the first getInstance call, so every caller sharing
	 * the singleton sees the same lists and ids until clearStories runs.
	 */
	private static StoryManager instance;
	private static StoryService service;
	
	private static List<StoryItem> storyItems;
	private static List<MainADImage> adImages;
	
	private static String firstStoryId;
	private static String lastStoryId;
	private static String userFace;
	/**
	 * loadLatestPage sets this to 1 and loadNextPage sets it to 2. handleStoryList merges by
	 * whichever value the most recent load set, not by the load that produced the reply.
	 */
	private int loadMode = 1;
	
	@SuppressLint("HandlerLeak")
	private Handler resultHandler = new StoryHandler(this);
	Handler handler;
	
	public static StoryManager getInstance() {
		if (instance == null) {
			instance = new StoryManager();
			service = new StoryServiceImpl();
			
			storyItems = new ArrayList<StoryItem>();
			adImages = new ArrayList<MainADImage>();
			
			firstStoryId = "";
			lastStoryId = "";
			userFace = "";
		}
		return instance;
	}
	
	/**
	 * Returns the singleton so calls can be chained, e.g.
	 * getInstance().setHandler(h).loadNextPage(id).
	 */
	public StoryManager setHandler(Handler handler) {
		this.handler = handler;
		return instance;
	}
	
	public void loadNextPage(String storyId) {
		handler.sendMessage(handler.obtainMessage(0));
		loadMode = 2;
		StoryListQuery query = new StoryListQuery(loadMode, storyId);
		service.getStoryList(resultHandler, 174, query);
	}
	
	public void loadLatestPage(String storyId) {
		handler.sendMessage(handler.obtainMessage(0));
		loadMode = 1;
		StoryListQuery query = new StoryListQuery(loadMode, storyId);
		service.getStoryList(resultHandler, 175, query);
	}
	
	/**
	 * Unlike the other requests, this one posts no message 0 before calling the service.
	 */
	public void praiseStory(String storyId) {
		String userId = UserSession.getInstance().getUserId();
		StoryZanQuery query = new StoryZanQuery(userId, storyId);
		service.likeStory(resultHandler, 180, query);
	}
	
	public void reportStory(String storyId, String reason) {
		handler.sendMessage(handler.obtainMessage(0));
		String userId = UserSession.getInstance().getUserId();
		StoryReportQuery query = new StoryReportQuery(userId, storyId, reason);
		service.reportStory(resultHandler, 183, query);
	}
	
	public void loadAds(String city) {
		AdQuery query = new AdQuery(city);
		service.getAds(resultHandler, 208, query);
	}
	
	/**
	 * Sends 177 after a successful merge, and 176 when data is null or its list is empty. An empty
	 * cache adopts the reply's list object. In mode 2 the page is appended; otherwise the cached
	 * items are appended to the reply, so the new items come first. Example: cache [A,B] and
	 * latest reply [X] give [X,A,B], with firstStoryId X and lastStoryId B. A next-page reply [C]
	 * would instead give [A,B,C].
	 */
	void handleStoryList(StoryListData data) {
		if (data == null) {
			handler.sendMessage(handler.obtainMessage(176));
		} else {
			if (data.getData().getStoryList() != null && data.getData().getStoryList().size() != 0) {
				List<StoryItem> list = data.getData().getStoryList();
				if (storyItems == null || storyItems.size() == 0) {
					storyItems = list;
				} else {
					if (loadMode == 2) {
						storyItems.addAll(list);
					} else {
						list.addAll(storyItems);
						storyItems = list;
					}
				}
				firstStoryId = storyItems.get(0).getStoryId();
				lastStoryId = storyItems.get(storyItems.size() - 1).getStoryId();
				
				handler.sendMessage(handler.obtainMessage(177));
			} else {
				handler.sendMessage(handler.obtainMessage(176));
			}
		}
	}
	
	/**
	 * A null or unflagged reply leaves adImages unchanged and sends nothing.
	 */
	void handleAds(StoryAdData data) {
		if (data != null && data.isFlag()) {
			adImages = data.getData();
			handler.sendMessage(handler.obtainMessage(209));
		}
	}
	
	/**
	 * A null reply is ignored. A failure shows the server's info text as a toast. Only success
	 * sends 184.
	 */
	void handleReport(BaseData data) {
		if (data != null) {
			if (!data.isFlag()) {
				Toast.makeText(AppSession.getContext(), data.getInfo(), Toast.LENGTH_SHORT).show();
			} else {
				handler.sendMessage(handler.obtainMessage(184));
			}
		}
	}
	
	/**
	 * On success keeps the reply's face value for getUserFace. On failure shows the server info as
	 * a toast and sends no message.
	 */
	void handlePraise(BaseZanData data) {
		if (data != null) {
			if (!data.isFlag()) {
				Toast.makeText(AppSession.getContext(), data.getInfo(), Toast.LENGTH_SHORT).show();
			} else {
				userFace = data.getFace();
				handler.sendMessage(handler.obtainMessage(181));
			}
		}
	}
	
	public List<StoryItem> getStoryItems() {
		return storyItems;
	}
	
	public List<MainADImage> getAdImages() {
		return adImages;
	}
	
	/**
	 * Resets the story list and both ids, but keeps adImages and userFace.
	 */
	public void clearStories() {
		storyItems = new ArrayList<StoryItem>();
		firstStoryId = "";
		lastStoryId = "";
	}
	
	public String getFirstStoryId() {
		return firstStoryId;
	}
	
	public String getLastStoryId() {
		return lastStoryId;
	}
	
	public String getUserFace() {
		return userFace;
	}
}

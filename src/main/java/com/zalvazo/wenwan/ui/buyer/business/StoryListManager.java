/*
 * Singleton that pages a user's stories through StoryService and keeps the merged list and the ids
 * of its first and last stories in static fields. loadMore and refresh set page before each
 * request. handleStoryList then appends or prepends the reply and posts 177, or posts 176 when
 * nothing came back. setHandler must be called before any request.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.zalvazo.wenwan.entity.StoryItem;
import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.data.StoryListData;
import com.zalvazo.wenwan.entity.query.user.StoryDeleteQuery;
import com.zalvazo.wenwan.entity.query.user.StoryListQuery;
import com.zalvazo.wenwan.service.api.StoryService;
import com.zalvazo.wenwan.service.api.StoryServiceImpl;
import com.zalvazo.wenwan.ui.state.UserSession;

import java.util.ArrayList;
import java.util.List;

public class StoryListManager {
	
	private static StoryListManager instance;
	private static StoryService service;
	
	private static List<StoryItem> storyList;
	private static String firstStoryId;
	private static String lastStoryId;
	
	Handler handler;
	
	/**
	 * Set to 2 by loadMore and to 1 by refresh, sent as the query's page, and read again in
	 * handleStoryList to choose where new stories go.
	 */
	private int page = 1;
	
	@SuppressLint("HandlerLeak")
	private Handler callback = new StoryListHandler(this);
	
	public static StoryListManager getInstance(){
		if(instance == null){
			instance = new StoryListManager();
			service = new StoryServiceImpl();
			storyList = new ArrayList<StoryItem>();
			firstStoryId = "";
			lastStoryId = "";
		}
		return instance;
	}
	
	public StoryListManager setHandler(Handler handler) {
		this.handler = handler;
		return instance;
	}
	
	/**
	 * 下拉加载更多，即加载晚的一些
	 * @param storyId
	 */
	public void loadMore(String storyId) {
		handler.sendMessage(handler.obtainMessage(0));
		page = 2;
		String userId = UserSession.getInstance().getUserId();
		service.getStoryList(callback, 174, new StoryListQuery(page, storyId, userId));
	}
	
	/**
	 * 上拉刷新，即加载更新的一些
	 * @param storyId
	 */
	public void refresh(String storyId) {
		handler.sendMessage(handler.obtainMessage(0));
		page = 1;
		String userId = UserSession.getInstance().getUserId();
		service.getStoryList(callback, 175, new StoryListQuery(page, storyId, userId));
	}
	
	/**
	 * 删除故事
	 * @param storyId
	 */
	public void deleteStory(String storyId){
		// No 0 message is posted here; a successful reply posts 205.
		service.deleteStory(callback, 204, new StoryDeleteQuery(storyId));
	}
	
	/**
	 * 获得故事列表后
	 * @param data
	 */
	void handleStoryList(StoryListData data){
		if(data == null){
			handler.sendMessage(handler.obtainMessage(176));
		}else{
			// Only data itself is checked for null, so getData() must be non-null. An empty list
			// posts 176 and leaves the stored list unchanged.
			if(data.getData().getStoryList() == null || data.getData().getStoryList().size() == 0){
				handler.sendMessage(handler.obtainMessage(176));
			}else{
				List<StoryItem> newStories = data.getData().getStoryList();
				// With nothing stored yet, the reply becomes the list whatever the page.
				if(storyList == null || storyList.size() == 0){
					storyList = newStories;
				}else{
					// For page 2 the new stories are appended: stored [A,B] plus new [C] gives
					// [A,B,C].
					if(page == 2){
						storyList.addAll(newStories);
					}else{
						// For page 1 the stored stories are appended to the reply's list: stored
						// [A,B] plus new [C] gives [C,A,B].
						newStories.addAll(storyList);
						storyList = newStories;
					}
				}
				// The list is non-empty here, so indexes 0 and size-1 are valid; the two ids are
				// exposed through the getters.
				firstStoryId = storyList.get(0).getStoryId();
				lastStoryId = storyList.get(storyList.size() - 1).getStoryId();
				
				handler.sendMessage(handler.obtainMessage(177));
			}
		}
	}
	
	/**
	 * 删除故事结果
	 * @param data
	 */
	void handleDeleteResult(BaseData data){
		if(data != null && data.isFlag()){
			handler.sendMessage(handler.obtainMessage(205));
		}
	}
	
	/**
	 * 获得故事列表
	 * @return
	 */
	public List<StoryItem> getStoryList(){
		return storyList;
	}
	
	/**
	 * 清除故事
	 */
	public void clearStories(){
		// Resets the ids to empty strings, matching the state set up by getInstance.
		storyList = new ArrayList<StoryItem>();
		firstStoryId = "";
		lastStoryId = "";
	}
	
	/**
	 * @return the firstStoryId
	 */
	public String getFirstStoryId() {
		return firstStoryId;
	}
	
	/**
	 * @return the lastStoryId
	 */
	public String getLastStoryId() {
		return lastStoryId;
	}
}

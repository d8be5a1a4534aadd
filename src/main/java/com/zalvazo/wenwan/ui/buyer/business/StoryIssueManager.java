/*
 * Singleton that publishes a story's text and then its images through StoryService. publishStory
 * comes first, and its reply stores the story id and posts 213. Each uploadStoryImage call then
 * sends that id with the image path and order, and its reply posts 215 on success or 321 on
 * failure. setHandler must be called before publishStory.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.zalvazo.wenwan.entity.data.StoryIssueData;
import com.zalvazo.wenwan.entity.query.user.StoryIssueContentQuery;
import com.zalvazo.wenwan.entity.query.user.StoryIssueImageQuery;
import com.zalvazo.wenwan.service.api.StoryService;
import com.zalvazo.wenwan.service.api.StoryServiceImpl;

public class StoryIssueManager {
	
	private static StoryIssueManager instance;
	private static StoryService service;
	
	Handler handler;
	
	@SuppressLint("HandlerLeak")
	private Handler callback = new StoryIssueHandler(this);
	
	/**
	 * Null until a publish succeeds, and it is replaced by each later successful publish.
	 */
	private String storyId;
	
	public static StoryIssueManager getInstance(){
		if(instance == null){
			instance = new StoryIssueManager();
			service = new StoryServiceImpl();
		}
		return instance;
	}
	
	public StoryIssueManager setHandler(Handler handler) {
		this.handler = handler;
		return instance;
	}
	
	/**
	 * 推送背景故事内容
	 */
	public void publishStory(String content, String userId) {
		handler.sendMessage(handler.obtainMessage(0));
		service.issueStoryContent(callback, 212, new StoryIssueContentQuery(userId, content));
	}
	
	/**
	 * 上传背景故事图片
	 */
	public void uploadStoryImage(String path, int order){
		// Sends the current storyId with the path and order, and posts no 0 message first.
		service.issueStoryImage(callback, 214, new StoryIssueImageQuery(storyId, path, order));
	}
	
	/**
	 * 故事发布完成
	 * @param data
	 */
	void handleStoryIssued(StoryIssueData data){
		if(data != null && data.isFlag()){
			// A failed or null reply leaves the previous id and posts nothing.
			this.storyId = data.getStoryId();
			handler.sendMessage(handler.obtainMessage(213));
		}
	}
	
	/**
	 * 故事图片上传完成
	 * @param data
	 */
	final void handleImageUploaded(StoryIssueData data){
		if(data != null && data.isFlag()){
			handler.sendMessage(handler.obtainMessage(215));
		}else{
			handler.sendMessage(handler.obtainMessage(321));
		}
	}
	
	/**
	 * 获取故事id
	 * @return
	 */
	public String getStoryId(){
		return this.storyId;
	}
}

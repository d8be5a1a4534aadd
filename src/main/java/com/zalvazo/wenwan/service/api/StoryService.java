/*
 * Declares asynchronous story operations: listing, liking, reporting, deleting, posting content
 * and images, and fetching seller stories, plus an ad listing. Every call takes an Android Handler
 * and a what code with a typed query, and returns void.
 */
package com.zalvazo.wenwan.service.api;

import android.os.Handler;

import com.zalvazo.wenwan.entity.query.AdQuery;
import com.zalvazo.wenwan.entity.query.user.StoryDeleteQuery;
import com.zalvazo.wenwan.entity.query.user.StoryIssueContentQuery;
import com.zalvazo.wenwan.entity.query.user.StoryIssueImageQuery;
import com.zalvazo.wenwan.entity.query.user.StoryListQuery;
import com.zalvazo.wenwan.entity.query.user.StoryReportQuery;
import com.zalvazo.wenwan.entity.query.user.StoryZanQuery;
import com.zalvazo.wenwan.entity.seller.query.SellerStoryQuery;

public interface StoryService {
	
	void getStoryList(Handler handler, int what, StoryListQuery query);
	
	void likeStory(Handler handler, int what, StoryZanQuery query);
	
	void reportStory(Handler handler, int what, StoryReportQuery query);
	
	void deleteStory(Handler handler, int what, StoryDeleteQuery query);
	
	void getAds(Handler handler, int what, AdQuery query);
	
	void issueStoryContent(Handler handler, int what, StoryIssueContentQuery query);
	
	void issueStoryImage(Handler handler, int what, StoryIssueImageQuery query);
	
	/**
	 * Takes a seller-package query, unlike the other story calls, whose queries come from the user
	 * query package.
	 */
	void getSellerStories(Handler handler, int what, SellerStoryQuery query);

}

/*
 * Implements StoryService by forwarding each call to ApiClient.executeAsync with an action path
 * and a Gson type token; the handler, what code and query pass through unchanged, and no state is
 * kept. Six of the eight methods post to the same story/all.action path and differ only in the
 * token and query type they supply. Seller stories use story/list.action and ads use
 * adver/list.action.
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
import com.zalvazo.wenwan.service.ApiClient;

public class StoryServiceImpl implements StoryService {

	@Override
	public void getStoryList(Handler handler, int what, StoryListQuery query) {
		ApiClient.executeAsync(handler, what, "story/all.action", new StoryListToken(), query);
	}

	@Override
	public void likeStory(Handler handler, int what, StoryZanQuery query) {
		// Shares story/all.action with listing, so on the client side only the StoryZanQuery
		// contents and StoryZanToken set this call apart.
		ApiClient.executeAsync(handler, what, "story/all.action", new StoryZanToken(), query);
	}

	@Override
	public void reportStory(Handler handler, int what, StoryReportQuery query) {
		ApiClient.executeAsync(handler, what, "story/all.action", new StoryReportToken(), query);
	}

	@Override
	public void deleteStory(Handler handler, int what, StoryDeleteQuery query) {
		ApiClient.executeAsync(handler, what, "story/all.action", new StoryDeleteToken(), query);
	}

	@Override
	public void getAds(Handler handler, int what, AdQuery query) {
		ApiClient.executeAsync(handler, what, "adver/list.action", new StoryAdToken(), query);
	}

	@Override
	public void issueStoryContent(Handler handler, int what, StoryIssueContentQuery query) {
		// Content and image posting are separate calls to the same path, each with its own query
		// and token.
		ApiClient.executeAsync(handler, what, "story/all.action", new StoryIssueContentToken(), query);
	}
	
	@Override
	public void issueStoryImage(Handler handler, int what, StoryIssueImageQuery query) {
		ApiClient.executeAsync(handler, what, "story/all.action", new StoryIssueImageToken(), query);
	}

	@Override
	public void getSellerStories(Handler handler, int what, SellerStoryQuery query) {
		ApiClient.executeAsync(handler, what, "story/list.action", new SellerStoryToken(), query);
	}

}

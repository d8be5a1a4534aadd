/*
 * On confirming a delete, records the chosen story on the activity and asks the shared
 * StoryListManager to delete it by id, with replies sent to the activity's handler.
 */
package com.zalvazo.wenwan.ui.seller;

import android.content.DialogInterface;

import com.zalvazo.wenwan.entity.seller.SellerStoryItem;
import com.zalvazo.wenwan.ui.buyer.business.StoryListManager;

/**
 * 说说删除监听器
 * 
 */
class ShopShowStoryListener implements DialogInterface.OnClickListener {

	// 数据
	final ShopShowActivity activity;
	private final SellerStoryItem story;

	ShopShowStoryListener(ShopShowActivity activity, SellerStoryItem story) {
		this.activity = activity;
		this.story = story;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Set before the request goes out, so it is already in place when the activity's handler
		// gets the reply.
		activity.selectedStory = story;
		StoryListManager.getInstance().setHandler(activity.handler)
				.deleteStory(story.getStoryId());
	}

}

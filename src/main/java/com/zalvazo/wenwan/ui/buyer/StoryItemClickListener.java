/*
 * Confirming the dialog stores the chosen story on the story activity, then asks the shared
 * StoryListManager, bound to that activity's handler, to delete it by id.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.content.DialogInterface;

import com.zalvazo.wenwan.entity.StoryItem;
import com.zalvazo.wenwan.ui.buyer.business.StoryListManager;

class StoryItemClickListener implements android.content.DialogInterface.OnClickListener {
    StoryItemClickListener(StoryUserActivity activity, StoryItem item) {
        this.activity = activity;
        this.item = item;
    }

    final StoryUserActivity activity;
    private final StoryItem item;
    public void onClick(DialogInterface dialog, int which) {
        // Set before the delete request, so the activity's field already names this story while
        // the request runs.
        activity.selectedStory = item;
        StoryListManager.getInstance().setHandler(activity.handler)
                .deleteStory(item.getStoryId());
    }
}

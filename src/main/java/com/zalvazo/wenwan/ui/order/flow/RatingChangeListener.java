/*
 * Reacts to a change in the comment rating radio group by logging the chosen rating under the tag
 * "test"; ids other than the three rating buttons are ignored.
 */
package com.zalvazo.wenwan.ui.order.flow;

import android.util.Log;
import android.widget.RadioGroup;

import com.zalvazo.wenwan.R;

/**
 * 评论的等级变化监听器
 *
 */
class RatingChangeListener implements RadioGroup.OnCheckedChangeListener {
	final CommentItemView view;
	
	RatingChangeListener(CommentItemView itemView) {
		this.view = itemView;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.order_comment_good:
			Log.i("test", "好评");
			break;
		case R.id.order_comment_zhong:
			Log.i("test", "中评");
			break;
		case R.id.order_comment_cha:
			Log.i("test", "差评");
			break;
		}
	}
}

/*
 * Grid that reports the height of all its rows so it can sit inside another scrolling view.
 */
package com.zalvazo.wenwan.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** 按全部内容高度测量、自身不滚动的 GridView, 用于嵌在列表或滚动视图中 */
public class NoScrollGridView extends GridView {

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Passes AT_MOST with the largest size a MeasureSpec can hold (the top two bits store the
		// mode). GridView then measures every row instead of stopping at the parent's height.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}

/*
 * Supplies the scrolling content of PullToRefreshBase as a plain GridView built from the same XML
 * attributes.
 */
package com.zalvazo.wenwan.ui.view.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

import com.zalvazo.wenwan.R;

public class PullToRefreshGridView extends PullToRefreshBase {

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected AbsListView createRefreshableView(Context context, AttributeSet attrs) {
		GridView gridView = new GridView(context, attrs);
		// A fixed id lets code find the inner grid with findViewById no matter which layout holds
		// this view.
		gridView.setId(R.id.gridview);
		return gridView;
	}
}

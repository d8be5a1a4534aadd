/*
 * A ListView with a pull-down header for refresh and a footer for loading more. The header's
 * current height is the pull state: 0 is hidden, headerHeight is the refreshing height, and
 * anything beyond headerHeight means releasing will refresh. Releasing past that threshold calls
 * onRefresh. Tapping the footer, or coming to rest with the last row visible, calls onLoadMore.
 * The refreshing and loading flags block repeat requests until the owner calls stopRefresh or
 * stopLoadMore, so those must be called after each request ends. A listener must be set first,
 * because it is called without a null check.
 */
package com.zalvazo.wenwan.ui.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;

/** 下拉刷新、上拉加载更多的列表 */
public class XListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {
	private View header;
	private View headerContent;
	private TextView headerHint;
	private TextView headerTime;
	private View headerProgress;
	/**
	 * The full header height is read from the layout before the header is collapsed to 0. It is
	 * both the release threshold and the height held while refreshing, so the layout must give it
	 * a fixed pixel size.
	 */
	private int headerHeight;
	private View footerContent;
	private TextView footerHint;
	private View footerProgress;
	private OnRefreshListener listener;
	/**
	 * -1 means no gesture is being tracked.
	 */
	private float lastY = -1;
	private boolean refreshing;
	private boolean loading;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		header = inflater.inflate(R.layout.xlistview_header, null);
		headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		headerProgress = header.findViewById(R.id.xlistview_header_progressbar);
		headerContent = header.findViewById(R.id.xlistview_header_content);
		headerHeight = headerContent.getLayoutParams().height;
		headerContent.getLayoutParams().height = 0;
		// Passing false makes the header and the footer non-selectable, so they never count as
		// list item clicks.
		addHeaderView(header, null, false);
		View footer = inflater.inflate(R.layout.xlistview_footer, null);
		footerContent = footer.findViewById(R.id.xlistview_footer_content);
		footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		footerProgress = footer.findViewById(R.id.xlistview_footer_progressbar);
		footerContent.setOnClickListener(this);
		addFooterView(footer, null, false);
		setOnScrollListener(this);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public void setPullLoadEnable(boolean enable) {
		// Hiding the footer also turns off automatic load-more, because onScrollStateChanged
		// checks its visibility.
		footerContent.setVisibility(enable ? VISIBLE : GONE);
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	public void stopRefresh() {
		// refreshing is cleared before the header shrinks, so setHeaderHeight is allowed to reset
		// the hint text.
		refreshing = false;
		headerProgress.setVisibility(GONE);
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		loading = false;
		footerProgress.setVisibility(GONE);
		footerHint.setText(R.string.xlistview_footer_hint_normal);
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = headerContent.getLayoutParams();
		// Negative heights from upward drags are clamped to 0.
		lp.height = Math.max(height, 0);
		headerContent.setLayoutParams(lp);
		// While a refresh runs, the hint keeps its loading text instead of switching between ready
		// and normal.
		if (!refreshing) {
			headerHint.setText(height > headerHeight ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
		}
	}

	private void startLoadMore() {
		loading = true;
		footerProgress.setVisibility(VISIBLE);
		footerHint.setText(R.string.xlistview_header_hint_loading);
		listener.onLoadMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Seeds lastY when no ACTION_DOWN was seen for this gesture, so the first move does not
		// produce a jump.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		int pulled = headerContent.getLayoutParams().height;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Moves only resize the header when the list is at its top and no refresh is running.
			// They continue while the header is open, so an upward drag can shrink it back.
			if (!refreshing && getFirstVisiblePosition() == 0 && (pulled > 0 || dy > 0)) {
				// The drag is halved for resistance: a 100px finger move grows the header by 50px.
				// Returning true keeps the list from scrolling while the header resizes.
				setHeaderHeight(pulled + (int) (dy / 2));
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastY = -1;
			// Example with headerHeight 60: releasing at 80 starts a refresh and settles the
			// header at 60, while releasing at 40 collapses it to 0.
			if (!refreshing && pulled > headerHeight) {
				refreshing = true;
				setHeaderHeight(headerHeight);
				headerHint.setText(R.string.xlistview_header_hint_loading);
				headerProgress.setVisibility(VISIBLE);
				listener.onRefresh();
			} else if (!refreshing && pulled > 0) {
				setHeaderHeight(0);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onClick(View v) {
		if (!loading) {
			startLoadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && footerContent.getVisibility() == VISIBLE && !loading
				&& getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	public interface OnRefreshListener {
		void onRefresh();

		void onLoadMore();
	}
}

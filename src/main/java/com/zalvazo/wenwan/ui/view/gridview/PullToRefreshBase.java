/*
 * Vertical container with a zero-height header text above a list made by the subclass. A downward
 * drag while the list is at its top is intercepted and grows the header by half the finger
 * distance. Letting go past 60dp holds the header at that height and calls onPullDownToRefresh.
 * Scrolling to rest on the last item calls onPullUpToRefresh. The refreshing flag blocks both
 * until onRefreshComplete collapses the header.
 */
package com.zalvazo.wenwan.ui.view.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvazo.wenwan.R;

/** 下拉刷新、滑到底部加载更多的容器 */
public abstract class PullToRefreshBase extends LinearLayout implements AbsListView.OnScrollListener {
	private TextView header;
	private int headerHeight;
	private AbsListView refreshableView;
	private OnRefreshListener listener;
	private float downY;
	private boolean refreshing;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// The release threshold and the height held while refreshing: 60dp in pixels, so 120 px at
		// density 2.
		headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		addView(header, LayoutParams.MATCH_PARENT, 0);
		// Called from this constructor, so it runs before the subclass constructor body and cannot
		// rely on the subclass's own fields.
		refreshableView = createRefreshableView(context, attrs);
		// This container becomes the list's scroll listener; setting another one on
		// getRefreshableView replaces it and stops load-more.
		refreshableView.setOnScrollListener(this);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	protected abstract AbsListView createRefreshableView(Context context, AttributeSet attrs);

	/** 设置刷新监听 */
	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	/** 设置空数据时显示的视图 */
	public void setEmptyView(TextView emptyView) {
		// The empty view is a third weighted child; the list shows either itself or this view, and
		// isAtTop treats a hidden list as at the top so pulling still works over the empty view.
		addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		refreshableView.setEmptyView(emptyView);
	}

	/** 被刷新的列表 */
	public AbsListView getRefreshableView() {
		return refreshableView;
	}

	/** 刷新完成 */
	public void onRefreshComplete() {
		refreshing = false;
		setHeaderHeight(0);
	}

	private void setHeaderHeight(int height) {
		header.getLayoutParams().height = height;
		header.requestLayout();
	}

	private boolean isAtTop() {
		// At the top means the list is hidden, has no children, or shows position 0 with its first
		// child not scrolled above the edge.
		return refreshableView.getVisibility() != VISIBLE || refreshableView.getChildCount() == 0
				|| refreshableView.getFirstVisiblePosition() == 0 && refreshableView.getChildAt(0).getTop() >= 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		}
		// Takes over only a downward move beyond the touch slop while no refresh is running and
		// the list is at its top.
		return ev.getAction() == MotionEvent.ACTION_MOVE && !refreshing && isAtTop()
				&& ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Halving the drag gives resistance: a 300 px pull makes a 150 px header, which passes the
		// 120 px threshold at density 2.
		int pulled = (int) (ev.getY() - downY) / 2;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			setHeaderHeight(Math.max(pulled, 0));
			header.setText(pulled > headerHeight ? R.string.pull_to_refresh_release_label : R.string.pull_to_refresh_pull_label);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (pulled > headerHeight) {
				refreshing = true;
				setHeaderHeight(headerHeight);
				header.setText(R.string.pull_to_refresh_refreshing_label);
				// setOnRefreshListener must have been called before the user can pull this far.
				listener.onPullDownToRefresh(this);
			} else {
				setHeaderHeight(0);
			}
			break;
		}
		return true;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Fires when scrolling stops with the last item visible; on an empty list both sides are
		// -1, so it fires there too.
		if (scrollState == SCROLL_STATE_IDLE && !refreshing && view.getLastVisiblePosition() == view.getCount() - 1) {
			refreshing = true;
			listener.onPullUpToRefresh(this);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	/** 刷新监听: 下拉刷新, 滑到底部加载更多 */
	public interface OnRefreshListener {
		void onPullDownToRefresh(PullToRefreshBase refreshView);

		void onPullUpToRefresh(PullToRefreshBase refreshView);
	}
}

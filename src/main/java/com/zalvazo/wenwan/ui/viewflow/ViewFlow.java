/*
 * Horizontal pager that keeps only the current page and its neighbours as children, laid side by
 * side and scrolled so the current one shows. Swipes and the auto-flow timer call snapTo, which
 * animates with a Scroller; when the animation ends, computeScroll calls setSelection with the new
 * page, which rebuilds the children around it. The indicator gets the position modulo sideBuffer.
 * Auto-flow reposts this view as a Runnable every timeSpan and is paused while touched or
 * detached.
 */
package com.zalvazo.wenwan.ui.viewflow;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import com.zalvazo.wenwan.R;

/** 横向翻页的轮播视图, 按 sideBuffer 张图循环并定时自动翻页 */
public class ViewFlow extends AdapterView<Adapter> implements Runnable {
	private Adapter adapter;
	private int current;
	private int next;
	private int sideBuffer;
	private long timeSpan = 3000;
	private boolean autoFlow;
	private CircleFlowIndicator indicator;
	private Scroller scroller;
	private float downX;
	private float lastX;

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewFlow);
		sideBuffer = a.getInt(R.styleable.ViewFlow_sidebuffer, 3);
		a.recycle();
		scroller = new Scroller(context);
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public View getSelectedView() {
		// The current page is child 1, except at position 0 where there is no left neighbour and
		// it is child 0.
		return getChildAt(current > 0 ? 1 : 0);
	}

	@Override
	public void setSelection(int position) {
		current = next = position;
		removeAllViewsInLayout();
		// Builds positions position-1 to position+1, only two at position 0; there is no upper
		// bound, so the adapter must serve position+1 for any position.
		for (int i = Math.max(position - 1, 0); i <= position + 1; i++) {
			addViewInLayout(adapter.getView(i, null, this), -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
		}
		scrollTo((current > 0 ? 1 : 0) * getWidth(), 0);
		requestLayout();
		if (indicator != null) {
			// With sideBuffer 3, position 3001 lights dot 1.
			indicator.setCurrent(sideBuffer, position % sideBuffer);
		}
	}

	public void setSideBuffer(int sideBuffer) {
		this.sideBuffer = sideBuffer;
	}

	public void setTimeSpan(long timeSpan) {
		this.timeSpan = timeSpan;
	}

	public void setFlowIndicator(CircleFlowIndicator indicator) {
		this.indicator = indicator;
	}

	public void startAutoFlowTimer() {
		autoFlow = true;
		// Removing first keeps repeated calls from stacking several timers.
		removeCallbacks(this);
		postDelayed(this, timeSpan);
	}

	@Override
	public void run() {
		snapTo(current + 1);
		// Reposts itself, so the flow keeps going until the callbacks are removed.
		postDelayed(this, timeSpan);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Resumes the timer on reattach only if startAutoFlowTimer was called before.
		if (autoFlow) {
			removeCallbacks(this);
			postDelayed(this, timeSpan);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(this);
		super.onDetachedFromWindow();
	}

	private void snapTo(int page) {
		// Page numbers below 0 are clamped to 0.
		next = Math.max(page, 0);
		// Scroll offset of the target child: the current one sits at 1 × width (0 at position 0).
		// Width 480, current 5, next 6 gives (6 − 5 + 1) × 480 = 960, the third child; the scroll
		// then lasts 500 ms.
		int target = (next - current + (current > 0 ? 1 : 0)) * getWidth();
		scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 500);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			postInvalidate();
		} else if (next != current) {
			// Once the animation ends on a new page, the children are rebuilt around it, so the
			// child count stays at three and the scroll resets.
			setSelection(next);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = lastX = ev.getX();
			// A touch pauses auto-flow; ACTION_UP restarts it.
			removeCallbacks(this);
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE
				&& Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
			// A horizontal move past the slop takes the gesture and stops the parent, such as a
			// scrolling list, from taking it back.
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = ev.getX();
			removeCallbacks(this);
			break;
		case MotionEvent.ACTION_MOVE:
			scrollBy((int) (lastX - ev.getX()), 0);
			lastX = ev.getX();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int offset = getScrollX() - (current > 0 ? 1 : 0) * getWidth();
			// A third of the width is the threshold: with width 480, more than 160 px past the
			// resting offset goes to the next page, less than −160 to the previous, anything else
			// snaps back.
			snapTo(current + (offset > getWidth() / 3 ? 1 : offset < -getWidth() / 3 ? -1 : 0));
			if (autoFlow) {
				postDelayed(this, timeSpan);
			}
			break;
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			// Each child is as wide as the view; the view is as tall as its tallest child, within
			// the parent's height spec.
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
			height = Math.max(height, getChildAt(i).getMeasuredHeight());
		}
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int width = right - left;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).layout(i * width, 0, (i + 1) * width, bottom - top);
		}
		// The scroll is reset only when no snap is running, so a layout pass during the animation
		// does not cut it short.
		if (scroller.isFinished()) {
			scrollTo((current > 0 ? 1 : 0) * width, 0);
		}
	}
}

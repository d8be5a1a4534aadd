/*
 * Lays out children left to right and wraps to a new row when the next child would pass the right
 * padding. One routine, place, runs in both passes: during measure it only computes the height,
 * during layout it also positions each child, so both passes agree on where rows break.
 */
package com.zalvazo.wenwan.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** 子视图从左到右排列, 一行放不下时换行 */
public class FlowLayout extends ViewGroup {

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			// Each child may be as wide as the content area but no wider, with unlimited height.
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		}
		// resolveSize lets an exact or at-most height spec from the parent limit the computed
		// height.
		setMeasuredDimension(width, resolveSize(place(width, false), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		place(right - left, true);
	}

	/** 逐行摆放子视图, 返回所需高度 */
	private int place(int width, boolean layout) {
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			// A child already at the row start never wraps, so one child wider than the row stays
			// on its own row instead of wrapping forever. Example: width 100, no padding, children
			// 60 and 50: the second starts at 60, 60 + 50 > 100, so it moves to a new row 60's
			// height lower.
			if (x > getPaddingLeft() && x + child.getMeasuredWidth() > width - getPaddingRight()) {
				x = getPaddingLeft();
				y += lineHeight;
				lineHeight = 0;
			}
			if (layout) {
				child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
			}
			x += child.getMeasuredWidth();
			lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
		}
		// The row height tracks the tallest child, so the total is the last row's top plus its
		// tallest child plus bottom padding.
		return y + lineHeight + getPaddingBottom();
	}
}

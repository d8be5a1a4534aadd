/*
 * ViewPager that refuses every touch, so its page changes only when code selects one.
 */
package com.zalvazo.wenwan.ui.business;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** 首页各标签的 ViewPager: 只随底部标签切换, 不能滑动 (进入“我的”要先登录) */
public class MyViewPage extends ViewPager {

	public MyViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Returning false from both methods lets taps reach the page content while swipes never scroll
	 * the pager.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}
}

/*
 * Animation listener whose three callbacks are all empty; it keeps the WelcomeActivity passed in
 * but never uses it here.
 */
package com.zalvazo.wenwan.ui;

import android.view.animation.Animation;

/**
 * 欢迎页图片淡入动画的监听，页面跳转由WelcomeActivity的计时线程完成
 */
class AnimationEndListener implements Animation.AnimationListener {
	final WelcomeActivity activity;

	AnimationEndListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationEnd(Animation animation) {}
}

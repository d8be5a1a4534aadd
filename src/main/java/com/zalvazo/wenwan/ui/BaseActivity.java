/*
 * Hooks the back view into the shared onClick of every page.
 */
package com.zalvazo.wenwan.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.zalvazo.wenwan.R;

/**
 * 所有页面的基类：标题栏的返回按钮(R.id.back)关闭当前页面
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * Runs after each setContentView, so the listener attaches to whatever layout is current, and
	 * layouts without R.id.back are simply skipped.
	 */
	@Override
	public void onContentChanged() {
		super.onContentChanged();
		View back = findViewById(R.id.back);
		if (back != null) {
			back.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back) {
			finish();
		}
	}
}

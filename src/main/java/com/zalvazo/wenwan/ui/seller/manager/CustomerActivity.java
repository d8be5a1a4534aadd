/*
 * Hosts a two-page ViewPager and keeps it in step with two radio buttons in both directions. A
 * click on a button selects page 0 or page 1, and a page change checks the matching button.
 */
package com.zalvazo.wenwan.ui.seller.manager;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.seller.manager.business.CustomerFragmentAdapter;

/**
 * 客户管理：消息中心、客户列表
 */
public class CustomerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

	private ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customer_layout);
		viewPager = (ViewPager) findViewById(R.id.user_manager_viewpage);
		viewPager.setAdapter(new CustomerFragmentAdapter(getSupportFragmentManager()));
		// Registers this activity as the page listener so that swiping, not only clicking, updates
		// the radio buttons through onPageSelected.
		viewPager.setOnPageChangeListener(this);
		findViewById(R.id.message_center).setOnClickListener(this);
		findViewById(R.id.user_manager).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.message_center:
			viewPager.setCurrentItem(0);
			break;
		case R.id.user_manager:
			viewPager.setCurrentItem(1);
			break;
		}
		// Runs after the page switch, so every click, including ids not matched above, still
		// reaches BaseActivity's own handling.
		super.onClick(v);
	}

	@Override
	public void onPageSelected(int position) {
		((RadioButton) findViewById(position == 0 ? R.id.message_center : R.id.user_manager)).setChecked(true);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}

/*
 * Collection screen with two tabs, where a ViewPager and two checkboxes act as tabs and are kept
 * in step. The start tab comes from the "position" extra, which defaults to 0. Tapping a checkbox
 * selects it and moves the pager. Swiping the pager reaches selectTab through onPageSelected.
 * onStatusChanged lets any OnStatusCallback caller move the pager as well.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.CheckBox;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.buyer.business.CollectFragmentAdapter;
import com.zalvazo.wenwan.ui.buyer.business.OnStatusCallback;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity implements OnPageChangeListener,
					OnStatusCallback {

	private ViewPager viewPager;
	private CollectFragmentAdapter pagerAdapter;
	
	private List<CheckBox> tabCheckBoxes;
	
	/**
	 * Index of the checked tab, which is also the index of the page shown.
	 */
	private int currentPosition = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.collect_layout);
		initViews();
	}
	
	private void initViews() {
		
		viewPager = (ViewPager) findViewById(R.id.collect_viewpage);
		pagerAdapter = new CollectFragmentAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
		
		tabCheckBoxes = new ArrayList<CheckBox>();
		tabCheckBoxes.add((CheckBox) findViewById(R.id.brand_collect));
		tabCheckBoxes.add((CheckBox) findViewById(R.id.product_collect));
		
		for(CheckBox tabCheckBox : tabCheckBoxes)
			tabCheckBox.setOnClickListener(this);
		
		// currentPosition is set before selectTab, so selectTab takes its early branch and checks
		// only the start box.
		currentPosition = getIntent().getIntExtra("position", 0);
		selectTab(currentPosition);
		viewPager.setCurrentItem(currentPosition);
	}
	
	@Override
	public void onClick(View v) {
		
		switch(v.getId()) {
		
			case R.id.brand_collect:
				selectTab(indexOfTab(v));
				// setCurrentItem fires onPageSelected, which calls selectTab again with the same
				// index and only re-checks the box.
				viewPager.setCurrentItem(0);
				break;
			case R.id.product_collect:
				selectTab(indexOfTab(v));
				viewPager.setCurrentItem(1);
				break;
		}
		
		super.onClick(v);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int pos) {
		selectTab(pos);
	}
	
	public void selectTab(int tabPos){
		
		// Tapping a checked CheckBox unchecks it, so the same index re-checks it. Otherwise every
		// box is set so that only tabPos stays checked. Example: current 0, tap tab 1 gives
		// current 1, box 0 unchecked and box 1 checked.
		if(tabPos == currentPosition) {
			tabCheckBoxes.get(tabPos).setChecked(true);
			return;
		}
		
		currentPosition = tabPos;
		
		for(int i = 0; i < tabCheckBoxes.size(); ++i) {
			tabCheckBoxes.get(i).setChecked(currentPosition == i);
		}
	}
	
	private int indexOfTab(View tab) {
		
		// Matches by identity and returns -1 when the view is not one of the tabs.
		for(int i = 0; i < tabCheckBoxes.size(); ++i) {
			
			if(tabCheckBoxes.get(i) == tab)
				return i;
		}
		
		return -1;
	}

	@Override
	public void onStatusChanged(int pos) {
		viewPager.setCurrentItem(pos);
	}

}

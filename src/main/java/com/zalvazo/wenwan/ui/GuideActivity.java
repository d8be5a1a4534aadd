/*
 * Shows a four-page swipe guide or skips it, depending on AppSession.isFirstIn(), and in both
 * cases ends in WelcomeActivity. Swiping to rest on the last page records the flag with setFirstIn
 * and leaves the guide, so the pages are shown once.
 */
package com.zalvazo.wenwan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.ui.business.GuidePagerAdapter;
import com.zalvazo.wenwan.util.AppSession;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity{

	private ArrayList<View> pageViews;
	private ImageView indicatorView;
	private ImageView[] indicators;
	private ViewGroup guideView;
	private ViewPager pager;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView; the true branch calls no setContentView, it just leaves.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		boolean isFirst = AppSession.isFirstIn();
		// Note the code skips the guide when isFirstIn() returns true and builds it when false.
		if(isFirst){
			openWelcome();
		}else{
			LayoutInflater layoutInflater = getLayoutInflater();
			pageViews = new ArrayList<View>();
			pageViews.add(layoutInflater.inflate(R.layout.guide_1, null));
			pageViews.add(layoutInflater.inflate(R.layout.guide_2, null));
			pageViews.add(layoutInflater.inflate(R.layout.guide_3, null));
			pageViews.add(layoutInflater.inflate(R.layout.welcome, null));
			
			// Holds one slot per page; nothing in this class fills it.
			indicators = new ImageView[pageViews.size()];
			guideView = (ViewGroup) layoutInflater.inflate(R.layout.guide, null);
			pager = (ViewPager) guideView.findViewById(R.id.guide_pages);
			setContentView(guideView);
			pager.setAdapter(new GuidePagerAdapter(this,pageViews));
			pager.setOnPageChangeListener(new PageChangeListener());
		}
	};
	
	/**
	 * finish() keeps the guide off the back stack.
	 */
	private void openWelcome() {
		Intent intent = new Intent(this,WelcomeActivity.class);
		this.startActivity(intent);
		finish();
	}
	
	class PageChangeListener implements OnPageChangeListener {

		public void onPageSelected(int position) {}
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
			Log.i("测试 onPageScrolled ","arg0 : == " + arg0 + "  arg1  == " + arg1 +" arg2 == "+ arg2);
			
			// Index 3 is the last page (the welcome layout); a pixel offset of 0 means it has
			// settled fully on screen rather than mid-swipe.
			if(3 == arg0 && arg2 == 0){
				AppSession.setFirstIn();
				openWelcome();
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			
		}
	}
}

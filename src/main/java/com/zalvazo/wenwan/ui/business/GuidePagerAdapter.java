/*
 * Shows a fixed list of prebuilt views as pager pages. Each view is added to the pager when its
 * page is created and removed when the page is destroyed. Each page's key object is the view
 * itself, so isViewFromObject compares by identity, and no state is saved or restored.
 */
package com.zalvazo.wenwan.ui.business;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
	TextView titleView;
	List<View> views;
	LayoutInflater inflater;

	public GuidePagerAdapter(Context context, List<View> views) {
		this.views = views;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));

	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position));
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}
}

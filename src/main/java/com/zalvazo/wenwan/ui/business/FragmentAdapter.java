/*
 * Supplies the five pages of the main pager and creates a fresh fragment whenever the pager asks
 * for an index. Indexes 0 to 4 map to the index, sort, score shop, story and my-center fragments,
 * which is the same order as the tabs in TabSelectView.
 */
package com.zalvazo.wenwan.ui.business;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalvazo.wenwan.ui.fragment.BaseFragment;
import com.zalvazo.wenwan.ui.fragment.IndexFragment;
import com.zalvazo.wenwan.ui.fragment.MyCenterFragment;
import com.zalvazo.wenwan.ui.fragment.ScoreShopFragment;
import com.zalvazo.wenwan.ui.fragment.SortFragment;
import com.zalvazo.wenwan.ui.fragment.StoryFragment;

public class FragmentAdapter extends FragmentPagerAdapter {

	public FragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		Fragment fragment = null;
		switch (index) {
		case 0:
			fragment = IndexFragment.newInstance();
			break;
		case 1:
			fragment = SortFragment.newInstance();
			break;
		case 2:
			fragment = ScoreShopFragment.newInstance();
			break;
		case 3:
			fragment = StoryFragment.newInstance();
			break;
		case 4:
			fragment = MyCenterFragment.newInstance();
			break;
		// Reached only for an index of 5 or more, which the pager does not request while getCount
		// returns 5.
		default:
			fragment = BaseFragment.newInstance(index);
			break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		// Must match the number of cases above. Raising it sends the extra pages to the default
		// branch.
		return 5;
	}
}

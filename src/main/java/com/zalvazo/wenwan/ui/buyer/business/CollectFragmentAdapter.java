/*
 * Supplies a two-page pager: position 0 is the shop collection list and position 1 is the product
 * collection list.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalvazo.wenwan.ui.fragment.BaseFragment;

public class CollectFragmentAdapter extends FragmentPagerAdapter {

	public CollectFragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
			case 0:
				return ShopCollectFragment.newInstance();
			case 1:
				return ProductCollectFragment.newInstance();

		}
		// This fallback covers positions other than 0 and 1, which the pager does not request
		// while getCount returns 2.
		return BaseFragment.newInstance(position);
	}

	@Override
	public int getCount() {
		return 2;
	}

}

/*
 * Supplies the two pages of the customer screen to a ViewPager: position 0 is the chat history
 * page and position 1 is the customer center list.
 */
package com.zalvazo.wenwan.ui.seller.manager.business;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalvazo.wenwan.ui.chat.ChatAllHistoryFragment;
import com.zalvazo.wenwan.ui.fragment.BaseFragment;

public class CustomerFragmentAdapter extends FragmentPagerAdapter {

	public CustomerFragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override public Fragment getItem(int position) {
		Fragment nextFragment;

		switch (position) {
		case 0:
			nextFragment = ChatAllHistoryFragment.newInstance();
			break;
		case 1:
			nextFragment = CustomerCenterFragment.newInstance();
			break;
		// Any other position gets a BaseFragment built from the position number.
		default:
			nextFragment = BaseFragment.newInstance(position);
			break;
		}

		return nextFragment;
	}

	@Override public int getCount() {
		return 2;
	}
}

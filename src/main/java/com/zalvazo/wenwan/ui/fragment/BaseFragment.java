/*
 * Blank fragment: newInstance stores the index under the argument key "index", and this class
 * never reads it back.
 */
package com.zalvazo.wenwan.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 没有对应页面时的空白页
 */
public class BaseFragment extends Fragment {

	public static Fragment newInstance(int index) {
		BaseFragment fragment = new BaseFragment();
		Bundle args = new Bundle();
		args.putInt("index", index);
		fragment.setArguments(args);
		return fragment;
	}
}

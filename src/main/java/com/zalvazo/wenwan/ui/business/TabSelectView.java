/*
 * Builds a bottom bar of five check boxes that tracks one selected tab, swaps each box's top icon
 * between normal and selected drawables, and reports changes to a listener. The hosting context
 * must be an Activity that implements TabSelectListener, and that Activity becomes the first
 * listener. On a click, the index of the box is found, selectTab updates the boxes, and the
 * listener is notified. Tab 4 takes a special path when no user is logged in.
 */
package com.zalvazo.wenwan.ui.business;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

import java.util.ArrayList;
import java.util.List;

public class TabSelectView extends LinearLayout implements View.OnClickListener {

	private List<CheckBox> checkBoxes;
	private ArrayList<Integer> normalIcons;
	private ArrayList<Integer> selectedIcons;
	private TabSelectListener listener;
	private int selectedIndex;

	public TabSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		initTabs();
		initIcons();
	}

	private void initTabs() {
		// Inflating with this view as the root attaches the layout's children here, so the lookups
		// below search inside this view.
		View rootView = LayoutInflater.from(getContext()).inflate(
				R.layout.tab_select_view, TabSelectView.this);
		// The order of this list defines tab indexes 0 to 4. It must match the order of the icon
		// lists built in initIcons.
		checkBoxes = new ArrayList<CheckBox>();
		checkBoxes.add((CheckBox) rootView.findViewById(R.id.tab_index));
		checkBoxes.add((CheckBox) rootView.findViewById(R.id.tab_sort));
		checkBoxes.add((CheckBox) rootView.findViewById(R.id.tab_score_shop));
		checkBoxes.add((CheckBox) rootView.findViewById(R.id.tab_story));
		checkBoxes.add((CheckBox) rootView.findViewById(R.id.tab_my_center));
		for (CheckBox checkBox : checkBoxes) {
			checkBox.setOnClickListener(this);
		}
		// The cast throws ClassCastException if the context is not an Activity, before the check
		// below can run.
		Activity activity = (Activity) getContext();
		if (!(activity instanceof TabSelectListener)) {
			throw new IllegalStateException(
					"Activity must implement TabSelectView OnTableSelectListener.");
		}
		this.selectedIndex = 0;
		this.listener = (TabSelectListener) activity;
	}

	private void initIcons() {
		normalIcons = new ArrayList<Integer>();
		normalIcons.add(R.drawable.tab_index_nor);
		normalIcons.add(R.drawable.tab_sort_nor);
		normalIcons.add(R.drawable.tab_score_shop_nor);
		normalIcons.add(R.drawable.tab_story_nor);
		normalIcons.add(R.drawable.tab_my_center_nor);

		selectedIcons = new ArrayList<Integer>();
		selectedIcons.add(R.drawable.tab_index_sel);
		selectedIcons.add(R.drawable.tab_sort_sel);
		selectedIcons.add(R.drawable.tab_score_shop_sel);
		selectedIcons.add(R.drawable.tab_story_sel);
		selectedIcons.add(R.drawable.tab_my_center_sel);
	}

	@Override
	public void onClick(View v) {

		int index = indexOfView(v);
		
		// Clicking the tab that is already selected re-checks it and returns without notifying,
		// because a CheckBox toggles itself off when clicked. Tab 4 while logged out is the
		// exception.
		if(index == selectedIndex){
			if (index == 4 && !AppSession.isLoggedIn()) {
				// 未登录时再次点击个人中心，仍交给监听者处理
				checkBoxes.get(index).setChecked(false);
			}else{
				checkBoxes.get(index).setChecked(true);
				return;
			}
		}
		selectTab(index);
		listener.onTabSelected(selectedIndex);
	}
	
	/**
	 * Records the index first. For tab 4 while logged out, it only unchecks that box and leaves
	 * the other boxes and all icons unchanged. Because selectedIndex still becomes 4, the next
	 * click on tab 4 goes through the reselect branch in onClick. Otherwise only the chosen box is
	 * checked and given its selected icon, and every other box gets its normal icon. For example,
	 * selectTab(2) checks box 2 with tab_score_shop_sel and resets boxes 0, 1, 3 and 4.
	 */
	public void selectTab(int index){
		selectedIndex = index;
		if (index == 4 && !AppSession.isLoggedIn()) {
			checkBoxes.get(index).setChecked(false);
		}else{
			for (int i = 0, size = checkBoxes.size(); i < size; i++) {
				checkBoxes.get(i).setChecked(selectedIndex == i ? true : false);
				checkBoxes.get(i).setCompoundDrawablesWithIntrinsicBounds(
						null,
						selectedIndex == i ? getContext().getResources()
								.getDrawable(selectedIcons.get(i))
								: getContext().getResources().getDrawable(normalIcons.get(i)),
						null, null);
			}
		}
	}

	/**
	 * Compares by identity and returns -1 when v is none of the five boxes.
	 */
	private int indexOfView(View v) {
		for (int i = 0; i < checkBoxes.size(); i++) {
			if (checkBoxes.get(i) == v)
				return i;
		}
		return -1;
	}

	/**
	 * Replaces the Activity listener that was set during construction.
	 */
	public void setOnTabSelectListener(TabSelectListener listener) {
		this.listener = listener;
	}

	public interface TabSelectListener {
		public void onTabSelected(int index);
	}

}

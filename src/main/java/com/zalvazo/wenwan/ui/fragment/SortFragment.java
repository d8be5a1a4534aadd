/*
 * Shows a two-level category browser, with top-level categories in a left list and the chosen
 * category's children in a right grid, both filled from the ProductSortManager singleton. Cached
 * lists are used when present. Otherwise the fragment passes its handler to the manager, requests
 * a load, and fills the views later in refreshCategories. The waitingForCategories flag tells
 * refreshCategories which list the pending result is for.
 */
package com.zalvazo.wenwan.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ListView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ProductSort;
import com.zalvazo.wenwan.ui.state.CategoryFilter;
import com.zalvazo.wenwan.ui.fragment.adapter.ProductSortManager;
import com.zalvazo.wenwan.ui.fragment.adapter.SortLeftAdapter;
import com.zalvazo.wenwan.ui.fragment.adapter.SortRightAdapter;
import com.zalvazo.wenwan.ui.goods.ProductListActivity;
import com.zalvazo.wenwan.util.LoadingDialog;

import java.util.List;

public class SortFragment extends Fragment implements OnClickListener, OnItemClickListener {

	@SuppressLint("HandlerLeak")
	private Handler handler = new SortHandler(this);
	/**
	 * True while the left list is still awaited, so the next refreshCategories fills the left list
	 * rather than the right grid.
	 */
	private boolean waitingForCategories;
	private List<ProductSort> categories;
	private List<ProductSort> subCategories;
	private SortLeftAdapter leftAdapter;
	private SortRightAdapter rightAdapter;
	private ListView leftListView;
	private GridView rightGridView;

	/** 加载进度条 */
	public LoadingDialog loadingDialog;

	public static SortFragment newInstance() {
		return new SortFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.sort_layout, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		init();
	}

	/**
	 * Views and adapters must exist before loadCategories, since it writes straight into both
	 * adapters.
	 */
	private void init() {
		initViews();
		loadCategories();
	}

	private void initViews() {
		loadingDialog = new LoadingDialog(getActivity(), R.style.MyProgressDialog,
				getString(R.string.loading));

		leftListView = (ListView) getView().findViewById(R.id.sort_left_listview);
		rightGridView = (GridView) getView().findViewById(R.id.sort_right_gridview);
		leftListView.setOnItemClickListener(this);
		rightGridView.setOnItemClickListener(this);

		leftAdapter = new SortLeftAdapter();
		leftListView.setAdapter(leftAdapter);
		rightAdapter = new SortRightAdapter();
		rightGridView.setAdapter(rightAdapter);
	}

	private void loadCategories() {
		categories = ProductSortManager.getInstance().getSubSorts();
		// A null or empty cache means nothing is loaded yet, so the manager is asked to load and
		// given the handler to report back through.
		if (categories == null || categories.size() == 0) {
			waitingForCategories = true;
			ProductSortManager.getInstance().setHandler(handler).loadSorts();
		} else {
			waitingForCategories = false;
			leftAdapter.setSorts(categories);
			// With a filled cache the first entry is selected without checking isSub, and the
			// right grid shows whatever getSorts holds.
			leftAdapter.select(0);
			subCategories = ProductSortManager.getInstance().getSorts();
			rightAdapter.setSorts(subCategories);
		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.sort_left_listview:
			onLeftCategoryClick(position);
			leftAdapter.select(position);
			break;

		case R.id.sort_right_gridview:
			onRightCategoryClick(position);
			break;
		}
	}

	final void refreshCategories() {
		// When waiting, the left list is refilled and selectFirstCategory may start the right-side
		// load. Otherwise the result belongs to the right grid.
		if (waitingForCategories) {
			categories = ProductSortManager.getInstance().getSubSorts();
			leftAdapter.setSorts(categories);

			selectFirstCategory();
		} else {
			subCategories = ProductSortManager.getInstance().getSorts();
			rightAdapter.setSorts(subCategories);
		}
	}

	/** 选择第一级分类 */
	private void selectFirstCategory() {
		if (categories == null || categories.size() == 0) {
			return;
		}

		String id = categories.get(0).getCategoryId();
		// The flag is cleared only when the first entry has children. If it has none, the flag
		// stays true and no subcategory load is requested.
		if ("1".equals(categories.get(0).getIsSub())) {
			leftAdapter.select(0);
			waitingForCategories = false;
			ProductSortManager.getInstance().setHandler(handler).loadSubSorts(id);
		}
	}

	/** 第一级分类点击后 */
	private void onLeftCategoryClick(int position) {
		String id = categories.get(position).getCategoryId();

		if ("1".equals(categories.get(position).getIsSub())) {

			leftAdapter.select(position);
			// Clearing the flag routes the coming refresh to the right grid.
			waitingForCategories = false;

			ProductSortManager.getInstance().setHandler(handler).loadSubSorts(id);
		} else {

			// The id reaches the product list through the shared CategoryFilter query, not through
			// the intent.
			CategoryFilter.getInstance().getQuery().setCategoryId(id);

			startActivity(new Intent(getActivity(), ProductListActivity.class));
		}
	}

	/** 右侧分类点击后 */
	private void onRightCategoryClick(int position) {
		ProductSort category = subCategories.get(position);
		if ("1".equals(category.getIsSub())) {

			// Categories with children open a separate screen, passing the name and id as the
			// extras "name" and "id".
			Intent intent = new Intent(getActivity(), SubCategoryActivity.class);
			intent.putExtra("name", category.getCategoryName());
			intent.putExtra("id", category.getCategoryId());
			startActivity(intent);
		} else {

			CategoryFilter.getInstance().getQuery().setCategoryId(category.getCategoryId());

			startActivity(new Intent(getActivity(), ProductListActivity.class));
		}
	}
}

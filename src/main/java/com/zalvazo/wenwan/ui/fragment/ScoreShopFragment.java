/*
 * Lists score-shop products in a pull-to-refresh grid whose data comes from ScoreShopManager. Once
 * the activity is created, it builds the grid and adapter, then either shows the list it already
 * holds or asks the manager for products with an empty id. Pulling down calls refresh with the
 * first cached product id, and pulling up calls loadMore with the last one. Results come back
 * through the handler; onProductsLoaded ends the refresh animation and replaces the list that both
 * the adapter and item taps use.
 */
package com.zalvazo.wenwan.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ProductItem;
import com.zalvazo.wenwan.ui.fragment.adapter.ScoreProductAdapter;
import com.zalvazo.wenwan.ui.fragment.adapter.ScoreShopManager;
import com.zalvazo.wenwan.ui.goods.ScoreProductDetailActivity;
import com.zalvazo.wenwan.ui.view.gridview.PullToRefreshBase;
import com.zalvazo.wenwan.ui.view.gridview.PullToRefreshGridView;
import com.zalvazo.wenwan.util.LoadingDialog;

import java.util.List;

public class ScoreShopFragment extends Fragment implements OnItemClickListener, PullToRefreshBase.OnRefreshListener {
	@SuppressLint("HandlerLeak")
	private Handler handler = new ScoreShopHandler(this);

	/**
	 * Set only in onProductsLoaded, so it is null until the first load arrives. It survives when
	 * the view is rebuilt on the same instance.
	 */
	private List<ProductItem> products;

	private GridView productGrid;
	private ScoreProductAdapter adapter;

	/** 刷新 */
	private PullToRefreshGridView refreshGrid;

	/** 加载进度条 */
	public LoadingDialog loadingDialog;

	public static ScoreShopFragment newInstance() {
		return new ScoreShopFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.score_shop_layout, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		init();
	}

	private void init() {
		initViews();
		loadProducts();
	}

	private void initViews() {
		// Public and created for each new view; nothing in this class shows or dismisses it.
		loadingDialog = new LoadingDialog(getActivity(), R.style.MyProgressDialog,getString(R.string.loading));
		refreshGrid = (PullToRefreshGridView) getView().findViewById(R.id.scoreshop_gridview);
		productGrid = (GridView) refreshGrid.getRefreshableView();
		productGrid.setOnItemClickListener(this);
		refreshGrid.setOnRefreshListener(this);
		// The empty view is attached before the adapter, so the grid shows the scoreshop_list_null
		// text while no products are loaded.
		addEmptyView();
		adapter = new ScoreProductAdapter();
		productGrid.setAdapter(adapter);
	}
	
	private void addEmptyView() {
		TextView empty = new TextView(getActivity());
		empty.setGravity(Gravity.CENTER);
		empty.setText(R.string.scoreshop_list_null);
		
		refreshGrid.setEmptyView(empty);
	}

	private void loadProducts() {
		// On first creation the list is null and products are requested. If the view is rebuilt on
		// an instance that already has products, the adapter gets them without a new request.
		if (products == null || products.size() == 0) {
			ScoreShopManager.getInstance().setHandler(handler).loadMore("");
		} else {
			adapter.setProducts(products);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getActivity(), ScoreProductDetailActivity.class);
		// position is used directly as an index into products, so this works only while products
		// is the same list last given to the adapter.
		intent.putExtra("id", products.get(position).getProductId());
		startActivity(intent);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Pull-down passes the newest cached id and pull-up the oldest, so the manager knows which
		// end of its list to extend.
		String firstProductId = ScoreShopManager.getInstance().getFirstProductId();
		ScoreShopManager.getInstance().setHandler(handler).refresh(firstProductId);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		String lastProductId = ScoreShopManager.getInstance().getLastProductId();
		ScoreShopManager.getInstance().setHandler(handler).loadMore(lastProductId);
	}

	/**
	 * Package-private so the handler can call it. It takes the manager's current list instead of a
	 * result argument, so the grid always mirrors the manager's cache.
	 */
	final void onProductsLoaded() {
		stopRefreshing();

		products = ScoreShopManager.getInstance().getProducts();
		adapter.setProducts(products);
	}

	/**
	 * Ends the pull-to-refresh animation. onProductsLoaded calls it, and other code in the package
	 * can call it to end a refresh without new data.
	 */
	final void stopRefreshing() {
		refreshGrid.onRefreshComplete();
	}
}

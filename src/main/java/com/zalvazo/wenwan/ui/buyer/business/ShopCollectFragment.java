/*
 * Shows the collected shops in a pull-to-refresh list, and switches to an empty panel when nothing
 * is collected. Data lives in the ShopCollectManager singleton: the first display uses its cached
 * list or requests a load, and pull-down and pull-up page from its first and last ids. Replies
 * arrive on the handler built with this fragment, and reloadShops re-reads the cache and redraws.
 * A long press stores the row's index and opens a confirm dialog; deleteShop removes the entry at
 * that index and redraws.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ShopCollect;
import com.zalvazo.wenwan.ui.shop.ShopActivity;
import com.zalvazo.wenwan.ui.shop.api.ShopCollectManager;
import com.zalvazo.wenwan.ui.xlistview.XListView;
import com.zalvazo.wenwan.util.LoadingDialog;

import java.util.Date;
import java.util.List;

public class ShopCollectFragment extends Fragment implements AdapterView.OnItemLongClickListener, XListView.OnRefreshListener {

	private XListView listView;

	private LinearLayout emptyLayout;

	private TextView emptyText;

	private ShopCollectAdapter adapter;

	private List<ShopCollect> shops;

	@SuppressLint("HandlerLeak")
	Handler handler = new ShopCollectHandler(this);

	/**
	 * Created in initViews, so it is null until onActivityCreated has run.
	 */
	public LoadingDialog loadingDialog;

	public static ShopCollectFragment newInstance() {
		return new ShopCollectFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Shares the product collection layout, which is why the view ids below carry product
		// names.
		return inflater.inflate(R.layout.collect_product, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs here because initViews reads views through getView(), which exists only after
		// onCreateView.
		init();
	}

	private void init() {
		initViews();
		loadShops();
	}

	private void initViews() {
		loadingDialog = new LoadingDialog(getActivity(), R.style.MyProgressDialog, getString(R.string.loading));
		listView = (XListView) getView().findViewById(R.id.product_listview);
		emptyLayout = (LinearLayout) getView().findViewById(R.id.listview_data_isnull);
		emptyText = (TextView) getView().findViewById(R.id.listview_data_isnull_textview);
		// Turns on pull-up so that onLoadMore can fire.
		listView.setPullLoadEnable(true);
		listView.setOnRefreshListener(this);
		listView.setOnItemLongClickListener(this);
		adapter = new ShopCollectAdapter(handler);
		listView.setAdapter(adapter);
		refreshTime();
	}

	/**
	 * With a cached list the adapter is filled directly. With none, a load with an empty id is
	 * requested, and the result comes back through the handler.
	 */
	private void loadShops() {
		shops = ShopCollectManager.getInstance().getCollects();
		if (shops == null || shops.size() == 0) {
			ShopCollectManager.getInstance().setHandler(handler).loadNextCollects("");
			return;
		}
		adapter.setShops(shops);
	}

	private void refreshTime() {
		listView.stopRefresh();
		listView.stopLoadMore();
		// Uses a fixed label prefix followed by the current local time, after both loading
		// indicators are stopped.
		listView.setRefreshTime("最近更新:" + new Date().toLocaleString());
	}

	protected void openShop(ShopCollect collect) {
		Intent intent = new Intent(getActivity(), ShopActivity.class);
		// The shop screen receives the shop id under the key "id".
		intent.putExtra("id", collect.getShopId());
		startActivity(intent);
	}

	/**
	 * Each reply replaces shops with the manager's current list before it is shown.
	 */
	final void reloadShops() {
		refreshTime();
		shops = ShopCollectManager.getInstance().getCollects();
		showShops(shops);
	}

	/**
	 * Null or empty shows the shop-specific empty message and hides the list; otherwise the panel
	 * is hidden and the adapter rebound.
	 */
	private void showShops(List<ShopCollect> shops) {
		if (shops == null || shops.size() == 0) {
			listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			emptyText.setText(R.string.shop_collect_null);
			return;
		}
		emptyLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		adapter.setShops(shops);
	}

	@Override
	public void onRefresh() {
		// Refresh pages from the manager's first id and load-more from its last id.
		String firstId = ShopCollectManager.getInstance().getFirstId();
		ShopCollectManager.getInstance().setHandler(handler).refreshCollects(firstId);
	}

	@Override
	public void onLoadMore() {
		String lastId = ShopCollectManager.getInstance().getLastId();
		ShopCollectManager.getInstance().setHandler(handler).loadNextCollects(lastId);
	}

	/**
	 * An index into shops, stored by showDeleteDialog and consumed by deleteShop.
	 */
	private int position;

	/**
	 * Removes whatever entry sits at the stored index, so the list must be unchanged since the
	 * dialog was opened.
	 */
	final void deleteShop() {
		shops.remove(position);
		showShops(shops);
	}

	private void showDeleteDialog(final int position) {
		// A null list or an index outside shops shows no dialog. For example, a press at list
		// position 0 arrives here as -1.
		if (shops == null || position < 0 || position >= shops.size()) {
			return;
		}
		this.position = position;
		final ShopCollect shop = shops.get(position);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// Not cancellable; the positive listener gets this fragment and the shop object.
		builder.setMessage(R.string.sure_del).setCancelable(false)
				.setPositiveButton(R.string.be_sure, new ShopCollectDeleteListener(this, shop))
				.setNegativeButton(R.string.be_cancle, new ShopCollectCancelListener(this));

		builder.create().show();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Shifts the list position down by one, so position 1 becomes shops index 0. The range
		// check happens inside showDeleteDialog, and the click is never reported as consumed.
		showDeleteDialog(position - 1);
		return false;
	}
}

/*
 * Shows the collected products from the shared CollectManager singleton in a pull-to-refresh list,
 * and swaps in an empty-state panel when there are none. On start it reuses the manager's cached
 * list, or asks the manager to load if the cache is empty. Pulling down or up asks for items
 * around the manager's first or last id. Results go to the handler built with this fragment, and
 * reloadProducts re-reads the cache and redraws. A long press remembers an index and opens a
 * confirm dialog, and deleteProduct later removes the entry at that remembered index.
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
import com.zalvazo.wenwan.entity.ProductItem;
import com.zalvazo.wenwan.ui.goods.ProductDetailActivity;
import com.zalvazo.wenwan.ui.goods.business.CollectManager;
import com.zalvazo.wenwan.ui.xlistview.XListView;
import com.zalvazo.wenwan.util.LoadingDialog;

import java.util.Date;
import java.util.List;

public class ProductCollectFragment extends Fragment implements AdapterView.OnItemLongClickListener, XListView.OnRefreshListener {

	private XListView listView;

	private LinearLayout emptyLayout;

	private TextView emptyText;

	private ProductAdapter adapter;

	private List<ProductItem> products;

	/**
	 * The same handler is given to the adapter and, as the callback target, to every manager
	 * request, so all replies reach this fragment through it.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new ProductCollectHandler(this);

	/**
	 * Built in initViews, so it stays null until onActivityCreated has run.
	 */
	public LoadingDialog loadingDialog;

	public static ProductCollectFragment newInstance() {
		return new ProductCollectFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.collect_product, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Setup runs here and not in onCreateView because initViews looks up views through
		// getView(), which is only set once onCreateView has returned.
		init();
	}

	private void init() {
		initViews();
		loadProducts();
	}

	private void initViews() {
		loadingDialog = new LoadingDialog(getActivity(), R.style.MyProgressDialog, getString(R.string.loading));
		listView = (XListView) getView().findViewById(R.id.product_listview);
		emptyLayout = (LinearLayout) getView().findViewById(R.id.listview_data_isnull);
		emptyText = (TextView) getView().findViewById(R.id.listview_data_isnull_textview);
		// Enabling pull-up is what lets onLoadMore fire from this list.
		listView.setPullLoadEnable(true);
		listView.setOnRefreshListener(this);
		adapter = new ProductAdapter(handler);
		listView.setAdapter(adapter);
		listView.setOnItemLongClickListener(this);
		// Also resets the refresh and load-more indicators and stamps the current time.
		refreshTime();
	}

	/**
	 * Only a non-empty cache reaches the adapter here; the empty panel is never toggled in this
	 * method, only in showProducts.
	 */
	private void loadProducts() {
		products = CollectManager.getInstance().getCollects();
		if (products == null || products.size() == 0) {
			// An empty cache starts a load with an empty id and returns at once; the list stays as
			// it is until the handler's reply arrives.
			CollectManager.getInstance().setCallback(handler).loadMore("");
			return;
		}
		adapter.setProducts(products);
	}

	void openDetail(ProductItem product) {
		Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
		// The detail screen receives the product id under the key "id".
		intent.putExtra("id", product.getProductId());
		startActivity(intent);
	}

	private void refreshTime() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(getActivity().getString(R.string.recently_updated) + new Date().toLocaleString());
	}

	/**
	 * Stops the indicators first, then replaces products with whatever getCollects returns now.
	 */
	final void reloadProducts() {
		refreshTime();
		products = CollectManager.getInstance().getCollects();
		showProducts(products);
	}

	/**
	 * A null or empty list hides the list view and shows the panel with the product-specific empty
	 * message; otherwise it does the reverse and rebinds the adapter.
	 */
	private void showProducts(List<ProductItem> products) {
		if (products == null || products.size() == 0) {
			listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			emptyText.setText(R.string.product_collect_null);
			return;
		}
		emptyLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		adapter.setProducts(products);
	}

	@Override
	public void onRefresh() {
		// Refresh is keyed on the manager's first id and load-more on its last id, so the two
		// gestures page from opposite ends of the cached list.
		String firstId = CollectManager.getInstance().getFirstId();
		CollectManager.getInstance().setCallback(handler).refresh(firstId);
	}

	@Override
	public void onLoadMore() {
		String lastId = CollectManager.getInstance().getLastId();
		CollectManager.getInstance().setCallback(handler).loadMore(lastId);
	}

	/**
	 * Holds an index into products, not a list view position. It is set by showDeleteDialog and
	 * read by deleteProduct.
	 */
	private int position;

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// List view positions run one ahead of indexes in products, so a press at position 3 maps
		// to products.get(2).
		int index = position - 1;
		// Position 0, a position past the end, or a list that is not loaded yet is ignored without
		// showing a dialog.
		if (products == null || index < 0 || index >= products.size()) {
			return false;
		}
		showDeleteDialog(index);
		// Returns false even after the dialog opens, so the long click is not reported as
		// consumed.
		return false;
	}

	/**
	 * Removes the entry at the index stored by the last showDeleteDialog call. This relies on
	 * products not having been replaced or shortened since then.
	 */
	protected void deleteProduct() {
		products.remove(position);
		showProducts(products);
	}

	private void showDeleteDialog(final int position) {
		// The index is stored before the dialog is built. The positive listener is handed the
		// product itself and this fragment.
		this.position = position;
		final ProductItem product = products.get(position);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// The dialog cannot be cancelled, so it only closes through one of its two buttons.
		builder.setMessage(R.string.sure_del).setCancelable(false)
				.setPositiveButton(R.string.be_sure, new ProductCollectDeleteListener(this, product))
				.setNegativeButton(R.string.be_cancle, new ProductCollectCancelListener(this));

		builder.create().show();
	}
}

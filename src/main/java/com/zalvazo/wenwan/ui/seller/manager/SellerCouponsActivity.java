/*
 * Shows the shop's coupons, which are held by the SellerCouponsManager singleton, in a
 * pull-to-refresh XListView. On create it starts a first load only when the manager holds no
 * coupons; otherwise it draws the cached list at once. Pulling down refreshes from the first
 * cached coupon id, and reaching the bottom loads more from the last id. Each request first
 * registers this activity's handler as the manager's callback. refreshList is the shared redraw
 * step: it ends both list indicators and switches between the list and the empty view. A
 * successful return from AddCouponsActivity triggers the same refresh as a pull.
 */
package com.zalvazo.wenwan.ui.seller.manager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.seller.SellerCouponsItem;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.seller.manager.business.SellerCouponsAdapter;
import com.zalvazo.wenwan.ui.seller.manager.business.SellerCouponsManager;
import com.zalvazo.wenwan.ui.xlistview.XListView;
import com.zalvazo.wenwan.util.LoadingDialog;

import java.util.Date;
import java.util.List;

/**
 * 店铺优惠券
 */
public class SellerCouponsActivity extends BaseActivity implements XListView.OnRefreshListener {

	public LoadingDialog progressDialog;
	private XListView listView;
	private View emptyView;
	private SellerCouponsAdapter adapter;

	@SuppressLint("HandlerLeak")
	private Handler handler = new SellerCouponsHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seller_coupons);
		progressDialog = new LoadingDialog(this, R.style.MyProgressDialog, getString(R.string.loading));
		listView = (XListView) findViewById(R.id.coupons_listview);
		listView.setPullLoadEnable(true);
		listView.setOnRefreshListener(this);
		adapter = new SellerCouponsAdapter();
		listView.setAdapter(adapter);
		emptyView = findViewById(R.id.listview_data_isnull);

		List<SellerCouponsItem> coupons = SellerCouponsManager.getInstance().getCoupons();
		// The coupon cache lives in the singleton and outlives this activity, so reopening the
		// screen shows the old list without a request. Only a null or empty cache starts a load,
		// and that load passes an empty id.
		if (coupons == null || coupons.size() == 0) {
			SellerCouponsManager.getInstance().setCallback(handler).loadMore("");
		} else {
			refreshList();
		}
	}

	/**
	 * Clears both XListView spinners before redrawing, so a finished request never leaves the
	 * header or footer in its loading state. When the cache is null or empty, the list is hidden
	 * and the adapter is not touched, so it keeps whatever items it had before.
	 */
	final void refreshList() {
		listView.stopRefresh();
		listView.stopLoadMore();
		// Date.toLocaleString formats the current time in the device locale, and the result is
		// appended to the "recently updated" label.
		listView.setRefreshTime(getString(R.string.recently_updated) + new Date().toLocaleString());
		List<SellerCouponsItem> coupons = SellerCouponsManager.getInstance().getCoupons();
		boolean empty = coupons == null || coupons.size() == 0;
		emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
		listView.setVisibility(empty ? View.GONE : View.VISIBLE);
		if (!empty) {
			adapter.setItems(coupons);
		}
	}

	public void addCouponsClick(View view) {
		// Request code 251 must match the check in onActivityResult, or a newly added coupon will
		// not trigger a refresh.
		startActivityForResult(new Intent(this, AddCouponsActivity.class), 251);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 251 && resultCode == RESULT_OK) {
			// Reuses the pull-down path, so the manager is asked for data relative to the first
			// cached coupon, just as when the user pulls the list.
			onRefresh();
		}
	}

	@Override
	public void onRefresh() {
		String couponId = SellerCouponsManager.getInstance().getFirstCouponId();
		SellerCouponsManager.getInstance().setCallback(handler).refresh(couponId);
	}

	@Override
	public void onLoadMore() {
		String couponId = SellerCouponsManager.getInstance().getLastCouponId();
		SellerCouponsManager.getInstance().setCallback(handler).loadMore(couponId);
	}
}

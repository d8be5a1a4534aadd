/*
 * Shows the seller's customers, held by the CustomerManager singleton, in a pull-to-refresh
 * XListView. Once the activity exists, the views are built and the cached customers are shown. If
 * the cache is null or empty, the first page is requested with an empty order number instead.
 * Refresh and load-more pass the first or last order number as the cursor and re-register this
 * fragment's handler as the singleton's callback each time. refreshUi rereads the whole list, and
 * onDestroy detaches the handler.
 */
package com.zalvazo.wenwan.ui.seller.manager.business;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.seller.CustomerItem;
import com.zalvazo.wenwan.ui.xlistview.XListView;
import com.zalvazo.wenwan.util.LoadingDialog;

import java.util.Date;
import java.util.List;

public class CustomerCenterFragment extends Fragment implements AdapterView.OnItemClickListener, XListView.OnRefreshListener{

	public LoadingDialog loadingDialog;
	private XListView listView;
	private CustomerAdapter adapter;
	private LinearLayout emptyView;
	@SuppressLint("HandlerLeak")
	private Handler handler = new CustomerCenterHandler(this);
	private List<CustomerItem> customers;
	
	public static CustomerCenterFragment newInstance() {
		return new CustomerCenterFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.customer_manager_center, container, false);
	}

	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
	}

	/**
	 * initViews must run first, because loadCachedData writes into the adapter it creates.
	 */
	private void initData(){
		initViews();
		loadCachedData();
	}
	
	private void initViews() {
		loadingDialog = new LoadingDialog(getActivity(), R.style.MyProgressDialog, getString(R.string.loading));
		listView = (XListView) getView().findViewById(R.id.customer_listview);
		listView.setPullLoadEnable(true);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		adapter = new CustomerAdapter();
		listView.setAdapter(adapter);
		emptyView = (LinearLayout) getView().findViewById(R.id.listview_data_isnull);
		updateRefreshTime();
	}
	
	private void loadCachedData(){
		customers = CustomerManager.getInstance().getCustomers();
		// On this path the empty view stays as laid out; visibility changes only when refreshUi
		// runs.
		if (customers == null || customers.size() == 0) {
			CustomerManager.getInstance().setCallback(handler).loadMore("");
		} else {
			adapter.setCustomers(customers);
		}
	}

	private void updateRefreshTime(){
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(getString(R.string.recently_updated) + new Date().toLocaleString());
	}

	@Override public void onDestroy() {
		// 不再让单例持有已销毁界面的Handler，迟到的结果只留在CustomerManager里
		if (CustomerManager.getInstance().callback == handler) {
			CustomerManager.getInstance().setCallback(new Handler());
		}
		super.onDestroy();
	}
	
	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int trueIndex = position - 1;
	}
	
	@Override public void onRefresh() {
		String orderNo = CustomerManager.getInstance().getFirstOrderNo();
		CustomerManager.getInstance().setCallback(handler).refresh(orderNo);
	}

	@Override public void onLoadMore() {
		String orderNo = CustomerManager.getInstance().getLastOrderNo();
		CustomerManager.getInstance().setCallback(handler).loadMore(orderNo);
	}
	
	/**
	 * Stops both indicators before rereading the list, so they end whether or not any customers
	 * are returned.
	 */
	final void refreshUi() {
		updateRefreshTime();
		customers = CustomerManager.getInstance().getCustomers();
		if (customers == null || customers.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			adapter.setCustomers(customers);
		}
	}
}

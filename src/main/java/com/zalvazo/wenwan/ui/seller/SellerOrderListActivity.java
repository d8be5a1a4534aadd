/*
 * Shows the seller's orders in a pull-to-refresh list, filtered by a state code and a search
 * keyword. Each load goes through the shared SellerOrderManager with this activity's handler set.
 * showOrders then reads the manager's list into the adapter, or shows the empty view. Switching
 * state or searching clears the cached orders and loads from an empty order number. Pull-down
 * passes the first cached order number and load-more passes the last.
 */
package com.zalvazo.wenwan.ui.seller;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.seller.SellerOrderItem;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.seller.story.SellerOrderAdapter;
import com.zalvazo.wenwan.ui.seller.story.SellerOrderManager;
import com.zalvazo.wenwan.ui.xlistview.XListView;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SellerOrderListActivity extends BaseActivity implements AdapterView.OnItemClickListener,
		RadioGroup.OnCheckedChangeListener, XListView.OnRefreshListener {

	private XListView listView;
	private SellerOrderAdapter adapter;
	private LinearLayout emptyView;
	private List<SellerOrderItem> orders;
	private RadioGroup stateGroup;
	/**
	 * Defaults to 1, the code the to-be-processed button sets, so the first load matches that
	 * choice.
	 */
	private int stateFilter = 1;
	private String keyword;
	private EditText searchEdit;

	public LoadingDialog loadingDialog;

	@SuppressLint("HandlerLeak")
	private Handler handler = new SellerOrderListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seller_order_list_layout);
		initViews();
	}

	private void initViews() {
		loadingDialog = new LoadingDialog(this, R.style.MyProgressDialog, getString(R.string.loading));
		emptyView = (LinearLayout) findViewById(R.id.listview_data_isnull);
		searchEdit = (EditText) findViewById(R.id.search_edit);

		listView = (XListView) findViewById(R.id.order_list_listview);
		listView.setPullLoadEnable(true);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		adapter = new SellerOrderAdapter();
		listView.setAdapter(adapter);

		stateGroup = (RadioGroup) findViewById(R.id.seller_state_radiogroup);
		stateGroup.setOnCheckedChangeListener(this);
		resetList();

		loadOrders();
	}

	/**
	 * Clears the keyword and the search box, so the first load has no text filter and starts from
	 * an empty order number.
	 */
	private void loadOrders() {
		keyword = "";
		searchEdit.setText("");
		SellerOrderManager.getInstance().setHandler(handler).loadNextOrders("", stateFilter, keyword);
	}

	private void resetList() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(getString(R.string.recently_updated) + new Date().toLocaleString());
	}

	/**
	 * Stops both loading indicators first. A null or empty manager list shows the empty view and
	 * leaves the adapter's current rows untouched.
	 */
	final void showOrders() {
		resetList();
		orders = SellerOrderManager.getInstance().getOrders();
		if (orders == null || orders.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			adapter.setOrders(orders);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, SellerOrderDetailActivity.class);
		// Positions run one ahead of the orders list, so tapping position 1 opens orders.get(0).
		intent.putExtra("order_no", orders.get(position - 1).getOrderNo());
		startActivity(intent);
	}

	@Override
	public void onRefresh() {
		// Pull-down calls loadOrders with the first cached order number, while load-more calls
		// loadNextOrders with the last one.
		String orderNo = SellerOrderManager.getInstance().getFirstOrderNo();
		SellerOrderManager.getInstance().setHandler(handler).loadOrders(orderNo, stateFilter, keyword);
	}

	@Override
	public void onLoadMore() {
		String orderNo = SellerOrderManager.getInstance().getLastOrderNo();
		SellerOrderManager.getInstance().setHandler(handler).loadNextOrders(orderNo, stateFilter, keyword);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkId) {
		// An unmatched id leaves stateFilter unchanged, but the list still reloads.
		switch (checkId) {
		case R.id.state_to_be_processed:
			stateFilter = 1;
			break;
		case R.id.state_non_payment:
			stateFilter = 0;
			break;
		case R.id.state_goods:
			stateFilter = 2;
			break;
		case R.id.state_complete:
			stateFilter = 3;
			break;
		case R.id.state_close:
			stateFilter = 5;
			break;
		}
		reloadOrders();
	}

	private void reloadOrders() {
		// Both the manager's cache and the adapter are emptied before loading, so rows from the
		// previous filter do not stay visible while the new page loads.
		SellerOrderManager.getInstance().clearOrders();
		adapter.setOrders(new ArrayList<SellerOrderItem>());
		SellerOrderManager.getInstance().setHandler(handler).loadNextOrders("", stateFilter, keyword);
	}

	@Override
	public void finish() {
		// The manager is a singleton, so without this its orders would carry over into the next
		// opening of this screen; the launching intent is returned with RESULT_OK.
		SellerOrderManager.getInstance().clearOrders();
		setResult(RESULT_OK, getIntent());
		super.finish();
	}

	public void searchOrderClick(View view) {
		keyword = searchEdit.getText().toString();
		// An entry that StringUtils.isEmpty reports as empty becomes "", and the reload keeps the
		// current state filter.
		if (StringUtils.isEmpty(keyword))
			keyword = "";
		reloadOrders();
	}

}

/*
 * Shows the user's orders in a pull-to-refresh XListView, filtered by five mutually exclusive
 * state checkboxes. All loading goes through the OrderManager singleton with this screen's handler
 * bound, and the order list lives in that manager. showOrders copies the manager's list into the
 * adapter. Pull-down refresh sends the first loaded order number, load-more sends the last one,
 * and changing the filter clears the list and loads again from an empty order number. Leaving the
 * screen clears the shared list.
 */
package com.zalvazo.wenwan.ui.order;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.pay.PayManager;
import com.zalvazo.wenwan.entity.OrderItem;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.fragment.adapter.OrderCountManager;
import com.zalvazo.wenwan.ui.order.flow.OrderListAdapter;
import com.zalvazo.wenwan.ui.order.flow.OrderManager;
import com.zalvazo.wenwan.ui.xlistview.XListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderListActivity extends BaseActivity implements AdapterView.OnItemClickListener,XListView.OnRefreshListener {

	public LoadingDialog progressDialog;// 旋转进度框

	private XListView listView;// 列表控件
	private OrderListAdapter adapter;// 列表适配器
	/**
	 * This is the manager's list as last shown; onItemClick indexes into it.
	 */
	private List<OrderItem> orderItems;// 列表项目
	private List<CheckBox> stateCheckBoxes;// 订单状态筛选

	/**
	 * This is an index into stateCheckBoxes, 0 to 4 in the order they are added in initViews, and
	 * the same numbering as the "position" extra.
	 */
	private int selectedIndex;// 选中栏目

	private LinearLayout emptyLayout;

	/**
	 * An empty string means no state filter, as used for the "all" checkbox.
	 */
	private String stateFilter = "";// 状态筛选

	@SuppressLint("HandlerLeak")
	Handler handler = new OrderListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_list_layout);
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		initViews(); // 初始化界面
		loadOrders(); // 加载订单
	}

	/**
	 * 初始化组件
	 */
	private void initViews() {
		progressDialog = new LoadingDialog(this, R.style.MyProgressDialog,
				getString(R.string.loading));
		listView = (XListView) findViewById(R.id.order_list_listview);
		listView.setPullLoadEnable(true);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		adapter = new OrderListAdapter(this, handler);
		listView.setAdapter(adapter);
		emptyLayout = (LinearLayout) findViewById(R.id.listview_data_isnull);
		updateRefreshTime();
		// The order of these adds fixes the indices: 0 all, 1 no payment, 2 receipt, 3 not
		// commented, 4 closed.
		stateCheckBoxes = new ArrayList<CheckBox>();
		stateCheckBoxes.add((CheckBox) findViewById(R.id.state_all));
		stateCheckBoxes.add((CheckBox) findViewById(R.id.state_no_payment));
		stateCheckBoxes.add((CheckBox) findViewById(R.id.state_receipt));
		stateCheckBoxes.add((CheckBox) findViewById(R.id.state_not_comment));
		stateCheckBoxes.add((CheckBox) findViewById(R.id.state_close));
		for (CheckBox checkBox : stateCheckBoxes) {
			// Clicks arrive in this class's onClick override, which picks the filter by view id.
			checkBox.setOnClickListener(this);// 添加选择功能
		}
	}

	/**
	 * 加载订单
	 */
	private void loadOrders() {
		// For example, a "position" of 2 checks the receipt box and sets the filter to "2"; a
		// missing extra means 0, all orders.
		selectedIndex = getIntent().getIntExtra("position", 0);
		// selectedIndex already equals the value passed here, so only that box is checked and the
		// others keep their layout state.
		setSelectedIndex(selectedIndex);
		switch (selectedIndex) {
		case 0:
			stateFilter = "";
			break;
		case 1:
			stateFilter = "0";
			break;
		case 2:
			stateFilter = "2";
			break;
		case 3:
			stateFilter = "3";
			break;
		case 4:
			stateFilter = "5";
			break;
		}
		// The first page is requested with an empty order number, the same as reloadOrders.
		OrderManager.getInstance().bindHandler(handler).loadMoreOrders("",stateFilter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.state_no_payment:
			applyStateFilter(v, "0");
			break;
		case R.id.state_receipt:
			applyStateFilter(v, "2");
			break;
		case R.id.state_not_comment:
			applyStateFilter(v, "3");
			break;
		case R.id.state_close:
			applyStateFilter(v, "5");
			break;
		case R.id.state_all:
			applyStateFilter(v, "");
			break;
		}
		// The superclass still gets the click after the filter is handled, so its own click
		// handling keeps working.
		super.onClick(v);
	}
	
	private void applyStateFilter(View view, String parameter) {
		// The field is set before reloading, so reloadOrders and later refresh or load-more calls
		// all use the new filter.
		stateFilter = parameter;
		setSelectedIndex(indexOfCheckBox(view));
		reloadOrders();
	}

	final void reloadOrders() {
		// The shared list and the adapter are emptied first, so rows from the previous filter
		// never mix with the new results.
		OrderManager.getInstance().clearOrders();
		adapter.setItems(new ArrayList<OrderItem>());
		OrderManager.getInstance().bindHandler(handler).loadMoreOrders("",stateFilter);
	}

	public void setSelectedIndex(int index) {
		// Clicking a CheckBox toggles it, so clicking the box that is already selected would
		// uncheck it; re-checking it keeps one box on. For any other index, every box is updated
		// so that only the chosen one stays checked.
		if (index == selectedIndex) {
			stateCheckBoxes.get(index).setChecked(true);
		} else {
			selectedIndex = index;
			for (int i = 0; i < stateCheckBoxes.size(); i++) {
				stateCheckBoxes.get(i).setChecked((selectedIndex == i));
			}
		}
	}

	private int indexOfCheckBox(View view) {
		for (int i = 0; i < stateCheckBoxes.size(); i++) {
			// Boxes are matched by identity against the clicked view.
			if (stateCheckBoxes.get(i) == view) {
				return i;
			}
		}
		return -1;
	}

	private void updateRefreshTime() {
		// Both loading indicators are stopped and the time label is refreshed; this runs at setup
		// and every time showOrders runs.
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(new StringBuilder(String.valueOf(getString(R.string.recently_updated))).append(new Date().toLocaleString()).toString());
	}

	/**
	 * 支付订单
	 * 
	 * @param orderItem
	 */
	protected void payOrder(OrderItem orderItem) {
		// The shop name is passed for both of the first two payment arguments, and the result is
		// reported to this screen's handler.
		PayManager.getInstance().bind(OrderListActivity.this, handler)
			.pay(orderItem.getShopName(), orderItem.getShopName(),orderItem.getRealPrice(), orderItem.getOrderNo());
	}

	/**
	 * 确认取消订单
	 * 
	 * @param orderNo
	 */
	void confirmCancel(String orderNo) {
		AlertDialog.Builder builder = new AlertDialog.Builder(OrderListActivity.this);
		builder.setMessage(getString(R.string.order_cancle_be_sure)).setTitle(getString(R.string.dialog_title))
		.setPositiveButton(R.string.be_sure, new DeleteOrderClickListener(this, orderNo))
		.setNegativeButton(R.string.be_cancle,null);
		Dialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * 确认收货
	 * 
	 * @param orderNo
	 */
	final void confirmReceipt(String orderNo) {
		// Sends changeOrder with code 1 for this order, and the reply goes to the bound handler.
		OrderManager.getInstance().bindHandler(handler).changeOrder(orderNo, 1);
	}

	final void showOrders() {
		updateRefreshTime();
		orderItems = OrderManager.getInstance().getOrderItems();
		// With no orders, the empty-state layout replaces the list; otherwise the adapter is given
		// the manager's list.
		if (orderItems == null || orderItems.size() == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			emptyLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			adapter.setItems(orderItems);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		Intent intent = new Intent(OrderListActivity.this,OrderDetailActivity.class);
		// XListView's refresh header takes position 0, so the row at position 1 maps to orderItems
		// index 0.
		intent.putExtra("order_no", orderItems.get(position - 1).getOrderNo());
		startActivity(intent);
	}

	@Override
	public void onRefresh() {
		// Refresh sends the newest loaded order number, while onLoadMore sends the oldest one, so
		// each fetch continues from the matching end of the shared list.
		String orderNo = OrderManager.getInstance().getFirstOrderNo();
		OrderManager.getInstance().bindHandler(handler).refreshOrders(orderNo, stateFilter);
	}

	@Override
	public void onLoadMore() {
		String orderNo = OrderManager.getInstance().getLastOrderNo();
		OrderManager.getInstance().bindHandler(handler).loadMoreOrders(orderNo, stateFilter);
	}

	@Override
	public void finish() {
		// The manager's list is shared, so it is cleared here so the next screen that uses it
		// starts empty.
		OrderManager.getInstance().clearOrders();
		super.finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// When the comment screen returns successfully, the cached order counts are cleared
			// and the list reloads with the current filter.
			case 156:// 订单评论
				OrderCountManager.getInstance().clearOrderCount();
				reloadOrders();
				break;
			}
			super.onActivityResult(requestCode, resultCode, resultData);
		}
	}
}

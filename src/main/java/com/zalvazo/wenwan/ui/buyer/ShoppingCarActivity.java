/*
 * Shows the buyer's shopping cart in a pull-to-refresh list that also loads more pages. Cart data
 * lives in the ShoppingCarManager singleton. This screen, its adapter and the manager share one
 * ShoppingCarHandler. refreshList redraws from the manager's current cart. submitOrder passes a
 * cart item to the order screen through CartSession, and confirmDelete asks the user before
 * removing an item's products.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.entity.ShoppingCarItem;
import com.zalvazo.wenwan.entity.ShoppingCarProduct;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.buyer.business.ShoppingCarAdapter;
import com.zalvazo.wenwan.ui.buyer.business.ShoppingCarManager;
import com.zalvazo.wenwan.ui.order.SubmitOrderActivity;
import com.zalvazo.wenwan.ui.state.CartSession;
import com.zalvazo.wenwan.ui.xlistview.XListView;

import java.util.Date;
import java.util.List;

public class ShoppingCarActivity extends BaseActivity implements XListView.OnRefreshListener {
	public LoadingDialog progressDialog;
	private XListView listView;
	private LinearLayout emptyView;
	private ShoppingCarAdapter cartAdapter;
	@SuppressLint("HandlerLeak")
	Handler handler = new ShoppingCarHandler(this);
	private List<ShoppingCarItem> cartItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shopping_car_layout);
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The cart is reloaded on every resume, so returning from another screen shows current
		// data.
		loadCart();
	}

	private void initViews() {
		progressDialog = new LoadingDialog(this, R.style.MyProgressDialog, getString(R.string.loading));
		emptyView = (LinearLayout) findViewById(R.id.listview_data_isnull);
		listView = (XListView) findViewById(R.id.shopping_car_listview);
		listView.setPullLoadEnable(true);
		listView.setOnRefreshListener(this);

		cartAdapter = new ShoppingCarAdapter(this, handler);
		listView.setAdapter(cartAdapter);
	}

	private void loadCart() {
		// Clearing first means the load fills an empty list instead of appending to items already
		// held.
		ShoppingCarManager.getInstance().clear();
		ShoppingCarManager.getInstance().setHandler(handler).loadMore("");
	}

	final void refreshList() {
		// Both the refresh and the load-more indicators are stopped, whichever one triggered the
		// update.
		updateRefreshTime();
		cartItems = ShoppingCarManager.getInstance().getCart();
		// A null or empty cart shows the placeholder and hides the list. The adapter is left
		// holding its previous items in that case.
		if (cartItems == null || 0 == cartItems.size()) {
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			cartAdapter.setItems(cartItems);
		}
	}

	protected void submitOrder(ShoppingCarItem item) {
		List<ShoppingCarProduct> goods = item.getGoods();
		// Only an item with at least one product can proceed. The score-exchange flag is set false
		// so the order screen handles a normal purchase.
		if (goods != null && goods.size() != 0) {
			CartSession.getInstance().setSelectedItem(item);
			CartSession.getInstance().setScoreExchange(false);
			startActivity(new Intent(this, SubmitOrderActivity.class));
		} else {
			Toast.makeText(AppSession.getContext(), R.string.pleace_select_normal_account, Toast.LENGTH_SHORT).show();
		}
	}

	final void confirmDelete(ShoppingCarItem item) {
		List<ShoppingCarProduct> goods = item.getGoods();
		if (goods != null && 0 != goods.size()) {
			// Joins the cart ids with commas, with no comma before the first. For example, cart
			// ids 12, 15 and 20 give "12,15,20".
			StringBuffer ids = new StringBuffer();
			for (int i = 0; i < goods.size(); ++i) {
				if (0 != i) {
					ids.append(",");
				}
				ids.append(goods.get(i).getCartId());
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			// The ids go to ShoppingCarSubmitListener, so nothing is deleted unless the positive
			// button is pressed. The negative button has no listener and only dismisses the
			// dialog.
			builder.setMessage(getString(R.string.shopcar_delete_be_sure)).setTitle(getString(R.string.dialog_title))
					.setPositiveButton(R.string.be_sure, new ShoppingCarSubmitListener(this, ids))
					.setNegativeButton(R.string.be_cancle, null);

			builder.create().show();
		}
	}

	@Override
	public void onRefresh() {
		// Clears the cached cart and redraws at once, which shows the empty placeholder until the
		// refresh started below returns.
		ShoppingCarManager.getInstance().clear();
		refreshList();
		String firstId = ShoppingCarManager.getInstance().getFirstShopId();
		ShoppingCarManager.getInstance().setHandler(handler).refresh(firstId);
	}

	@Override
	public void onLoadMore() {
		// Load more continues from the last shop id the manager currently holds.
		String lastId = ShoppingCarManager.getInstance().getLastShopId();
		ShoppingCarManager.getInstance().setHandler(handler).loadMore(lastId);
	}

	private void updateRefreshTime() {
		listView.stopRefresh();
		listView.stopLoadMore();

		// The label is the "recently updated" text followed by the current time in the device
		// locale.
		listView.setRefreshTime(new StringBuilder(getString(R.string.recently_updated)).append(new Date().toLocaleString()).toString());
	}
}

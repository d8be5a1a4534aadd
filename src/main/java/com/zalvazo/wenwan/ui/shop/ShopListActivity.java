/*
 * Lists shops in a pull-to-refresh XListView, paged by an id cursor stored in the
 * ShopListQueryManager singleton. Shops cached in ShopListManager appear at once; otherwise the
 * first page loads with an empty id. Pulling down passes the first id to refreshShops, and loading
 * more passes the last id to loadNextShops. ShopListActivityHandler routes the results back to
 * reloadShops and updateRefreshTime, and opens the shop or product carried in a message. finish
 * clears both singletons.
 */
package com.zalvazo.wenwan.ui.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.IndexGoods;
import com.zalvazo.wenwan.entity.ShopItem;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.state.ShopListQueryManager;
import com.zalvazo.wenwan.ui.goods.ProductDetailActivity;
import com.zalvazo.wenwan.ui.shop.api.ShopListAdapter;
import com.zalvazo.wenwan.ui.shop.api.ShopListManager;
import com.zalvazo.wenwan.ui.xlistview.XListView;
import com.zalvazo.wenwan.util.LoadingDialog;

import java.util.Date;
import java.util.List;

/**
 * 店铺列表界面
 *
 */
public class ShopListActivity extends BaseActivity implements XListView.OnRefreshListener {

	private XListView listView;
	private ShopListAdapter adapter;
	private List<ShopItem> shopList;
	public LoadingDialog loadingDialog;   // 处理中Dialog

	@SuppressLint("HandlerLeak")
	private Handler handler = new ShopListActivityHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_list_layout);
        initAll();
	}
	
	private void initAll() {
		initViews();
		loadShops();
	}
	
	private void initViews() {
		loadingDialog = new LoadingDialog(this, R.style.MyProgressDialog, getString(R.string.loading));
		listView = (XListView) findViewById(R.id.shop_listview);
		listView.setPullLoadEnable(true);
		listView.setOnRefreshListener(this);
		adapter = new ShopListAdapter(handler);
		listView.setAdapter(adapter);
		// Stamps the refresh label at startup, before any data has loaded.
		updateRefreshTime();
	}

	private void loadShops() {
		// 从店铺列表管理器获取缓存数据
		shopList = ShopListManager.getInstance().getShops();
		// Loads from the network only when the cache is empty. The empty id means the request
		// carries no paging cursor.
		if (shopList==null || shopList.size()==0) {
			ShopListQueryManager.getInstance().getQuery().setId("");
			// 没有缓存数据则加载下一页新数据
			ShopListManager.getInstance().setHandler(handler).loadNextShops();
		} else {
			adapter.setItems(shopList);	
		}
	}
	
	/**
	 * Stops both the pull-down and the load-more indicators, then labels the list with the current
	 * local time. Both message 118 and reloadShops use it.
	 */
	final void updateRefreshTime() {
		listView.stopRefresh();  // 停止刷新
		listView.stopLoadMore();  // 停止更新
		listView.setRefreshTime(getString(R.string.recently_updated) + new Date().toLocaleString());
	}
	
	final void openProductDetail(IndexGoods good) {
		Intent intent = new Intent(this, ProductDetailActivity.class);
		intent.putExtra("id", good.getProductId());
		startActivity(intent);
	}
	
	final void openShop(ShopItem shop) {
		Intent intent = new Intent(this, ShopActivity.class);
		intent.putExtra("id", shop.getShopId());
		startActivity(intent);
	}
	
	/**
	 * Runs on message 119 and always shows the manager's whole current list, whether a refresh or
	 * a next page produced it.
	 */
	final void reloadShops() {
		updateRefreshTime();
		shopList = ShopListManager.getInstance().getShops();
		adapter.setItems(shopList);
	}

	@Override
	public void onRefresh() {
		// 刷新到上一条新店铺列表数据
		String id = ShopListManager.getInstance().getFirstId();
		ShopListQueryManager.getInstance().getQuery().setId(id);
		ShopListManager.getInstance().setHandler(handler).refreshShops();
	}

	@Override
	public void onLoadMore() {
		String id = ShopListManager.getInstance().getLastId();
		ShopListQueryManager.getInstance().getQuery().setId(id);
		ShopListManager.getInstance().setHandler(handler).loadNextShops();
	}
	
	@Override
	public void finish() {
		// Resets the shared query and cache so the next list screen starts without the old cursor
		// or shops.
		ShopListQueryManager.getInstance().reset();
		ShopListManager.getInstance().clearShops();
		super.finish();
	}

}

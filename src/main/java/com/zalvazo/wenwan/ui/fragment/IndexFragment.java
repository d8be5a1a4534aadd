/*
 * Builds a home screen whose content all sits in the header view of a pull-to-refresh list: a city
 * label, search and activity-zone buttons, an auto-scrolling banner and four grids. Every load
 * goes through showCity, which shows a city and asks the shared IndexLoader to load it with this
 * fragment's handler. refreshIndexData then copies the loader's lists into the banner and grid
 * adapters and ends the pull refresh. The city comes from the stored location, a default name plus
 * a location request, a location update, a pull refresh of the shown city, or the city list
 * screen's result.
 */
package com.zalvazo.wenwan.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.Brand;
import com.zalvazo.wenwan.entity.IndexGoods;
import com.zalvazo.wenwan.entity.MainADImage;
import com.zalvazo.wenwan.entity.ProductSort;
import com.zalvazo.wenwan.service.location.LocationInfo;
import com.zalvazo.wenwan.service.location.LocationRequester;
import com.zalvazo.wenwan.ui.CityListActivity;
import com.zalvazo.wenwan.ui.HtmlDetailActivity;
import com.zalvazo.wenwan.ui.business.IndexLoader;
import com.zalvazo.wenwan.ui.fragment.adapter.BannerAdapter;
import com.zalvazo.wenwan.ui.fragment.adapter.BrandAdapter;
import com.zalvazo.wenwan.ui.fragment.adapter.GoodsAdapter;
import com.zalvazo.wenwan.ui.fragment.adapter.IndexSortAdapter;
import com.zalvazo.wenwan.ui.goods.ProductDetailActivity;
import com.zalvazo.wenwan.ui.goods.ProductListActivity;
import com.zalvazo.wenwan.ui.shop.ShopActivity;
import com.zalvazo.wenwan.ui.shop.ShopListActivity;
import com.zalvazo.wenwan.ui.state.CategoryFilter;
import com.zalvazo.wenwan.ui.viewflow.CircleFlowIndicator;
import com.zalvazo.wenwan.ui.viewflow.ViewFlow;
import com.zalvazo.wenwan.ui.xlistview.XListView;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** 首页：城市、搜索、轮播图、分类、品牌商家、特价推荐、热销商品 */
public class IndexFragment extends Fragment implements OnClickListener, OnItemClickListener,
		XListView.OnRefreshListener, AMapLocationListener {
	/**
	 * Passed to IndexLoader in showCity and to each BannerAdapter built in refreshIndexData, so
	 * both report back to this fragment through the same IndexHandler.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new IndexHandler(this);

	/** 加载进度条 */
	public LoadingDialog loadingDialog;

	private XListView listView;
	private TextView cityView;
	private ViewFlow adViewFlow;
	private CircleFlowIndicator adIndicator;
	/**
	 * The grid adapters are created once with the fragment and only refilled by refreshIndexData,
	 * so each grid keeps the same adapter across reloads.
	 */
	private IndexSortAdapter sortAdapter = new IndexSortAdapter();
	private BrandAdapter brandAdapter = new BrandAdapter();
	private GoodsAdapter promotionAdapter = new GoodsAdapter();
	private GoodsAdapter hotAdapter = new GoodsAdapter();

	public static IndexFragment newInstance() {
		return new IndexFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.index_layout, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadingDialog = new LoadingDialog(getActivity(), R.style.MyProgressDialog, getString(R.string.loading));

		cityView = (TextView) getView().findViewById(R.id.location_city);
		cityView.setOnClickListener(this);
		getView().findViewById(R.id.index_search_coupons).setOnClickListener(this);

		// Inflated without a parent because it is attached below as the list's header, not into a
		// container here.
		View contain = LayoutInflater.from(getActivity()).inflate(R.layout.index_layout_contain, null);
		adViewFlow = (ViewFlow) contain.findViewById(R.id.ad_viewflow);
		adIndicator = (CircleFlowIndicator) contain.findViewById(R.id.ad_viewflowindic);
		contain.findViewById(R.id.index_activity_zone).setOnClickListener(this);
		// All four grids share this fragment as item listener; onItemClick tells them apart by the
		// class of the clicked item, not by grid id.
		bindGrid(contain, R.id.index_sort_gridview, sortAdapter);
		bindGrid(contain, R.id.index_brand_gridview, brandAdapter);
		bindGrid(contain, R.id.index_promotion_gridview, promotionAdapter);
		bindGrid(contain, R.id.index_hot_gridview, hotAdapter);

		listView = (XListView) getView().findViewById(R.id.listView);
		listView.addHeaderView(contain);
		// Only pull-down refresh is used; onLoadMore is left empty to match.
		listView.setPullLoadEnable(false);
		listView.setOnRefreshListener(this);
		listView.setAdapter(null); // 首页内容都在列表头部

		// With no stored city, the default city is shown and loaded at once while a location
		// request runs; onLocationChanged loads again if the fix carries a city name, so two loads
		// can happen.
		String city = LocationInfo.getInstance().getCity();
		if (StringUtils.isEmpty(city)) {
			city = getString(R.string.default_city);
			LocationRequester.getInstance(AppSession.getContext()).requestLocation(this);
		}
		showCity(city);
	}

	private void bindGrid(View contain, int id, BaseAdapter adapter) {
		GridView grid = (GridView) contain.findViewById(id);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
	}

	/** 显示城市并加载该城市的首页数据 */
	private void showCity(String city) {
		cityView.setText(city);
		IndexLoader.getInstance().setHandler(handler).loadIndex(city, "", "");
	}

	/**
	 * Package-private, so code in this package can call it once the loader holds new data; it
	 * reads all lists from the IndexLoader singleton rather than taking them as arguments.
	 */
	final void refreshIndexData() {
		IndexLoader loader = IndexLoader.getInstance();
		List<MainADImage> images = loader.getAdvList();
		// An empty ad list becomes one placeholder image with an empty URL, so the banner always
		// has at least one page.
		if (images.size() == 0) {
			images = new ArrayList<MainADImage>();
			images.add(new MainADImage(""));
		}
		BannerAdapter adapter = new BannerAdapter(handler);
		adapter.setImages(images);
		adViewFlow.setAdapter(adapter);
		// Side buffer equals the image count, so the indicator shows one dot per image and
		// ViewFlow maps a position to a dot by position modulo that count.
		adViewFlow.setSideBuffer(images.size());
		adViewFlow.setFlowIndicator(adIndicator);
		adViewFlow.setTimeSpan(4500L);
		// Starts far from position 0 so the user can swipe back many times; with 3 images it
		// selects 3000, and 3000 % 3 = 0 puts the first dot on. ViewFlow asks the adapter for
		// positions up to 3001, so BannerAdapter must serve positions far past the list size.
		adViewFlow.setSelection(images.size() * 1000);
		adViewFlow.startAutoFlowTimer();

		sortAdapter.setSorts(loader.getCategoryList());
		brandAdapter.setBrands(loader.getBrandList());
		promotionAdapter.setGoods(loader.getPromotionList());
		hotAdapter.setGoods(loader.getSalesQualityList());
		// The data has arrived, so any running pull refresh is ended and the refresh time label
		// updated.
		stopIndexRefreshing();
	}

	final void stopIndexRefreshing() {
		listView.stopRefresh();
		listView.setRefreshTime(getString(R.string.recently_updated) + new Date().toLocaleString());
	}

	/**
	 * Static entry point that forwards to the private onAdClicked, so other code in the package
	 * can route a banner click to this fragment.
	 */
	static void handleAdClick(IndexFragment fragment, MainADImage image) {
		fragment.onAdClicked(image);
	}

	private void onAdClicked(MainADImage image) {
		// Type 1 opens the HTML detail page with the URL as its id unless the URL is "#"; type 2
		// opens a shop with the URL as the shop id; any other type, and type 1 with "#", does
		// nothing.
		if (image.getAdvType() == 1 && !image.getAdvUrl().equals("#")) {
			Intent intent = new Intent(getActivity(), HtmlDetailActivity.class);
			intent.putExtra("id", image.getAdvUrl());
			intent.putExtra("html_detail", 0);
			startActivity(intent);
		} else if (image.getAdvType() == 2) {
			Intent intent = new Intent(getActivity(), ShopActivity.class);
			intent.putExtra("id", image.getAdvUrl());
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.location_city:
			// 317 is the request code that onActivityResult matches to read the chosen city.
			startActivityForResult(new Intent(getActivity(), CityListActivity.class), 317);
			break;
		case R.id.index_search_coupons:
			startActivity(new Intent(getActivity(), ProductListActivity.class).putExtra("issearch_keyword", true));
			break;
		case R.id.index_activity_zone:
			startActivity(new Intent(getActivity(), ShopListActivity.class));
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Items are read from the clicked grid's own adapter; anything that is neither a
		// ProductSort nor a Brand is handled as an IndexGoods from the promotion or hot grid.
		Object item = parent.getItemAtPosition(position);
		Intent intent;
		if (item instanceof ProductSort) {
			// The category reaches the product list through the shared CategoryFilter query, not
			// through an intent extra.
			CategoryFilter.getInstance().getQuery().setCategoryId(((ProductSort) item).getCategoryId());
			intent = new Intent(getActivity(), ProductListActivity.class);
		} else if (item instanceof Brand) {
			intent = new Intent(getActivity(), ShopActivity.class).putExtra("id", ((Brand) item).getShopId());
		} else {
			intent = new Intent(getActivity(), ProductDetailActivity.class).putExtra("id", ((IndexGoods) item).getProductId());
		}
		startActivity(intent);
	}

	@Override
	public void onRefresh() {
		// A pull refresh reloads whatever city the label currently shows.
		showCity(cityView.getText().toString());
	}

	@Override
	public void onLoadMore() {
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		// The location is stored even when it has no city; only a non-empty city triggers a
		// reload.
		LocationInfo.getInstance().updateLocation(location);
		if (!StringUtils.isEmpty(location.getCity())) {
			showCity(location.getCity());
		}
	}

	@Override
	public void onLocationChanged(Location location) {
	}

	/** 选择城市返回：name 为选中的城市, 没有则为定位城市 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 317 && resultCode == Activity.RESULT_OK) {
			String name = data.getStringExtra("name");
			// An empty name falls back to the city of the last stored location; showCity then
			// reads the city back from LocationInfo so the label and the store agree.
			LocationInfo.getInstance().setCity(StringUtils.isEmpty(name) ? LocationInfo.getInstance().getLocation().getCity() : name);
			showCity(LocationInfo.getInstance().getCity());
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}

/*
 * Shows a pull-to-refresh product list backed by the shared ProductListManager and the query held
 * in CategoryFilter. The sort boxes, the price toggle and the search button each rewrite the
 * shared query (ranking, keyword, id), clear the cached products and ask the manager to load again
 * with this activity's handler. onDataLoaded then reads the manager's products into the adapter or
 * shows the empty view. Pull-down refresh and load-more put the first or last cached product id
 * into the query before asking the manager. Finishing clears the shared ids and products, so the
 * next list starts empty.
 */
package com.zalvazo.wenwan.ui.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ProductItem;
import com.zalvazo.wenwan.service.location.LocationInfo;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.state.CategoryFilter;
import com.zalvazo.wenwan.ui.goods.business.ProductListAdapter;
import com.zalvazo.wenwan.ui.goods.business.ProductListManager;
import com.zalvazo.wenwan.ui.xlistview.XListView;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 商品列表页面
 */
public class ProductListActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, XListView.OnRefreshListener {
	/** 商品列表 */
	private XListView listView;
	/** 商品列表适配器 */
	private ProductListAdapter adapter;
	/** 商品列表数据 */
	private List<ProductItem> productList;
	/** 进度对话框 */
	public LoadingDialog progressDialog;
	/** 商品排序的选择box */
	private List<CheckBox> sortCheckBoxes;
	/** 上一次选择的商品排序的位置 */
	private int selectedSort = 0;
	/** 商品价格排序判断 */
	private boolean priceDescending;
	/** 搜索商品关键字输入框 */
	private EditText searchEdit;
	/** 没有数据的显示 */
	private LinearLayout emptyView;
	/**
	 * Created at field initialisation, so it exists before onCreate; every load request hands this
	 * same instance to the manager.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new ProductListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_list_layout);
		init();
	}

	private void init() {
		initViews();
		initData();
	}

	/**
	 * The list view must be found before updateRefreshTime touches it. The boxes are added in a
	 * fixed order, so index 2 is the price box that the price click and reloadWithRanking rely on.
	 */
	private void initViews() {
		progressDialog = new LoadingDialog(this, R.style.MyProgressDialog,
				getString(R.string.loading));
		listView = (XListView) findViewById(R.id.product_listview);
		listView.setPullLoadEnable(true);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		adapter = new ProductListAdapter();
		listView.setAdapter(adapter);
		// Stamps an initial update time and stops any refresh or load-more indicator.
		updateRefreshTime();

		sortCheckBoxes = new ArrayList<CheckBox>();
		sortCheckBoxes.add((CheckBox) findViewById(R.id.sales_volume));
		sortCheckBoxes.add((CheckBox) findViewById(R.id.popularity));
		sortCheckBoxes.add((CheckBox) findViewById(R.id.price));
		sortCheckBoxes.add((CheckBox) findViewById(R.id.new_product));
        sortCheckBoxes.add((CheckBox) findViewById(R.id.my_nearest));
		for (CheckBox box : sortCheckBoxes) {
			box.setOnClickListener(this);
		}
        // The nearest sort is offered only when a longitude is known; the box stays in the list at
        // index 4 either way, so the other indices never shift.
        if(StringUtils.isEmpty(LocationInfo.getInstance().getLongitude())){
            findViewById(R.id.my_nearest).setVisibility(View.GONE);
        }else{
            findViewById(R.id.my_nearest).setVisibility(View.VISIBLE);
        }
		// The first price click sees true and switches to ranking 3 with the high icon; later
		// clicks alternate between 3 and 4.
		priceDescending = true;
		searchEdit = (EditText) findViewById(R.id.product_search_edit);
		findViewById(R.id.product_search).setOnClickListener(this);

		emptyView = (LinearLayout) findViewById(R.id.listview_data_isnull);
	}

	private void initData() {
		// When opened for a keyword search, no load starts: the keyboard is forced visible so the
		// user types first, and loading waits for the search button.
		if (getIntent().getBooleanExtra("issearch_keyword", false)) {
			if(this.getWindow().getAttributes().softInputMode != LayoutParams.SOFT_INPUT_STATE_VISIBLE){
				getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_VISIBLE );
			}
		} else {
			// Checks the default box at index 0 and loads with whatever query CategoryFilter
			// already holds.
			selectSort(selectedSort);
			ProductListManager.getInstance().setHandler(handler).loadMore();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.product_search:
			// Ranking 6 is set before reset is called; searchProducts then writes the typed
			// keyword and an empty id into the query.
			CategoryFilter.getInstance().getQuery().setRanking("6");
			CategoryFilter.getInstance().reset();
			searchProducts();
			break;
		case R.id.sales_volume:
			sortBy(view, "1");
			break;
		case R.id.popularity:
			sortBy(view, "2");
			break;
		case R.id.price:
			/** 每次点击价格排序,都切换升序降序 */
			selectSort(2);
			// selectSort(2) runs first so that selectedSort is 2 when reloadWithRanking checks it,
			// which keeps the price arrow drawable in place.
			togglePriceSort((TextView) view);
			break;
		case R.id.new_product:
			sortBy(view, "5");
			break;
        case R.id.my_nearest:
            sortBy(view, "7");
            break;
		}
		super.onClick(view);
	}

	/**
	 * 根据排序规则查询商品列表
	 * 
	 * @param view
	 * @param ranking
	 */
	private void sortBy(View view, String ranking) {
		// The view must be one of the sort boxes; for any other view the index is -1, and
		// selectSort would then leave every box unchecked.
		selectSort(indexOfSortView(view));
		reloadWithRanking(ranking);
	}

	/**
	 * 改变价格排序,修改序列
	 * 
	 * @param priceView
	 */
	private void togglePriceSort(TextView priceView) {
		// Both branches flip the flag. true to false shows the high drawable and loads ranking 3;
		// false to true shows the low drawable and loads ranking 4.
		if (priceDescending) {
			priceDescending = !priceDescending;
			priceView.setCompoundDrawablesWithIntrinsicBounds(
					null,
					null,
					AppSession.getContext().getResources()
							.getDrawable(R.drawable.price_high), null);
			reloadWithRanking("3");
		} else {
			priceDescending = !priceDescending;
			priceView.setCompoundDrawablesWithIntrinsicBounds(null, null,
					AppSession.getContext().getResources()
							.getDrawable(R.drawable.price_low), null);
			reloadWithRanking("4");
		}
	}

	/**
	 * 重新根据条件参数加载商品
	 * 
	 * @param ranking
	 *            修改排序规则
	 */
	private void reloadWithRanking(String ranking) {
		/** 解决销量,热度,上架等一些筛选,有价格筛选的情况,需要将价格筛选的样式还原,解决别的筛选-无价格筛选的样式处理 */
		if (2 != selectedSort) {
			// Any sort other than price removes the price box's right-side arrow drawable; the
			// price path calls selectSort(2) first, so its arrow survives.
			sortCheckBoxes
					.get(2)
					.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
							null);
		}
		// Empties the cached products so the new ranking's results start from a fresh list.
		ProductListManager.getInstance().clearProducts();
		CategoryFilter.getInstance().getQuery().setKw("");
		CategoryFilter.getInstance().getQuery().setRanking(ranking);
		searchProducts();
	}

	/**
	 * 根据条件重新加载数据
	 */
	private void searchProducts() {
		// An empty or whitespace-only entry becomes an empty string. The id is cleared so that no
		// first or last product id left by refresh or load-more carries into the new search.
		String keyword = searchEdit.getText().toString().trim();
        String searchText = keyword;
        if(StringUtils.isEmpty(keyword)){
            searchText = "";
        }
		ProductListManager.getInstance().clearProducts();
		CategoryFilter.getInstance().getQuery().setId("");
		CategoryFilter.getInstance().getQuery().setKw(searchText);
		ProductListManager.getInstance().setHandler(handler).loadMore();
	}

	/**
	 * 设置排序的选择,并且能够判断是否是重复选择,第一个的position=0
	 * 
	 * @param selected
	 */
	public void selectSort(int selected) {
		// Re-selecting the current box only re-checks it, because a CheckBox click has just
		// toggled it off. A new index checks that box and unchecks the rest: with selectedSort 0,
		// a click on popularity checks index 1 and unchecks 0, 2, 3 and 4.
		if (selected == selectedSort) {
			sortCheckBoxes.get(selected).setChecked(true);
			return;
		}
		selectedSort = selected;
		for (int i = 0; i < sortCheckBoxes.size(); i++) {
			sortCheckBoxes.get(i).setChecked(selectedSort == i);
		}
	}

	/**
	 * 当前选择的排序参数
	 * 
	 * @param view
	 * @return
	 */
	private int indexOfSortView(View view) {
		// Matches by object reference, not by view id.
		for (int i = 0; i < sortCheckBoxes.size(); i++) {
			if (sortCheckBoxes.get(i) == view) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The offset of one assumes the list reports the first product at position 1; productList
		// is the list last read in onDataLoaded.
		Intent intent = new Intent(this, ProductDetailActivity.class);
		intent.putExtra("id",
				productList.get(position - 1).getProductId());
		startActivity(intent);
	}

	@Override
	public void onRefresh() {
		// Refresh sends the first cached product id in the query; load-more below sends the last
		// one.
		String firstProductId = ProductListManager.getInstance()
				.getFirstProductId();
		CategoryFilter.getInstance().getQuery().setId(firstProductId);
		ProductListManager.getInstance().setHandler(handler).refresh();
	}

	@Override
	public void onLoadMore() {
		String lastProductId = ProductListManager.getInstance()
				.getLastProductId();
		CategoryFilter.getInstance().getQuery().setId(lastProductId);
		ProductListManager.getInstance().setHandler(handler).loadMore();
	}

	/**
	 * 商品加载完成的回调
	 */
	final void onDataLoaded() {
		// Stops both indicators, so the pull header and the footer end after each load.
		updateRefreshTime();
		// Hides the keyboard that initData forces visible for a keyword search.
		if(this.getWindow().getAttributes().softInputMode == LayoutParams.SOFT_INPUT_STATE_VISIBLE){
		    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
            .hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
		}
		productList = ProductListManager.getInstance().getProducts();
		// Null or empty results swap in the empty view and leave the adapter holding its previous
		// data.
		if (productList == null || productList.size() == 0) {
		   
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			return;
		}
		emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
		adapter.setProducts(productList);
	}

	private void updateRefreshTime() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("最近更新:"
				+ new Date().toLocaleString());
	}

	@Override
	public void finish() {
		// Clears the shared filter ids and product cache, because both singletons outlive this
		// screen.
		CategoryFilter.getInstance().clearIds();
		ProductListManager.getInstance().clearProducts();
		super.finish();
	}

}

/*
 * Shows one shop's details and a grid of its products, for the shop id passed as the "id" intent
 * extra. On creation it asks ShopDetailManager for the shop and ProductListManager for the first
 * product page; the product query lives in the shared CategoryFilter singleton. Results come back
 * as messages to ShopActivityHandler, which calls showShopInfo, showProducts, updateLoadMoreView
 * and increaseCollectCount. Tab clicks rewrite the ranking in that query and reload from an empty
 * list, and "load more" passes the last shown product id as a paging cursor. Collect and contact
 * need a login: LoginActivity is started for a result, and the action runs again when it returns
 * OK.
 */
package com.zalvazo.wenwan.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ProductItem;
import com.zalvazo.wenwan.entity.ShopDetail;
import com.zalvazo.wenwan.entity.StoryImage;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.state.CategoryFilter;
import com.zalvazo.wenwan.ui.state.StoryImageManager;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.ui.buyer.setting.PhotoPagerActivity;
import com.zalvazo.wenwan.ui.chat.ChatActivity;
import com.zalvazo.wenwan.ui.goods.ProductDetailActivity;
import com.zalvazo.wenwan.ui.goods.business.ProductListManager;
import com.zalvazo.wenwan.ui.login.LoginActivity;
import com.zalvazo.wenwan.ui.shop.api.ContactPopup;
import com.zalvazo.wenwan.ui.shop.api.ShopCollectManager;
import com.zalvazo.wenwan.ui.shop.api.ShopDetailManager;
import com.zalvazo.wenwan.ui.shop.api.ProductListAdapter;
import com.zalvazo.wenwan.ui.view.NoScrollGridView;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.GradeBinder;
import com.zalvazo.wenwan.util.ImageLoader2;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺详细界面
 *
 */
public class ShopActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    
	private ImageView bigBgView, logoView;
	private TextView addressView;
	private TextView loadMoreView, nameView, collectCountView, popularityView, descView, gradeView;
	private CheckBox sevenDaysBox, integrityBox, cashDepositBox;
	/**
	 * Package-private so ShopActivityHandler can read the phone number. Stays null until message
	 * 70 calls showShopInfo, so every click path checks it first.
	 */
	ShopDetail shopDetail;
	private LinearLayout collectLayout;
	
	private NoScrollGridView gridView;
	private List<CheckBox> tabBoxes;
	private List<ProductItem> productList;
	private ProductListAdapter productAdapter;
	/**
	 * Index into tabBoxes. showProducts shows the "no products" text only while this is 0.
	 */
	private int selectedTab = 0;  // 当前选择的分类排行TAB
	/**
	 * Public because ShopActivityHandler shows it on message 0 and cancels it on message 1.
	 */
	public LoadingDialog loadingDialog;   // 处理中界面
	
	private String shopId;
	
	/**
	 * Built in the field initializer so it already exists when initWidgets passes it to
	 * ContactPopup and the managers.
	 */
	private Handler handler = new ShopActivityHandler(this);
	
	private ContactPopup contactHelper;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_detail_layout);
        initAll();
	}
	
	/**
	 * initWidgets must run before loadShopData, because the managers may post message 0, which
	 * shows loadingDialog. It must also run before refreshCollectVisibility, which uses
	 * collectLayout.
	 */
	private void initAll() {
		initWidgets();
		bindViews();
		loadShopData();
		refreshCollectVisibility();
	}

	private void refreshCollectVisibility() {
		// User type 1 never sees the collect control; every other type sees it.
		if(1==UserSession.getInstance().getUserType()) {
			collectLayout.setVisibility(View.GONE);
		} else {
			collectLayout.setVisibility(View.VISIBLE);
		}
	}

	private void bindViews() {
		bigBgView = (ImageView) findViewById(R.id.shop_big_bg);
		logoView = (ImageView) findViewById(R.id.shop_logo);
		nameView = (TextView) findViewById(R.id.shop_name);
		popularityView = (TextView) findViewById(R.id.shop_popularity);
		collectCountView =(TextView) findViewById(R.id.shop_collect_count);
		descView = (TextView) findViewById(R.id.shop_desc);
		gradeView = (TextView) findViewById(R.id.shop_my_grade);
		addressView = (TextView) findViewById(R.id.address_detail);
		
		sevenDaysBox = (CheckBox) findViewById(R.id.seven_days_return);
		integrityBox = (CheckBox) findViewById(R.id.integrity_business);
		cashDepositBox = (CheckBox) findViewById(R.id.integrity_cash_deposit);
		// Both images route through onClick, which opens a full-screen preview once shopDetail has
		// the matching URL.
		bigBgView.setOnClickListener(this);
		logoView.setOnClickListener(this);
	}

	private void initWidgets() {
		loadingDialog = new LoadingDialog(this, R.style.MyProgressDialog, getString(R.string.loading));
		gridView = (NoScrollGridView) findViewById(R.id.shop_gridview);
		gridView.setOnItemClickListener(this);
    	productAdapter = new ProductListAdapter();
    	gridView.setAdapter(productAdapter);
    	
    	// The order of insertion fixes the tab indexes used by selectTab and indexOfTab: 0 all, 1
    	// news, 2 hot, 3 recommend.
    	tabBoxes = new ArrayList<CheckBox>();
    	tabBoxes.add((CheckBox)findViewById(R.id.shop_all_product));
    	tabBoxes.add((CheckBox)findViewById(R.id.shop_news));
    	tabBoxes.add((CheckBox)findViewById(R.id.shop_hot_product));
    	tabBoxes.add((CheckBox)findViewById(R.id.shop_recommend));
    	for (CheckBox box : tabBoxes) {
    		box.setOnClickListener(this);
    	}
    	
    	loadMoreView = (TextView) findViewById(R.id.shop_load_more);
    	loadMoreView.setOnClickListener(this);
    	
    	collectLayout = (LinearLayout)findViewById(R.id.shop_collect_linear);
    	collectLayout.setOnClickListener(this);
    	
    	contactHelper = new ContactPopup(handler);
	}

	private void loadShopData() {
		// Can be null when the extra is missing; toggleCollect checks it before collecting.
		shopId = getIntent().getStringExtra("id");
		// 设置店铺详情管理器句柄
		ShopDetailManager.getInstance().setHandler(handler).loadDetail(shopId);
		
		// 清空商铺商品列表并重置查询条件
		ProductListManager.getInstance().clearProducts();
		// Resetting before the shop id and ranking are set keeps filters from an earlier screen
		// out of this query. Ranking "6" is the same code that the all-products tab uses.
		CategoryFilter.getInstance().reset();
		// 填入店铺Id过滤条件
		CategoryFilter.getInstance().getQuery().setShopId(shopId);
		// 默认排行方式为全部商品
		CategoryFilter.getInstance().getQuery().setRanking("6");
		// 设置句柄并加载店铺商品列表
		ProductListManager.getInstance().setHandler(handler).loadMore();
	}
	
	/**
	 * If the user is not logged in, this starts a login with request 316, and onActivityResult
	 * calls it again on success. If logged in, only user type 0 with a loaded shop and a non-empty
	 * manage id opens the chat; any other case does nothing.
	 */
	final void contactSeller() {
		if(!AppSession.isLoggedIn()) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivityForResult(intent, 316);
		} else { // 已经登录
		    if (UserSession.getInstance().getUserType()==0 && shopDetail!=null && !StringUtils.isEmpty(shopDetail.getManageId())) {
		        Intent intent = new Intent(this, ChatActivity.class);
		        intent.putExtra("to_userid", shopDetail.getManageId());
		        startActivity(intent);
		    }
		} 
	}

	/**
	 * Runs on message 61. With no products it shows the non-clickable "no products" text;
	 * otherwise it hides the view completely.
	 */
	final void updateLoadMoreView() {
		if(productList==null || productList.size()==0) {
			loadMoreView.setVisibility(View.VISIBLE);
			loadMoreView.setText(R.string.shop_product_null);
			loadMoreView.setClickable(false);
		} else {
			loadMoreView.setVisibility(View.GONE);	
		}
	}
	
	/**
	 * Runs on message 70 and takes the detail that ShopDetailManager holds at that point.
	 */
	final void showShopInfo() {
		shopDetail = ShopDetailManager.getInstance().getDetail();
		// 显示大图背景
		ImageLoader2.getInstance().display( shopDetail.getShopAdv(), bigBgView, R.drawable.shop_top_bg,0);
		// 显示商铺LOGO
		ImageLoader2.getInstance().display(shopDetail.getShopLogo(), logoView, R.drawable.square_iamge_nor,0);
		// 显示商铺名称
		nameView.setText(shopDetail.getShopName());
		//显示地址
		if(!StringUtils.isEmpty(shopDetail.getShopAddress()))
		 addressView.setText( shopDetail.getShopAddress());
		// 显示人气值
		String clicks = ShopDetailManager.getInstance().getClicks();
		// A missing count is shown as "0" instead of a blank. The collection count below gets the
		// same default.
		if(StringUtils.isEmpty(clicks)) clicks = "0";
		popularityView.setText(getString(R.string.popularity_) + clicks);
		// 显示收藏次数
		String collections = ShopDetailManager.getInstance().getCollections();
		if(StringUtils.isEmpty(collections)) collections = "0";
		collectCountView.setText(collections + getString(R.string.time));
		
		String desc = shopDetail.getDesc();
		// 店铺简介
		if(desc!=null && !StringUtils.isEmpty(desc)) {
			// The description is flattened before display: spaces, CR, LF and tabs go first, then
			// "<br/>", then any other tag through the non-greedy pattern. For example, "<p>Old
			// jade</p>\n" becomes "Oldjade". Html.fromHtml then renders what remains after a
			// two-tab indent.
			desc = desc.replaceAll(" ", "");
			desc = desc.replaceAll("\\r", "");
			desc = desc.replaceAll("\\n", "");
			desc = desc.replaceAll("\\t", "");
			desc = desc.replaceAll("<br/>", "");
			desc = desc.replaceAll("<.+?>", "");
			descView.setText(Html.fromHtml("\t\t" + desc));
		} else {
			descView.setText(R.string.shop_desc_null);
		}
		
		GradeBinder.bind(this, gradeView, shopDetail.getGrade());
		// 七日退货
		sevenDaysBox.setChecked(shopDetail.isSevenDay());
		// 诚信经营
		integrityBox.setChecked(shopDetail.isIntegrity());
		// 保证金
		cashDepositBox.setChecked(shopDetail.isTradeRule());
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ProductDetailActivity.class);
		// position indexes productList, which is the same list most recently given to the adapter.
		intent.putExtra("id", productList.get(position).getProductId());
		startActivity(intent);
	}
	
	/**
	 * Uses the id of the last loaded product as the cursor. With 20 products, index 19 supplies
	 * the id. Does nothing while the list is empty.
	 */
	public void loadMoreProducts() {
		if(productList!=null && productList.size()!=0) {
			int lastIndex = productList.size() - 1;
			// 获取最后一条商品记录的商品ID
			String id = productList.get(lastIndex).getProductId();
			// 把最后一条商品记录ID填入排行方式查询条件
			CategoryFilter.getInstance().getQuery().setId(id);
			// 加载更多商品
			ProductListManager.getInstance().setHandler(handler).loadMore();
		}
	}
	
	/**
	 * Runs on message 62 and replaces productList with the manager's current list. An empty result
	 * on tabs 1 to 3 leaves the footer as it was.
	 */
	final void showProducts() {
		productList = ProductListManager.getInstance().getProducts();
		if(productList==null || productList.size()==0) {
			if(selectedTab == 0) {
				loadMoreView.setVisibility(View.VISIBLE);
				loadMoreView.setText(R.string.shop_product_null);
				loadMoreView.setClickable(false);
			}
		} else {
			productAdapter.setItems(productList);	
			loadMoreView.setVisibility(View.VISIBLE);
			loadMoreView.setText(R.string.shop_load_more);
			loadMoreView.setClickable(true);
		}
	}
	
	@Override
	public void finish() {
		// Clears the singleton query and product list so the next screen that uses them does not
		// inherit this shop's filters.
		CategoryFilter.getInstance().reset();
		ProductListManager.getInstance().clearProducts();
		super.finish();
	}
	
	 @Override
	public void onClick(View v) {
		// BaseActivity gets the click first; the switch below handles only this screen's ids.
		super.onClick(v);
		switch(v.getId()) {
		case R.id.shop_logo:
			if (shopDetail!=null && !StringUtils.isEmpty(shopDetail.getShopLogo())) {
				previewImage(shopDetail.getShopLogo());
			}
			break;
		case R.id.shop_big_bg:
			if (shopDetail!=null && !StringUtils.isEmpty( shopDetail.getShopAdv())) {
				previewImage(shopDetail.getShopAdv());
			}
			break;
		case R.id.shop_all_product:
			// Ranking codes are passed as they stand. Hot and recommend both send "1" and differ
			// only in the isRecommend flag.
			filterProducts(v, "6", "", "");
			break;
		case R.id.shop_news:
			filterProducts(v, "5", "", "");
			break;
		case R.id.shop_hot_product:
			filterProducts(v, "1", "", "");
			break;
		case R.id.shop_recommend:
			filterProducts(v, "1", "", "1");
			break;
		case R.id.shop_collect_linear:
			toggleCollect();
			break;
		case R.id.shop_load_more:
			loadMoreProducts();
			break;
		default:
			break;
		}
	}

	/**
	 * 预览图片
	 */
	private void previewImage(String url) {
		// The single-image list reaches PhotoPagerActivity through the StoryImageManager
		// singleton, not through intent extras.
		List<StoryImage> images = new ArrayList<StoryImage>();
		StoryImage image = new StoryImage(url);
		images.add(image);
		StoryImageManager.getInstance().setImages(images);
		Intent intent = new Intent(this, PhotoPagerActivity.class);
		startActivity(intent);
	}
	
	/**
	 * Only ever adds a collect, and only for logged-in user type 0 with a non-empty shopId.
	 * Without a login it starts LoginActivity with request 78.
	 */
	private void toggleCollect() {
		if (AppSession.isLoggedIn()) { // 已经登录
			if(UserSession.getInstance().getUserType()==0) {
				if(!StringUtils.isEmpty(shopId)) {
					ShopCollectManager.getInstance().setHandler(handler).addCollect(shopId);
				}
			}
		} else {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivityForResult(intent, 78);
		}
	}

	/**
	 * 商店被收藏重新计次
	 */
	final void increaseCollectCount() {
		// Runs on message 77 and adds one to the manager's stored count for display only. For
		// example, "12" displays as 13, and an empty count as 1. The stored value is not changed,
		// so a repeated message shows the same number.
		String collections = ShopDetailManager.getInstance().getCollections();
		// 被收藏次数
		int count;
		if (StringUtils.isEmpty(collections)) {
			count = 1;
		} else {
			count = Integer.valueOf(collections);
			count += 1; // 递增
		}
		collectCountView.setText(count + getString(R.string.time));
	}
	
	private void filterProducts(View tab, String ranking, String isPromotion, String isRecommend) {
		// 重新选择分类TAB
		selectTab(indexOfTab(tab));
		// 填入新排行方式的查询条件
		CategoryFilter.getInstance().getQuery().setRanking(ranking);
		// 设置是否促销
		CategoryFilter.getInstance().getQuery().setIsPromotion(isPromotion);
		// 设置是否推荐
		CategoryFilter.getInstance().getQuery().setIsRecommend(isRecommend);
		// 商铺商品列表适配器数据归零
		ProductListManager.getInstance().clearProducts();
		// A fresh empty list empties the grid at once, before the new results arrive.
		productList = new ArrayList<ProductItem>();
		productAdapter.setItems(productList);
		// 设置标识为空
		CategoryFilter.getInstance().getQuery().setId("");
		// 按照新条件重新加载商铺商品列表
		ProductListManager.getInstance().setHandler(handler).loadMore();
	}

	/**
	 * 设置被选中的TAB
	 */
	public void selectTab(int tab) {
		// Clicking a CheckBox toggles it, so clicking the current tab would uncheck it; the first
		// branch checks it again. Otherwise only the new index stays checked: from 0, clicking 2
		// unchecks boxes 0, 1 and 3.
		if (tab == selectedTab) {
			tabBoxes.get(tab).setChecked(true);
		} else {
			selectedTab = tab;
			for (int i=0; i<tabBoxes.size(); i++) {
				tabBoxes.get(i).setChecked(selectedTab==i);
			}
		}
	}

	/**
	 * Compares by identity and returns -1 for a view that is not a tab.
	 */
	private int indexOfTab(View tab) {
		for (int i=0; i<tabBoxes.size(); i++) {
			if (tabBoxes.get(i)==tab) return i;
		}
		return -1;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful login re-runs the action; request 78 retries collect and 316 retries
		// contact. A cancelled login leaves the action undone.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 78:
				toggleCollect();
				break;
			case 316:
				contactSeller();
				break;
			default:
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 * Its public void signature taking a View fits an android:onClick layout attribute.
	 */
	public void onClickShopContact(View v) {
		contactHelper.show(v);
	}
	

}

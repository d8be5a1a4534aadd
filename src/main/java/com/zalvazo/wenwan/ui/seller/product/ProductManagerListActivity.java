/*
 * Lists the seller's products in a paged pull-to-refresh list, and a radio group switches between
 * on-shelf, off-shelf and recycle-bin views. The product list itself lives in the
 * ProductSellerManager singleton. This activity asks it to load pages anchored on the first or
 * last product id, and reads the result back in showProducts when the handler calls it. Row
 * actions open the edit screens with request codes, and any RESULT_OK reloads or refreshes the
 * list. The singleton's list is cleared on every reload and when the activity finishes, so stale
 * items are not carried over.
 */
package com.zalvazo.wenwan.ui.seller.product;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.seller.ProductSellerItem;
import com.zalvazo.wenwan.entity.seller.query.ProductModifiedStateQuery;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.seller.product.business.ProductSellerAdapter;
import com.zalvazo.wenwan.ui.seller.product.business.ProductSellerManager;
import com.zalvazo.wenwan.ui.xlistview.XListView;
import com.zalvazo.wenwan.util.LoadingDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProductManagerListActivity extends BaseActivity implements AdapterView.OnItemClickListener,
	RadioGroup.OnCheckedChangeListener, XListView.OnRefreshListener{


	/**
	 * Public because ProductManagerHandler shows and cancels it.
	 */
	public LoadingDialog loadingDialog;


	private LinearLayout emptyView;
	private XListView listView;
	private ProductSellerAdapter adapter;

	private List<ProductSellerItem> products;
	/**
	 * 1 for on-shelf and 0 for off-shelf; the recycle-bin view leaves it at its last value.
	 */
	private int shelfStatus;
	/**
	 * "0" selects the recycle-bin view and "" the shelf views; changeState, onDeleteClick and
	 * openImageEdit all branch on it.
	 */
	private String recycleStatus= "";

	@SuppressLint("HandlerLeak")
	Handler handler = new ProductManagerHandler(this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.product_manager_list_layout);
		init();
	}

	/**
	 *  Initialization
	 */
	private void init() {
		initViews();
		loadShelfProducts();
	}

	/**
	 *  Initialize view
	 */
	private void initViews() {
		loadingDialog = new LoadingDialog(ProductManagerListActivity.this, R.style.MyProgressDialog,getString(R.string.loading));
		emptyView = (LinearLayout) findViewById(R.id.listview_data_isnull);
		listView = (XListView) findViewById(R.id.product_listview);
		// Pulling up at the bottom calls onLoadMore, and pulling down calls onRefresh.
		listView.setPullLoadEnable(true);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		adapter = new ProductSellerAdapter(handler);
		listView.setAdapter(adapter);
		
		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.product_state_radiogroup);
		radioGroup.setOnCheckedChangeListener(this);

		// Also stops any running refresh or load-more indicator.
		updateRefreshTime();
	}
	
	/**
	 *  Load listings of goods
	 */
	private void loadShelfProducts(){
		shelfStatus = 1;
		// The first page is requested with an empty last id and the default on-shelf view.
		ProductSellerManager.getInstance().setHandler(handler).loadMoreProducts("", shelfStatus, recycleStatus);
	}
	
	/**
	 *  Add product
	 */
	public void addProductClick(View v){
		// Only starts the manager request; what happens next is decided by the message it sends to
		// the handler.
		ProductSellerManager.getInstance().setHandler(handler).loadManagerProducts();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {

		int index = position - 1;

	}

	protected void showCannotAddDialog(String phone) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ProductManagerListActivity.this);
		// The phone number is appended to the message, and the call button passes it to
		// ProductManagerCallListener.
		builder.setMessage(getString(R.string.cannot_add_product) + phone)
		.setNegativeButton(R.string.be_sure_call,new ProductManagerCallListener(ProductManagerListActivity.this, phone))
		.setPositiveButton(R.string.be_cancle, null);
		builder.create().show();
	}

	final void openImageTextEdit(ProductSellerItem product){
		Intent intent = new Intent(this, ProductImageTextChangeActivity.class);
		intent.putExtra("id", product.getProductId());
		// Request 305 makes onActivityResult reload the list on RESULT_OK.
		this.startActivityForResult(intent, 305);
	}
	
	final void openEdit(ProductSellerItem product){

		Intent intent = new Intent(this, ProductChangeActivity.class);
		intent.putExtra("id", product.getProductId());
		this.startActivityForResult(intent, 290);
	}

	final void changeState(ProductSellerItem product){
		// In the recycle bin this restores the product; otherwise its current recommend, promotion
		// and state flags reach ProductModifyStateActivity through the singleton, not the intent.
		if("0".equals(recycleStatus)){
			ProductSellerManager.getInstance().setHandler(handler).restoreProduct(product.getProductId());
		}else{
			ProductSellerManager.getInstance().setModifiedStateQuery(new ProductModifiedStateQuery(product.getProductId(),product.getIsRecommend(),
					product.getIsPromotion(),product.getIsState()));

			this.startActivityForResult(new Intent(this, ProductModifyStateActivity.class), 282);
		}
	}

	/**
	 * Empties both the singleton and the adapter, then fetches from the start through onLoadMore.
	 */
	final void reloadProducts(){
		ProductSellerManager.getInstance().clearProducts();	
		adapter.setData(new ArrayList<ProductSellerItem>(),recycleStatus);	
		onLoadMore();		
	}

	final void onDeleteClick(ProductSellerItem product){
		
		// In the recycle bin the delete dialog is shown; elsewhere the dialog for moving the
		// product to the recycle bin is shown.
		if("0".equals(recycleStatus)){
			showDeleteDialog(product);
		}else{
			showRecycleDialog(product);
		}
	}


	final void openImageEdit(ProductSellerItem product){
		// Image editing is not offered in the recycle bin.
		if("0".equals(recycleStatus)){
			return;
		}
		Intent intent = new Intent(this, ProductImageChangeActivity.class);
		intent.putExtra("id", product.getProductId());
		this.startActivityForResult(intent, 282);
	}
	
	final void showProducts(){
		
		updateRefreshTime();
		
		products = ProductSellerManager.getInstance().getProductList();
		
		
		// When the list is empty the adapter is not updated; the list view is hidden and the empty
		// view shown instead.
		if(products == null || products.size() == 0){
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}else{
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			adapter.setData(products,recycleStatus);
		}
	}
	

	private void updateRefreshTime(){
		listView.stopRefresh();
		listView.stopLoadMore();
		
		// Labels the list header with the current local time.
		listView.setRefreshTime( getString(R.string.recently_updated)+new Date().toLocaleString());
	}
	

	@Override
	public void finish() {
		// Clears the singleton's list so the next visit starts empty.
		ProductSellerManager.getInstance().clearProducts();
		super.finish();
	}

	@Override
	public void onRefresh() {
		// A refresh is anchored on the newest product id and a load-more on the oldest one.
		String firstId = ProductSellerManager.getInstance().getFirstProductId();		
		ProductSellerManager.getInstance().setHandler(handler).refreshProducts(firstId, shelfStatus, recycleStatus);
		
	}

	@Override
	public void onLoadMore() {
		String lastId = ProductSellerManager.getInstance().getLastProductId();
	
		ProductSellerManager.getInstance().setHandler(handler).loadMoreProducts(lastId, shelfStatus, recycleStatus);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.product_shelves:
			shelfStatus = 1;
			recycleStatus= "";
			reloadProducts();
			break;
		case R.id.product_off_shelves:
			shelfStatus = 0;
			recycleStatus= "";
			reloadProducts();
			break;
		case R.id.product_recycle_bin:
			// shelfStatus is kept from the previous tab and still goes out with recycle-bin
			// requests.
			recycleStatus= "0";
			reloadProducts();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			
			switch (requestCode) {
			// 282 is shared by the state change and image editing screens.
			case 282:
				reloadProducts();
				break;
			case 290:
				reloadProducts();
				break;
			case 305:
				reloadProducts();
				break;
			// 325 refreshes from the top instead of clearing and reloading.
			case 325:
				onRefresh();
				break;
			default:
				break;
			}


			super.onActivityResult(requestCode, resultCode, data);
		}
	}




	/**
	 *  Delete a product
	 */
	public void showDeleteDialog(final ProductSellerItem product) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ProductManagerListActivity.this);
		builder.setMessage(getString(R.string.be_sure_delete_hint)).setTitle(getString(R.string.delete_product_title))
			.setPositiveButton(R.string.be_sure, new DeleteProductClickListener(ProductManagerListActivity.this, product))
			.setNegativeButton(R.string.be_cancle, null);
		builder.create().show();
	}


	/**
	 *  Move a product to the recycle bin
	 */
	public void showRecycleDialog(final ProductSellerItem product) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ProductManagerListActivity.this);
		builder.setMessage(getString(R.string.be_sure_inrecycle_hint)).setTitle(getString(R.string.delete_product_title))
			.setPositiveButton(R.string.be_sure, new ProductActionClickListener(ProductManagerListActivity.this, product))
			.setNegativeButton(R.string.be_cancle, null);
		builder.create().show();
	}


}

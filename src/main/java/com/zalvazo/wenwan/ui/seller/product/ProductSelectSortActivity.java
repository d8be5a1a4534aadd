/*
 * Lists product categories and lets the seller drill down to a leaf one. Tapping a category whose
 * isSub is "1" loads its sub-levels through the adapter-package ProductSortManager. Tapping any
 * other category asks the business-package ProductSortManager for its properties, and replies come
 * back through SelectSortHandler. A confirmed choice's id and name are either returned to the
 * caller or passed on to ProductAddActivity.
 */
package com.zalvazo.wenwan.ui.seller.product;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ProductSort;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.fragment.adapter.ProductSortManager;
import com.zalvazo.wenwan.ui.seller.product.business.ProductSortAdapter;
import com.zalvazo.wenwan.util.LoadingDialog;

import java.util.List;

/**
 *  Query property 产品属性查询
 *
 */
public class ProductSelectSortActivity extends BaseActivity implements AdapterView.OnItemClickListener{


	public LoadingDialog loadingDialog;


	private ListView listView;
	private ProductSortAdapter adapter;
	private List<ProductSort> sorts;

	private ProductSort selectedSort;
	
	/**
	 * True when the caller passed boolean_data, meaning the choice is sent back rather than used
	 * to open the add screen.
	 */
	private boolean returnResult;
	
	@SuppressLint("HandlerLeak")
	private Handler handler = new SelectSortHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.product_select_sort_layout);
		initViews();
	}

	/**
	 *  Initialize view
	 */
	private void initViews() {
		loadingDialog = new LoadingDialog(ProductSelectSortActivity.this, R.style.MyProgressDialog,getString(R.string.loading));
		
		listView = (ListView) findViewById(R.id.product_add_sort_listview);
		listView.setOnItemClickListener(this);
		adapter = new ProductSortAdapter();
		listView.setAdapter(adapter);
		loadSorts();
	}
	
	/**
	 *  Load category
	 */
	private void loadSorts(){
		
		returnResult = getIntent().getBooleanExtra("boolean_data", false);
		
		sorts = ProductSortManager.getInstance().getSubSorts(); 

		// Sub-sorts already cached in the manager are reused; only a null or empty list triggers a
		// load, whose result arrives through the handler.
		if(sorts == null || sorts.size() == 0){
			ProductSortManager.getInstance().setHandler(handler).loadSorts();
		}else{
			adapter.setSorts(sorts);
		}
	}
	
	final void refreshSorts(){
		sorts = ProductSortManager.getInstance().getSubSorts(); 
		adapter.setSorts(sorts);
	}
	
	final void confirmSelection(){
		if (selectedSort!= null) {
			
			Intent intent = new Intent(this, ProductAddActivity.class);

			// In return mode the id and name go on this activity's own intent and are sent back;
			// otherwise the fresh intent starts ProductAddActivity with request 326.
			if(returnResult){
				getIntent().putExtra("id", selectedSort.getCategoryId());
				getIntent().putExtra("name", selectedSort.getCategoryName());
				setResult(RESULT_OK, getIntent());
				finish();
			}else{
				intent.putExtra("id", selectedSort.getCategoryId());
				intent.putExtra("name", selectedSort.getCategoryName());
				startActivityForResult(intent, 326);
			}
			
			return;
		}
	}
	
	
	final void loadRootSorts(){
		sorts = ProductSortManager.getInstance().getSorts();
		adapter.setSorts(sorts);
	}
	

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
		selectSort(position);
	}

	private void selectSort(int position){
		// position indexes the list the adapter was last given, so sorts and the adapter must stay
		// in step.
		selectedSort = sorts.get(position);
		
		if("1".equals(selectedSort.getIsSub())){//Subordinate 下级
			ProductSortManager.getInstance().setHandler(handler).loadSubSorts(selectedSort.getCategoryId());
		}else{
			com.zalvazo.wenwan.ui.seller.product.business.ProductSortManager.getInstance().setHandler(handler).queryProperties(selectedSort.getCategoryId());
		}
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			
			switch (requestCode) {
			// When ProductAddActivity ends with RESULT_OK, this screen passes OK back to its own
			// caller and closes, so the whole chain unwinds.
			case 326:
				setResult(RESULT_OK, getIntent());
				finish();
				break;
		
			
			default:
				break;
			}


			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}

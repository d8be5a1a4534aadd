/*
 * Lets a seller switch a product's shelf, promotion and recommend flags with three toggles. The
 * toggles start from the query held by ProductSellerManager, where 1 means on. modityClick writes
 * 1 or 0 back into that query and asks the manager to submit it, and replies go to
 * ModifyStateHandler.
 */
package com.zalvazo.wenwan.ui.seller.product;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ToggleButton;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.seller.query.ProductModifiedStateQuery;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.seller.product.business.ProductSellerManager;
import com.zalvazo.wenwan.util.LoadingDialog;

/**
 *  Product State Modification
 *  产品状态修改
 *
 */
public class ProductModifyStateActivity extends BaseActivity{


	public LoadingDialog loadingDialog;

	private ToggleButton shelvesToggle;
	private ToggleButton promotionToggle;
	private ToggleButton recommendToggle;
	
	private ProductModifiedStateQuery query;

	@SuppressLint("HandlerLeak")
	private Handler handler = new ModifyStateHandler(this);	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.product_modified_state_layout);
		init();
	}

	/**
	 *  Initialization
	 */
	private void init() {
		initViews();
		initListeners();
	}

	/**
	 *  Initialize view
	 */
	private void initViews() {
		loadingDialog = new LoadingDialog(ProductModifyStateActivity.this, R.style.MyProgressDialog,getString(R.string.loading));
		shelvesToggle = (ToggleButton) findViewById(R.id.product_shelves_togglebutton);
		promotionToggle = (ToggleButton) findViewById(R.id.product_ispromotion);
		recommendToggle = (ToggleButton) findViewById(R.id.product_isrecommend);

		// The query comes from the manager rather than the intent, so it must already be filled in
		// before this screen opens; a null query would fail on the next lines.
		query = ProductSellerManager.getInstance().getModifiedStateQuery();
		
		// Any stored value other than 1, such as 0 or 2, leaves the toggle off.
		shelvesToggle.setChecked(1 == query.getIsState());
		promotionToggle.setChecked(1 == query.getIsPromotion());
		recommendToggle.setChecked(1 == query.getIsRecommend());
		
	
	}
	
	private void initListeners() {
	}
	
	
	/**
	 *  Confirm modified
	 */
	public void modityClick(View v){
		int isRecommend = recommendToggle.isChecked() ? 1 :0;//Is it recommended  是否推荐
		int isPromotion = promotionToggle.isChecked() ? 1 :0;//Whether promotion   是否促销
		int isShelf = shelvesToggle.isChecked() ? 1 :0;//Whether on the shelf    是否上架
		
		query.setIsRecommend(isRecommend);
		query.setIsPromotion(isPromotion);
		query.setIsState(isShelf);
		
		// The handler is set first so that this request's replies reach this screen.
		ProductSellerManager.getInstance().setHandler(handler).modifyProductState(query);
		
	}
	
}

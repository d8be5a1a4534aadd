/*
 * Lets the user pick a SKU and quantity for the product held in ProductDetailManager, then either
 * adds it to the cart or buys it directly. The confirm button needs a login; without one it opens
 * LoginActivity and retries on success. For a cart add it posts a ShoppingCarAdd through the
 * manager. Otherwise it goes straight to order submission, or in score exchange mode it first
 * loads the user's score, which exchangeByScore then checks. quantity follows the ChooseView
 * through its increase and decrease callbacks.
 */
package com.zalvazo.wenwan.ui.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ProductDetail;
import com.zalvazo.wenwan.entity.ProductSku;
import com.zalvazo.wenwan.entity.ShoppingCarItem;
import com.zalvazo.wenwan.entity.ShoppingCarProduct;
import com.zalvazo.wenwan.entity.query.goods.ShoppingCarAdd;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.state.CartSession;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.ui.fragment.adapter.ScoreShopManager;
import com.zalvazo.wenwan.ui.goods.business.ProductDetailManager;
import com.zalvazo.wenwan.ui.login.LoginActivity;
import com.zalvazo.wenwan.ui.order.SubmitOrderActivity;
import com.zalvazo.wenwan.ui.view.ChooseView;
import com.zalvazo.wenwan.ui.view.FlowLayout;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.ImageLoader2;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品Sku,数量,添加购物车,立即购买页面
 *
 */
public class ProductSkuActivity extends BaseActivity implements ChooseView.ChooseListener{
	/** 商品名称 */
	private TextView productName;
	/** 商品图片 */
	private ImageView productImage;
	
	ChooseView numChooser;
	FlowLayout skuLayout;
	/** 当前选择的sku的显示价格 */
	TextView priceView;
	TextView stockView;
	/** 当前选择的sku */
	ProductSku selectedSku;
	/** 当前商品详情 */
	private ProductDetail productDetail;
	/** 是否加入购物车 */
	private boolean isAddToCart;
	/** 当前选择商品数量 */
	private int quantity;
    /**等待对话框*/
    public LoadingDialog progressDialog;
	@SuppressLint("HandlerLeak")
	private Handler handler = new ProductSkuHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_sku_dialog);
		initViews();
	}

	private void initViews() {
		
		progressDialog = new LoadingDialog(this, R.style.MyProgressDialog, getString(R.string.loading));
		productImage = (ImageView) findViewById(R.id.product_image);
		productName = (TextView) findViewById(R.id.product_name);
		priceView = (TextView) findViewById(R.id.product_price);
		stockView = (TextView) findViewById(R.id.stock);
		numChooser = (ChooseView) findViewById(R.id.product_sku_add_num);
		numChooser.setListener(this);
		// Quantity starts at 1, matching the chooser; the two stay in step only through onIncrease
		// and onDecrease.
		quantity = 1;
		numChooser.setCount(quantity);
		skuLayout = (FlowLayout) findViewById(R.id.sku_flowlayout);
		final TextView addButton = (TextView) findViewById(R.id.product_sku_add);
		// The label depends on the shared score exchange flag, which ScoreProductDetailActivity
		// sets to true before opening this screen.
		if(CartSession.getInstance().isScoreExchange()){
			addButton.setText(R.string.score_number);
		}else{
			addButton.setText(R.string.buy_number);
		}
		loadProduct();
	}

	private void loadProduct() {
		// Defaults to true, so a caller that passes no extra gets the cart path.
		isAddToCart = getIntent().getBooleanExtra(
				"is_add_shoppingcar", true);
		productDetail = ProductDetailManager.getInstance().getDetail();
		// A stock of 0 leaves the chooser's maximum unchanged instead of capping it at 0.
		int quantity = productDetail.getProductQuantity();
		if (quantity != 0) {
			numChooser.setMaxCount(quantity);
		}

		 ImageLoader2.getInstance().display(productDetail.getImagePath(), productImage,
                R.drawable.square_iamge_nor, 0);
		productName.setText(productDetail.getProductName());
		skuLayout.removeAllViews();

		final List<ProductSku> skuList = ProductDetailManager.getInstance().getSkus();
		// With no SKUs the flow layout is hidden, and addToCart reads that hidden state as no SKU
		// being needed and sends an empty skuId.
		if (skuList == null || skuList.size() == 0) {
			skuLayout.setVisibility(View.GONE);
			return;
		}
		skuLayout.setVisibility(View.VISIBLE);
		for (int i = 0; i < skuList.size(); i++) {
			final ProductSku currentSku = skuList.get(i);
			View skuView = LayoutInflater.from(AppSession.getContext())
					.inflate(R.layout.product_sku_textview, null);
			TextView skuNameView = (TextView) skuView
					.findViewById(R.id.product_sku_name);
			// Each SKU view is tagged with its index in the list; the listener receives this
			// activity, the view and its SKU.
			skuView.setTag(i);
			skuNameView.setText(skuList.get(i).getSkuName());
			skuLayout.addView(skuView);
			skuNameView.setOnClickListener(new SkuClickListener(this,skuView,currentSku));
		}

	}

	/**
	 * 确认按钮点击事件
	 *
	 * @param view
	 */
	public void onClickSkuSure(View view) {
		checkLoginAndBuy();
	}

	private void checkLoginAndBuy() {
		if (AppSession.isLoggedIn()) {
			// Only user type 0 goes on; any other type ends here with no message.
			if (UserSession.getInstance().getUserType() ==0) {
                addToCart();
			}

		} else {
			Intent intent = new Intent(this, LoginActivity.class);
			// 95: 跳转登录页面的请求码
			startActivityForResult(intent, 95);
		}

	}

	/**
	 * 加入购物车
	 */
	private void addToCart() {
		// 判断是否添加普通的商品
		String skuId = "";
		// Visibility stands for whether SKUs exist: when visible, one must be picked; otherwise
		// skuId stays empty.
		if (skuLayout.getVisibility() == View.VISIBLE) {
			if (selectedSku == null) {
				Toast.makeText(this, R.string.please_select_sku,
						Toast.LENGTH_SHORT).show();
				return;
			}
			skuId = selectedSku.getSkuId();
		}
		ProductDetail productDetail = ProductDetailManager.getInstance()
				.getDetail();
		final String userId = UserSession.getInstance().getUserId();
		// The cart path sends the current quantity and SKU. The direct path reads the
		// productDetail field loaded in loadProduct.
		if(this.isAddToCart){
			final ShoppingCarAdd shoppingCarInfo = new ShoppingCarAdd(
					userId,
					productDetail.getProductId(),
					productDetail.getShopId(),
					skuId,
					quantity
					);
			ProductDetailManager.getInstance().setCallback(handler)
					.addToCart(shoppingCarInfo);	
		}else{
			/**积点购买*/
			checkScoreBuy();
		}
	}

	private void checkScoreBuy() {
		if(CartSession.getInstance().isScoreExchange()){
			// Score mode only requests the user's score here; exchangeByScore reads that score
			// back from the same manager before buying.
			ScoreShopManager.getInstance().setHandler(handler).loadUserScore();
		}else{
			buyNow();
		}
	}

	private void buyNow(){
		List<ShoppingCarProduct> products = new ArrayList<ShoppingCarProduct>();
		
		ShoppingCarProduct product;
		// Without a chosen SKU, the product's own rate price and stock are used and the SKU price
		// is 0. With one, the product price is 0 and the SKU's id, name, price and stock are used;
		// quantity 2 with a SKU holding stock 5 gives one line of quantity 2 and stock 5.
		if(selectedSku == null){
			//选择默认规格商品进行购买
			product = new ShoppingCarProduct(productDetail.getProductName(), "", "", productDetail.getRatePrice(), 0d, quantity, productDetail.getProductQuantity());
		}else{
			//选择指定规格商品进行购买
			product = new ShoppingCarProduct(productDetail.getProductName(), selectedSku.getSkuId(), selectedSku.getSkuName(), 0d, selectedSku.getRatePrice(), quantity, selectedSku.getCount());
		}
		product.setProductId(productDetail.getProductId());
		product.setProductImage(productDetail.getImagePath());
		products.add(product);
		ShoppingCarItem item = new ShoppingCarItem(productDetail.getShopName(), 
				productDetail.getShopId(), productDetail.getShopLogo(), products);
		// The single-shop item is stored in CartSession; the intent itself carries no extras.
		CartSession.getInstance().setSelectedItem(item);
		Intent intent = new Intent(this, SubmitOrderActivity.class);
		
		startActivity(intent);
		
		
	}

	@Override
	public void onIncrease(int count) {
		// Both callbacks add the count they receive, so onDecrease needs a negative step: quantity
		// 3 and onDecrease(-1) give 2.
		this.quantity += count;
	}
	

	@Override
	public void onDecrease(int count) {
		this.quantity += count;
	}

	final void exchangeByScore() {
		int score = ScoreShopManager.getInstance().getUserScore();
		String scoreRate = productDetail.getUserScore();
		if(!StringUtils.isEmpty(scoreRate)){
			// Needs a score of at least quantity times the per-unit score; a per-unit value of
			// "50" with quantity 3 needs 150. An empty per-unit value does nothing, and a
			// non-numeric one makes Integer.valueOf throw NumberFormatException.
			if(score < quantity * Integer.valueOf(scoreRate).intValue()){
				Toast.makeText(this, R.string.score_un_exchange, Toast.LENGTH_SHORT).show();
			}else{
				buyNow();
			}
		}
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled; for request 95 the purchase is retried now that login has
		// succeeded. Other results also skip super.onActivityResult.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 95:
				checkLoginAndBuy();
				break;

			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	} 

}

/*
 * Shows a score-exchange product. It asks ProductDetailManager to load the product whose id came
 * in the intent. showDetail then reads the loaded detail back from the manager to fill the image
 * carousel, name, score price, struck-through old price, postage, stock and a WebView property
 * page. The exchange button turns on score mode in CartSession and opens ProductSkuActivity in
 * direct-buy mode, unless the stock is zero. openPhotoPager copies all product images into
 * StoryImageManager and opens the photo pager at the given position.
 */
package com.zalvazo.wenwan.ui.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ProductDetail;
import com.zalvazo.wenwan.entity.ProductImage;
import com.zalvazo.wenwan.entity.StoryImage;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.state.CartSession;
import com.zalvazo.wenwan.ui.state.StoryImageManager;
import com.zalvazo.wenwan.ui.buyer.setting.PhotoPagerActivity;
import com.zalvazo.wenwan.ui.goods.business.ProductDetailManager;
import com.zalvazo.wenwan.ui.goods.business.ProductImageAdapter;
import com.zalvazo.wenwan.ui.viewflow.CircleFlowIndicator;
import com.zalvazo.wenwan.ui.viewflow.ViewFlow;
import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 积点商品详情页面
 *
 */
public class ScoreProductDetailActivity extends BaseActivity {
	/** 商品广告图片viewflow */
    private ViewFlow adFlow;
    /** 商品广告图片的适配器 */
    private ProductImageAdapter adapter;
    /** 商品编号 */
    private TextView productNumber;
    /** 商品名称 */
    private TextView productName;
    /** 商品价格 */
    private TextView priceView;
    /**旧的商品价格*/
    private TextView oldPriceView;
    /** 邮费状态 */
    private TextView postageView;
    /** 商品库存 */
    private TextView stockView;
    
    /**商品详情实体*/
	private ProductDetail productDetail = new ProductDetail();
	/** 库存为0时不能兑换 */
	private boolean soldOut = false;
	/**进度对话框*/
	public LoadingDialog progressDialog;
    /**
     * Passed to both the image adapter and the detail manager, so messages from both arrive on
     * this one handler.
     */
    @SuppressLint("HandlerLeak")
	private Handler handler = new ScoreProductDetailHandler(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		setContentView(R.layout.score_product_detail_layout);
		init();
    }

    private void init(){
    	initViews();
    	loadDetail();
    }
    private void initViews() {
    	progressDialog = new LoadingDialog(this, R.style.MyProgressDialog, getString(R.string.loading));
		adFlow = (ViewFlow) findViewById(R.id.ad_viewflow);
		adapter = new ProductImageAdapter(handler);
		productNumber = (TextView) findViewById(R.id.product_item_number);
		productName = (TextView) findViewById(R.id.product_name);
		priceView = (TextView) findViewById(R.id.product_price);
		oldPriceView = (TextView) findViewById(R.id.product_old_price);
		postageView = (TextView) findViewById(R.id.post_state);
		stockView = (TextView) findViewById(R.id.stock);
		// The activity itself is the click listener; onClick filters by view id.
		findViewById(R.id.immediately_exchange).setOnClickListener(this);
	}
    
    private void loadDetail() {
        final String productId = getIntent().getStringExtra(
                "id");
        // With no id in the intent nothing is loaded, and the views keep their layout defaults.
        if (!StringUtils.isEmpty(productId)) {
            ProductDetailManager.getInstance().setCallback(handler)
                    .loadDetail(productId);
        }
    }

    private void showImages(List<ProductImage> images){
    	 adapter.setImages(images);
         adFlow.setAdapter(adapter);
         // The side buffer equals the image count; for example, 3 images give a buffer of 3.
         int size = images.size();
         adFlow.setSideBuffer(size);
         CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(R.id.ad_viewflowindic);
         adFlow.setFlowIndicator(indic);
         adFlow.setTimeSpan(4500L);
         /** 为了手动向左循环, 设置调整到最后一张图片 */
         adFlow.setSelection(size * 1000);
         // The selection above is a multiple of the count (3 images select position 3000), which
         // leaves many steps to the left before the timer starts.
         adFlow.startAutoFlowTimer();
    }
    
    /**
     * Uses one empty ProductImage so the carousel still has a page when the product has no images;
     * showImages then sets the same list again.
     */
    protected void showPlaceholderImages() {
    	final List<ProductImage> images  = new ArrayList<ProductImage>();
    	final ProductImage def = new ProductImage();
    	images.add(def);
    	 adapter.setImages(images);
    	showImages(images);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.immediately_exchange:
        	 // soldOut is only set in showDetail, so it stays false until the detail has been
        	 // shown.
        	 if (!soldOut) {
        		 exchange();
        	 }
            break; 
        }
        super.onClick(v);
    }
    
    /*****立即积点兑换*****/
	private void exchange() {
		// Score mode makes ProductSkuActivity label its button for score and route its confirm
		// through the score check; the false extra selects direct purchase over a cart add.
		CartSession.getInstance().setScoreExchange(true);
		CartSession.getInstance().setScore(productDetail.getUserScore());
		Intent intent = new Intent(this, ProductSkuActivity.class);
		intent.putExtra("is_add_shoppingcar", false);
		startActivity(intent);
		this.overridePendingTransition(R.anim.roll_up , R.anim.roll_down);
	}
    
	 /**
     * 大图片浏览方式
     * @param position
     */
    void openPhotoPager(Integer position) {
		// Images come from the detail shown last; with none, nothing opens. Each image path is
		// wrapped as a StoryImage, and the start index goes in the position extra.
		List<ProductImage> images = productDetail.getProductImage();
		if (images == null || images.size() == 0) {
			return;
		}
		List<StoryImage> storyImages = new ArrayList<StoryImage>();
		for (int i = 0; i < images.size(); i++) {
			storyImages.add(new StoryImage(images.get(i).getImagePath()));
		}
		StoryImageManager.getInstance().setImages(storyImages);
    	Intent intent = new Intent(this, PhotoPagerActivity.class);
    	intent.putExtra("position", position);
    	startActivity(intent);
    }
    
    final void showDetail(){
    	// Replaces the initial empty detail with the one the manager loaded; every field shown
    	// below comes from it.
    	productDetail = ProductDetailManager.getInstance().getDetail();
    	List<ProductImage> images = productDetail.getProductImage();
    	if(images == null || images.size() == 0){
    		showPlaceholderImages();
    	}else{
    		showImages(images);
    	}
    	
        // A missing product code shows a placeholder string after the label.
        String code = productDetail.getProductCode();
        if (StringUtils.isEmpty(code)) {
            code = getString(R.string.product_item_number_null);
        }
        productNumber.setText(getString(R.string.product_item_number)+code);
        // A sub name is appended in full-width parentheses: name A and sub name B give A（B）.
        if(StringUtils.isEmpty(productDetail.getProductSubName())){
        	 productName.setText(productDetail.getProductName());
        }else{
        	productName.setText(productDetail.getProductName()+"（"+ productDetail.getProductSubName()+"）");
        }
       
        // The main price is the score per unit, and the money price is shown struck through.
        priceView.setText(productDetail.getUserScore()+getString(R.string.score));
        oldPriceView
                .setText(getString(R.string.price_start) + CommonUtils.formatNoDecimal(productDetail.getPrice()));
        oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        /**封装html字符串*/
        String fontTag = "<font color=\"" + getResources().getColor(R.color.product_detail) + "\">";
        // The font colour is inserted as the int that getColor returns. An empty postage and "0"
        // both show nationwide free shipping; any other value shows as the fee followed by the
        // price suffix.
        if (StringUtils.isEmpty(productDetail.getPostage())) {
            postageView.setText(Html
                    .fromHtml(getString(R.string.whole_country) + fontTag
                            + getString(R .string.free_shipping) + "</font>"));
        } else if ("0".equals(productDetail.getPostage())) {
            postageView.setText(Html
                    .fromHtml(getString(R.string.whole_country) + fontTag
                            + getString(R .string.free_shipping) + "</font>"));
        } else {
            postageView.setText(Html
                    .fromHtml(getString(R.string.postage) + fontTag
                            + productDetail.getPostage()
                            + getString(R.string.price_end)
                            +"</font>"));
        }
        // Stock shows the quantity immediately followed by the unit name.
        stockView.setText(Html
                .fromHtml(getString(R.string.stock) + fontTag
                        + productDetail.getProductQuantity()
                        + productDetail.getUnitName() 
                        + "</font>"));
        
        /**设置html 的属性信息 webview*/
		WebView webView = (WebView) findViewById(R.id.html_detail);
		// Loads the product's property page with JavaScript and zoom controls enabled, passing the
		// product id and type=0 as query parameters.
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		 webView.setScrollBarStyle(
		            View.SCROLLBARS_INSIDE_OVERLAY);
			webSettings.setSupportZoom(false);
			webSettings.setBuiltInZoomControls(true);
			webView.loadUrl("http://www.shop.example:8989/Shop/interface/product/property.action?"
	    			+"productId=" + productDetail.getProductId() 
	    			+"&type=0");
        /**
         * 库存为0的时候背景设置
         * */
		if(productDetail.getProductQuantity() == 0){
			soldOut=true;
		    View exchange = findViewById(R.id.immediately_exchange);
			 /**设置button背景色*/
			exchange.setBackgroundResource(R.drawable.product_detail_unbuy_bg);
		}else{
			 // Any nonzero stock re-enables exchange and restores the buy background, so a later
			 // call with new stock updates both.
			 soldOut=false;
			 findViewById(R.id.immediately_exchange).setBackgroundResource(R.drawable.product_detail_buy_bg);
		}
    }

}

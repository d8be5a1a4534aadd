/*
 * The seller's dashboard: it shows the shop's logo, QR code, name, grade, collector count and a
 * pending-order badge, and links to every seller tool. Each time the screen resumes it asks
 * ShopManagerBusiness to reload the shop. bindShop then copies the shop and its id and site name
 * into fields that preview, copy link, share and QR code read. Every click first checks login. If
 * the user is not logged in, the click is remembered, LoginActivity is opened, and on success the
 * same click is replayed. The Back key asks for confirmation before exiting.
 */
package com.zalvazo.wenwan.ui.seller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.StoryImage;
import com.zalvazo.wenwan.entity.seller.SellerShop;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.NoticeActivity;
import com.zalvazo.wenwan.ui.state.StoryImageManager;
import com.zalvazo.wenwan.ui.buyer.setting.PhotoPagerActivity;
import com.zalvazo.wenwan.ui.login.LoginActivity;
import com.zalvazo.wenwan.ui.seller.manager.CustomerActivity;
import com.zalvazo.wenwan.ui.seller.manager.SellerCouponsActivity;
import com.zalvazo.wenwan.ui.seller.manager.ShopManagerActivity;
import com.zalvazo.wenwan.ui.seller.manager.StatisticActivity;
import com.zalvazo.wenwan.ui.seller.manager.business.ShopManagerBusiness;
import com.zalvazo.wenwan.ui.seller.product.ProductManagerListActivity;
import com.zalvazo.wenwan.ui.shop.ShopActivity;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.util.ImageLoader2;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.ShareManager;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 卖家中心
 * 
 */
public class SellerCenterActivity extends BaseActivity {
	public LoadingDialog loadingDialog;

	@SuppressLint("HandlerLeak")
	private Handler handler = new SellerCenterHandler(this);
	/**
	 * 店铺id
	 */
	private String shopId;

	/**
	 * 店铺访问地址标识
	 */
	private String shopSiteName;
	/**
	 * 店铺logo
	 */
	private ImageView shopLogoView;
	/**
	 * 店铺二维码
	 */
	private ImageView qrCodeView;
	/**
	 * 店铺名称
	 */
	private TextView shopNameView;
	/**
	 * 店铺等级
	 */
	private TextView gradeView;
	/**
	 * 收藏人数
	 */
	private TextView collectionView;

	/**
	 * 访问地址
	 */
	private TextView siteNameView;

	/**
	 * 订单数量
	 */
	private TextView orderBadgeView;
	
	/**
	 * The last view clicked, kept so that the same action can run again once login succeeds.
	 */
	private View clickedView;
	
	/**
	 * Null until bindShop runs, so share and showQrCode do nothing before the first load
	 * completes.
	 */
	private SellerShop shop;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_seller_layout);
		initViews();	
		
		CommonUtils.startCommonService(this, 0);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here refreshes the shop on first display and again whenever the seller returns
		// from another screen.
		reloadShop();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		loadingDialog = new LoadingDialog(this, R.style.MyProgressDialog,
				getString(R.string.loading));
		
		shopLogoView = (ImageView) findViewById(R.id.shop_logo);
		qrCodeView = (ImageView) findViewById(R.id.qrcode);
		shopNameView = (TextView) findViewById(R.id.shop_name);
		gradeView = (TextView) findViewById(R.id.my_grade);
		collectionView = (TextView) findViewById(R.id.collection_number);
		siteNameView = (TextView) findViewById(R.id.shop_sitename);
		orderBadgeView = (TextView) findViewById(R.id.order_manager_badge);
		
		findViewById(R.id.preview).setOnClickListener(this);
		findViewById(R.id.copy_link).setOnClickListener(this);
		findViewById(R.id.share).setOnClickListener(this);
		
		findViewById(R.id.seller_setting).setOnClickListener(this);

		findViewById(R.id.order_manager).setOnClickListener(this);
		findViewById(R.id.product_manager).setOnClickListener(this);
		findViewById(R.id.promotion_manager).setOnClickListener(this);
		findViewById(R.id.user_manager).setOnClickListener(this);
		findViewById(R.id.sales_statistics).setOnClickListener(this);
		findViewById(R.id.shop_manage).setOnClickListener(this);
		findViewById(R.id.notice_center).setOnClickListener(this);
		findViewById(R.id.shop_show).setOnClickListener(this);
		
		qrCodeView.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Stored before the login check, so the view is available when onActivityResult replays
		// the click.
		this.clickedView = v;

		// None of the actions, including the QR code, run without a login. In that case the method
		// returns before super.onClick.
		if (!AppSession.isLoggedIn()) {
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("iscenter_login", true);	
			intent.putExtra("isseller_login", true);
			startActivityForResult(intent, 0xE8);
			return;
		}
		
		switch (v.getId()) {
		case R.id.seller_setting:
			startActivity(new Intent(this, SettingSellerActivity.class));
			break;
		case R.id.preview:
			// shopId stays empty until bindShop has run, so early taps on preview are ignored.
			if (StringUtils.isEmpty(shopId)) {
				break;
			}
			openShopPreview(shopId);
			break;
		case R.id.copy_link:
			if (StringUtils.isEmpty(shopSiteName)) {
				break;
			}
			CommonUtils.copyToClipboard(this, shopSiteName);
			Toast.makeText(this, R.string.copy_link_success, Toast.LENGTH_SHORT).show();
			break;
		case R.id.share:
			share();
			break;
		case R.id.order_manager:
			Intent intent = new Intent(this, SellerOrderListActivity.class);
			// Uses 0x156 so that returning from order management with OK reloads the shop and its
			// order badge.
			startActivityForResult(intent, 0x156);
			break;
		case R.id.product_manager:
			startActivity(new Intent(this, ProductManagerListActivity.class));
			break;	
		case R.id.promotion_manager:
			startActivity(new Intent(this, SellerCouponsActivity.class));
			break;
		case R.id.sales_statistics:
			startActivity(new Intent(this, StatisticActivity.class));
			break;
		case R.id.shop_manage:
			startActivity(new Intent(this, ShopManagerActivity.class));
			break;
		case R.id.notice_center:
			intent = new Intent(this, NoticeActivity.class);
			intent.putExtra("position", 1);
			startActivity(intent);
			break;
		case R.id.shop_show:
			startActivity(new Intent(this, ShopShowActivity.class));
			break;
		case R.id.user_manager:
			startActivity(new Intent(this, CustomerActivity.class));
			break;
		case R.id.qrcode:
			showQrCode();
			break;
		}

		// Called after the switch, and only for logged-in users.
		super.onClick(v);
	}
	
	/**
	 * 分享
	 */
	private void share() {
		// Sharing needs a loaded shop, a logo and a site name; if any is missing the tap does
		// nothing.
		if(shop == null 
				|| StringUtils.isEmpty(shop.getShopLogo()) 
				|| StringUtils.isEmpty(shopSiteName)){
			return;
		}
		
		// The shop name fills the first two arguments, followed by the site name and the logo.
		ShareManager.getInstance()
				.setupQqAuth(this)
				.share(shop.getShopName(), shop.getShopName(), shopSiteName, shop.getShopLogo());
	}
	
	/**
	 * 展示二维码
	 */
	private void showQrCode() {
		if(shop == null 
				|| StringUtils.isEmpty(shop.getqRcode())){
			return;
		}
		
		List<StoryImage> images = new ArrayList<StoryImage>();
		// The single QR image is passed through the shared StoryImageManager rather than the
		// intent, so it must be set before the pager starts.
		images.add(new StoryImage(shop.getqRcode()));
		StoryImageManager.getInstance().setImages(images);
		startActivity(new Intent(this, PhotoPagerActivity.class));
	}
	
	/**
	 * 打开店铺预览
	 * 
	 * @param shopId
	 */
	private void openShopPreview(String shopId) {
		Intent intent = new Intent(this, ShopActivity.class);
		intent.putExtra("id", shopId);
		startActivity(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
			// Unlike in DealWithOrderActivity, super runs for every result, not only OK ones.
			super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 0xE8:
				// Runs the click that was blocked by the login check, now that the user is logged
				// in.
				onClick(clickedView);
				break;
			case 0x156:
				// Order changes can change the badge count, so the shop is fetched again.
				reloadShop();
				break;
			}
		}
	}
	
	/**
	 * 重新加载店铺信息
	 */
	private void reloadShop() {
		ShopManagerBusiness.getInstance().setHandler(handler).loadSellerShop();
	}
	
	/**
	 * 绑定店铺信息
	 */
	final void bindShop(){
		// Caches the id and site name separately, because the click handlers check these strings
		// rather than the shop.
		shop = ShopManagerBusiness.getInstance().getShop();
		shopId = shop.getShopId();
		shopSiteName = shop.getShopSiteName();
		
		// logo
		ImageLoader2.getInstance().display(shop.getShopLogo(), shopLogoView, R.drawable.square_iamge_nor, 0);
		// 二维码
		ImageLoader2.getInstance().display(shop.getqRcode(), qrCodeView, R.drawable.seller_center_qcode, 0);
		
		// An empty name shows a hint string instead of a blank label.
		if(StringUtils.isEmpty(shop.getShopName())){
			shopNameView.setText(R.string.shop_name_null_hint);
		}else{
			shopNameView.setText(shop.getShopName());
		}
		
		gradeView.setText(shop.getGrade());
		
		if(StringUtils.isEmpty(shop.getCollections())){
			collectionView.setText(R.string.collection_number_null_hint);	
		}else{
			// The collection label is followed by the count, for example the label then "12".
			collectionView.setText(new StringBuilder().append(getString(R.string.collection_number)).append(shop.getCollections()).toString());
		}
		
		// A count of zero or less hides the badge; 3 shows "3".
		if(shop.getOrderQuality() <= 0){
			orderBadgeView.setVisibility(View.GONE);
		}else{
			orderBadgeView.setVisibility(View.VISIBLE);
			orderBadgeView.setText(shop.getOrderQuality()+"");
		}
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean handled;
		// Only the key-down of Back is caught. It shows the exit dialog and reports the event as
		// not handled, while key-up events and all other keys go to the superclass.
		if(event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getString(R.string.be_sure_exit,getString(R.string.app_name)))
					.setTitle(getString(R.string.exit_app))
					.setPositiveButton(R.string.be_sure,new SellerCenterExitListener(this))
					.setNegativeButton(R.string.be_cancle, null);
			builder.create().show();
			handled = false;
		} else {
			handled = super.dispatchKeyEvent(event);
		}
		return handled;
	}
}

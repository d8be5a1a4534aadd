/*
 * Lists coupons in one of three modes chosen from intent extras. Shop mode lists coupons for a
 * shop id and total price, and a row tap returns the chosen coupon. User mode lists the user's own
 * coupons (couponType 1). The general list (couponType 0) lets coupons be received. All data goes
 * through the CouponManager singleton with this activity's handler. Pull refresh asks from the
 * first coupon id and load more from the last. A receive made while logged out detours through
 * LoginActivity and is retried on return.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.StringUtils;
import com.zalvazo.wenwan.entity.CouponsItem;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.ui.buyer.business.CouponsAdapter;
import com.zalvazo.wenwan.ui.login.LoginActivity;
import com.zalvazo.wenwan.ui.order.flow.CouponManager;
import com.zalvazo.wenwan.ui.xlistview.XListView;
import com.zalvazo.wenwan.ui.xlistview.XListView.OnRefreshListener;

import java.util.Date;
import java.util.List;

public class CouponsActivity extends BaseActivity implements OnItemClickListener,
				OnRefreshListener{

	private XListView listView;
	public LoadingDialog progressDialog;
	private List<CouponsItem> coupons;
	
	private LinearLayout emptyLayout;
	private TextView emptyTextView;
	
	private CouponsAdapter couponsAdapter;
	
	private String shopId, totalPrice;
	/**
	 * Only one mode applies: shop is checked first, then user, else general.
	 */
	private boolean isShopCoupons, isUserCoupons;
	private String userId;

	/**
	 * Coupon being received, kept across the login detour and marked once receiving succeeds.
	 */
	private CouponsItem pendingCoupon;
	private int couponType = 0;
	
	@SuppressLint("HandlerLeak")
	private Handler handler = new CouponsHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.coupons_layout);
		
		initViews();
	}
	
	private void initViews() {
		
		bindViews();
		setupCouponsList();
	}
	
	private void bindViews() {
		
		progressDialog = new LoadingDialog(this, R.style.MyProgressDialog, getString(R.string.loading));
		
		emptyLayout = (LinearLayout) findViewById(R.id.listview_data_isnull);
		emptyTextView = (TextView) findViewById(R.id.listview_data_isnull_textview);
		
		listView = (XListView) findViewById(R.id.coupons_listview);
		listView.setPullLoadEnable(true);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		
	}

	
	public void setupCouponsList() {
		
		TextView titleView =(TextView)this.findViewById(R.id.title_name);
		
		isShopCoupons = getIntent().getBooleanExtra("is_shop_coupons", false);
		// isUserCoupons defaults to true, so with no extras the screen shows the user's own
		// coupons.
		isUserCoupons = getIntent().getBooleanExtra("is_user_coupons", true);
		if(isShopCoupons) {
			
			couponsAdapter = new CouponsAdapter(false, handler);
			shopId = getIntent().getStringExtra("id");
			// The price is sent as text. For example, 128.5 becomes "128.5", while the default 0.0
			// becomes "0.0" and is cleared to "" below.
			totalPrice = getIntent().getDoubleExtra("total_price", 0.0) + "";
			
			if(StringUtils.isEmpty(shopId))
				shopId = "";
			
			if("0.0".equals(totalPrice))
				totalPrice = "";
			
			// The first page is requested with an empty coupon id. Later pages pass
			// getLastCouponId through onLoadMore.
			CouponManager.getInstance().setHandler(handler)
			.loadMoreCoupons(shopId, totalPrice, "");
			
			titleView.setText(R.string.coupons);//显示的标题
			
		} else if(isUserCoupons) {
			
			couponsAdapter = new CouponsAdapter(false, handler);
			
			userId= UserSession.getInstance().getUserId();
			titleView.setText(R.string.coupons_user);//显示的标题
			couponType=1;
			CouponManager.getInstance().setHandler(handler).loadMoreShopCoupons("", userId, couponType);
			
		}
		 else{
			couponsAdapter = new CouponsAdapter(true, handler);
			
			
			// Only a logged-in user of type 0 sends their id. Everyone else sends "".
			if(AppSession.isLoggedIn()) {
				
				if(UserSession.getInstance().getUserType()==0){
					 userId = UserSession.getInstance().getUserId();
				} else {
					 userId="";
				}
			} else {
				
				userId = "";
			}
			titleView.setText(R.string.coupons_information);//显示的标题
			 couponType=0;
			CouponManager.getInstance().setHandler(handler).loadMoreShopCoupons("", userId, couponType);
			
		}
		
		listView.setAdapter(couponsAdapter);
	}
	
	final void showCoupons() {
		
		resetListHeader();
		
		// Shows whatever list CouponManager holds after the latest load. A null or empty list
		// swaps in the empty layout, with text that depends on the mode.
		coupons = CouponManager.getInstance().getCoupons();
		
		if(coupons == null || coupons.size() == 0) {
			
			listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			
			if(isUserCoupons){
			emptyTextView.setText(R.string.coupons_user_isnull);}
			else {emptyTextView.setText(R.string.coupons_isnull);}
			
		} else {
			
			emptyLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			
			couponsAdapter.setCoupons(coupons);
		}
	}
	
	final void markCouponReceived() {
		
		// Relies on pendingCoupon having been set by onCouponClick.
		pendingCoupon.setIsGet("1");
		couponsAdapter.notifyDataSetChanged();
	}
	
	final void onCouponClick(CouponsItem coupon) {
		
		pendingCoupon = coupon;
		
		// A logged-in user of type 0 receives the coupon at once. Another logged-in type does
		// nothing. A logged-out user is sent to log in with request 222.
		if(AppSession.isLoggedIn()){
		if(UserSession.getInstance().getUserType()==0)
			CouponManager.getInstance().setHandler(handler).receiveCoupon(coupon.getCouponsId());}
		
		else{
			Intent intent = new Intent(this, LoginActivity.class);
			startActivityForResult(intent, 222);
		}
	}
	
	@Override
	public void finish() {
		
		// Clears the shared CouponManager lists before closing, since they outlive this screen.
		CouponManager.getInstance().clearLists();
		
		super.finish();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		if(isShopCoupons) {
			
			// Row position 1 maps to coupons index 0. Outside shop mode, row taps do nothing.
			CouponManager.getInstance().setCoupon(coupons.get(position - 1));
			setResult(RESULT_OK, getIntent());
			finish();
		}
	}

	private void resetListHeader() {
		
		// Stops both indicators, because one load path handles both refresh and load more.
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(new StringBuilder(getString(R.string.recently_updated))
							.append(new Date().toLocaleString()).toString());
	}
	
	@Override
	public void onRefresh() {
		
		if(isShopCoupons) {
			
			String couponId = CouponManager.getInstance().getFirstCouponId();
			
			CouponManager.getInstance().setHandler(handler)
			.loadCoupons(shopId, totalPrice, couponId);
			
		} else {
			
			String couponId = CouponManager.getInstance().getFirstCouponId();
			
			// User and general modes share the shop-coupon calls, told apart by couponType.
			CouponManager.getInstance().setHandler(handler)
			.loadShopCoupons(couponId, userId, couponType);
		}
	}

	@Override
	public void onLoadMore() {
		
		if(isShopCoupons) {
			
			String couponId = CouponManager.getInstance().getLastCouponId();
			
			CouponManager.getInstance().setHandler(handler)
			.loadMoreCoupons(shopId, totalPrice, couponId);
			
		} else {
			
			String couponId = CouponManager.getInstance().getLastCouponId();
			
			CouponManager.getInstance().setHandler(handler)
			.loadMoreShopCoupons(couponId, userId, couponType);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		if(resultCode == RESULT_OK) {
			
			switch(requestCode) {
			
				// After a successful login, the original tap is replayed with the saved coupon.
				case 222:
					onCouponClick(pendingCoupon);
					break;
			}
			
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}

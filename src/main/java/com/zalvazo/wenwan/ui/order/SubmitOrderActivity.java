/*
 * Order confirmation screen: it lists the cart's products from CartSession, keeps a running total,
 * loads the buyer's address, and lets the user pick a coupon and a payment method before
 * submitting. Loading and order creation go through the shared singletons AddressManager,
 * CouponManager and OrderManager, which get this screen's handler and call back into the
 * package-level methods here. Picked addresses and coupons come back through onActivityResult and
 * are read from those singletons. When an order is created, the chosen payment id decides whether
 * the order detail or the unpaid-order screen opens. Points-exchange carts hide payment and coupon
 * choices and are checked against the user's points.
 */
package com.zalvazo.wenwan.ui.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.util.GsonUtils;
import com.zalvazo.wenwan.util.ImageLoader2;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.StringUtils;
import com.zalvazo.wenwan.entity.Address;
import com.zalvazo.wenwan.entity.CouponsItem;
import com.zalvazo.wenwan.entity.ShopPayType;
import com.zalvazo.wenwan.entity.ShoppingCarItem;
import com.zalvazo.wenwan.entity.ShoppingCarProduct;
import com.zalvazo.wenwan.entity.query.goods.OrderProduct;
import com.zalvazo.wenwan.entity.query.goods.OrderSubmit;
import com.zalvazo.wenwan.entity.query.goods.OrderSubmitQuery;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.state.CartSession;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.ui.buyer.AddressAddActivity;
import com.zalvazo.wenwan.ui.buyer.AddressListActivity;
import com.zalvazo.wenwan.ui.buyer.CouponsActivity;
import com.zalvazo.wenwan.ui.buyer.business.AddressManager;
import com.zalvazo.wenwan.ui.fragment.adapter.ScoreShopManager;
import com.zalvazo.wenwan.ui.fragment.adapter.BuyerManager;
import com.zalvazo.wenwan.ui.order.flow.CouponManager;
import com.zalvazo.wenwan.ui.order.flow.OrderManager;
import com.zalvazo.wenwan.ui.order.flow.OrderSubmitProductView;
import com.zalvazo.wenwan.ui.order.flow.PayTypePopup;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 提交订单界面
 */
public class SubmitOrderActivity extends BaseActivity implements OrderSubmitProductView.PriceChangeListener{

	public LoadingDialog loadingDialog;
	/**
	 * The same handler is given to the address, coupon, order and pay-type components so their
	 * results reach this screen.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new SubmitOrderHandler(this);
	
	/**
	 * Running total: summed from the cart in showCart, then moved by the signed deltas that
	 * product views report.
	 */
	private Double totalPrice = 0d;
	private String shopId;

	private LinearLayout defaultAddressLayout;
	private TextView userCouponsView;
	private TextView defaultAddressNullView;

	private LinearLayout productListLayout;
	private TextView addressNameView;
	private TextView addressDetailView;
	private TextView totalPriceView;
	private TextView addressPhoneView;
	private TextView payTypeView;
	private EditText remarkEdit;
	/**
	 * Payment id sent with the order and used by onOrderCreated to pick the next screen; starts at
	 * 1 until the user picks a type.
	 */
	private int payId = 1;
	/**
	 * 防止连击
	 */
	boolean submitEnabled = true;
	private PayTypePopup payTypePopup;
	
	private ImageView shopLogoView;
	private TextView shopNameView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_submit_layout);
		init();
	}
	
	/**
	 * Views must be bound before the cart is drawn into them and before the address result
	 * arrives.
	 */
	private void init() {
		bindViews();
		showCart();
		loadDefaultAddress();
	}
	
	private void loadDefaultAddress() {
		AddressManager.getInstance()
		.setHandler(handler).loadSelectableAddresses();
	}
	
	private void bindViews() {
		loadingDialog = new LoadingDialog(
				this,
				R.style.MyProgressDialog,
				getString(R.string.loading));
		
		addressNameView = (TextView) findViewById(R.id.address_name);
		addressPhoneView = (TextView) findViewById(R.id.address_phone);
		addressDetailView = (TextView) findViewById(R.id.address_detail);
		defaultAddressNullView = (TextView) findViewById(R.id.default_address_null);
		defaultAddressLayout = (LinearLayout) findViewById(R.id.default_address_linear);
		shopLogoView = (ImageView) findViewById(R.id.shoppingcar_shop_logo);
		shopNameView = (TextView) findViewById(R.id.shoppingcar_shop_name);

		userCouponsView = (TextView) findViewById(R.id.user_coupons);
		productListLayout = (LinearLayout) findViewById(R.id.order_product_linear);
		totalPriceView = (TextView) findViewById(R.id.order_total_price);
		payTypeView = (TextView) findViewById(R.id.order_pay_type);
		remarkEdit = (EditText) findViewById(R.id.order_remark);
		
		defaultAddressLayout.setOnClickListener(this);
		defaultAddressNullView.setOnClickListener(this);
		userCouponsView.setOnClickListener(this);
		payTypeView.setOnClickListener(this);
		
		payTypePopup = new PayTypePopup(handler);
	}
	
	/**
	 * Each product adds rate price times count to the total, e.g. two items at 12.5 give 25; a
	 * missing or empty goods list leaves it at 0.
	 */
	private void showCart() {
		ShoppingCarItem shoppingCarItem = CartSession
				.getInstance().getShoppingCarItem();
		final List<ShoppingCarProduct> goods = shoppingCarItem.getGoods();
		shopId = shoppingCarItem.getShopId();
		productListLayout.removeAllViews();
		if (goods != null && goods.size() != 0) {
			for (ShoppingCarProduct product : goods) {
				OrderSubmitProductView productView = 
						new OrderSubmitProductView(this, product, this);
				productListLayout.addView(productView);
				totalPrice += 
						product.getRatePrice() * product.getCount();
			}
		}
		// An exact zero is printed as "0" rather than formatted with two decimals.
		if (0d == totalPrice) {
			totalPriceView.setText(getString(R.string.total)
					+ getString(R.string.price_start) + "0");
		} else {
			totalPriceView.setText(getString(R.string.total)
					+ getString(R.string.price_start) + CommonUtils.formatTwoDecimals(totalPrice));
		}
		
		// Points-exchange orders hide the payment type and coupon rows and show a fixed shop label
		// instead of the shop logo and name.
		if (CartSession.getInstance().isScoreExchange()) {
			findViewById(R.id.order_pay_type_linear).setVisibility(View.GONE);
			findViewById(R.id.user_coupons_linear).setVisibility(View.GONE);
			shopLogoView.setVisibility(View.GONE);
			shopNameView.setText(R.string.score_produce);
		} else {
			findViewById(R.id.order_pay_type_linear).setVisibility(View.VISIBLE);
			findViewById(R.id.user_coupons_linear).setVisibility(View.VISIBLE);
			shopLogoView.setVisibility(View.VISIBLE);
			
			ImageLoader2.
			getInstance().
			display(shoppingCarItem.getShopLogo(), 
					shopLogoView, R.drawable.square_iamge_nor, 0);
			shopNameView.setText(shoppingCarItem.getShopName());
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		//优惠券
		case R.id.user_coupons:
			openCouponList();
			break;
		//访问默认地址列表
		case R.id.default_address_linear: {
			Intent intent = new Intent(this, AddressListActivity.class);
			intent.putExtra("is_change_address", true);
			startActivityForResult(intent, 115);
		}
			break;
		//添加默认地址
		case R.id.default_address_null: {
			Intent intent = new Intent(
					SubmitOrderActivity.this, 
					AddressAddActivity.class);
			startActivityForResult(intent, 115);
		}
			break;
		case R.id.order_pay_type:
			openPayTypes();
			break;
		}
	}
	
	/**
	 * Passes the shop id and current total so the coupon list can match this order; the result
	 * returns under request 138.
	 */
	private void openCouponList() {
		Intent intent = new Intent(this, CouponsActivity.class);
		intent.putExtra("is_shop_coupons", true);
		intent.putExtra("id", shopId);
		intent.putExtra("total_price", totalPrice);
		startActivityForResult(intent, 138);
	}
	
	/**
	 * Uses the cached pay types if present; otherwise it asks CouponManager to load them for this
	 * shop and the popup is shown later by refreshPayTypes.
	 */
	private void openPayTypes() {
		List<ShopPayType> shopPayTypes = CouponManager.getInstance()
				.getShopPayTypes();
		if (shopPayTypes == null || shopPayTypes.size() == 0) {
			CouponManager.getInstance().setHandler(handler)
			.loadShopPayTypes(shopId);
		} else {
			payTypePopup.show(payTypeView, shopPayTypes);
		}
	}
	
	/**
	 * The price argument is already signed, so an increase uses the same code path as a decrease.
	 */
	@Override
	public void onIncrease(View productView, double price) {
		onDecrease(productView, price);// price 为带符号的变化值
	}

	@Override
	public void onDecrease(View productView, double price) {
		totalPrice += price;
		if (0d == totalPrice) {
			totalPriceView.setText(getString(R.string.total)
					+ getString(R.string.price_start) + "0");
		} else {
			// "#.00" drops a leading zero, so a total of 0.5 shows as ".50".
			DecimalFormat df = new DecimalFormat("#.00");
			totalPriceView.setText(getString(R.string.total)
					+ getString(R.string.price_start) + df.format(totalPrice));
		}
	}
	
	/**
	 * Once a submit has started the flag stays false here, so further taps only show a toast.
	 */
	public void onSubmitClick(View v) {
		if (!submitEnabled) {
			Toast.makeText(this, 
					R.string.is_submit_click, Toast.LENGTH_SHORT).show();
		} else {
			if (CartSession.getInstance().isScoreExchange()) {
				// Points orders go through only if the user's points cover calcScoreCost; type 1
				// marks a points exchange and 0 a normal order.
				if (ScoreShopManager.getInstance().getUserScore() < 
						calcScoreCost()) {
					Toast.makeText(this, 
							R.string.score_un_exchange, Toast.LENGTH_SHORT)
							.show();
				} else {
					submitOrder(1);
				}
			} else {
				submitOrder(0);
			}
		}
	}

	private void submitOrder(int type) {
		// Visibility of the empty-address prompt is the signal that no address is set.
		if (defaultAddressNullView.getVisibility() == View.VISIBLE) {
			Toast.makeText(this, 
					R.string.order_address_null, Toast.LENGTH_SHORT)
					.show();
		} else {
			
			// Address fields are taken from the text shown on screen, not from AddressManager.
			String address = addressDetailView.getText().toString();
			String consignee = addressNameView.getText().toString();
			String phone = addressPhoneView.getText().toString();

			List<OrderProduct> orderProducts = buildOrderProducts();

			String userId = UserSession.getInstance().getUserId();
			OrderSubmit orderSubmit = new OrderSubmit(userId,
					shopId, address, consignee, phone, orderProducts,type);

			CouponsItem couponsItem = CouponManager.getInstance().getCoupon();
			// Coupon data is attached only when a coupon with a non-empty id is held in
			// CouponManager.
			if (couponsItem != null
					&& couponsItem.getCouponsId() != null
					&& couponsItem.getCouponsId().length() != 0) {
				orderSubmit.setCouponsCode(couponsItem.getCouponsCode());
				orderSubmit.setCouponsMoney(couponsItem.getDenomination());
				orderSubmit.setCouponsId(couponsItem.getCouponsId());
				orderSubmit.setIsUseCoupons(1);
			}
			
			orderSubmit.setOrderPayment(payId);
			
			String eRemark = remarkEdit.getText().toString().trim();
			if (StringUtils.isEmpty(eRemark)) {
				eRemark = "";
			}
			orderSubmit.setRemark(eRemark);

			// The whole order is serialized to JSON with Gson and wrapped in the query object.
			OrderSubmitQuery orderSubmitQuery = new OrderSubmitQuery(
					GsonUtils.getGson().toJson(orderSubmit));
			// Cleared before the request is sent so a second tap cannot create a duplicate order.
			submitEnabled = false;
			OrderManager.getInstance()
			.bindHandler(handler).createOrder(orderSubmitQuery);
		}
	}

	/**
	 * Reads each product back from its view, so quantities edited on screen are what gets sent.
	 */
	private List<OrderProduct> buildOrderProducts() {
		List<OrderProduct> orderProducts = new ArrayList<OrderProduct>();
		for (int i = 0; i < productListLayout.getChildCount(); i++) {
			OrderSubmitProductView productView = 
					(OrderSubmitProductView) productListLayout.getChildAt(i);
			ShoppingCarProduct product = productView.collectProduct();
			int skuId = 0;
			// An empty sku id becomes 0; a non-numeric one makes Integer.valueOf throw
			// NumberFormatException.
			if (!StringUtils.isEmpty(product.getSkuId())) {
				skuId = Integer.valueOf(product.getSkuId());
			}
			orderProducts.add(new OrderProduct(product.getProductId(),
					skuId, product.getCount(), 
					product.getRatePrice()));
		}
		return orderProducts;
	}
	
	/**
	 * Every product uses the same per-unit point rate from CartSession, e.g. rate 100 with counts
	 * 2 and 1 costs 300; an empty rate adds nothing.
	 */
	private int calcScoreCost() {
		int cost = 0;
		for (int i = 0; i < productListLayout.getChildCount(); i++) {
			OrderSubmitProductView productView = 
					(OrderSubmitProductView) productListLayout.getChildAt(i);
			ShoppingCarProduct product = productView.collectProduct();
			String scoreString = 
					CartSession.getInstance().getScore();
			if (!StringUtils.isEmpty(scoreString)) {
				int scoreRate = Integer.valueOf(scoreString);
				cost += product.getCount() * scoreRate;
			}
		}
		return cost;
	}
	
	final void showNoAddress() {
		defaultAddressNullView.setVisibility(View.VISIBLE);
		defaultAddressLayout.setVisibility(View.GONE);
	}
	
	/**
	 * Pay ids 1 and 2 open the order detail, 3 and 4 open the unpaid-order screen, and any other
	 * id leaves this screen open.
	 */
	final void onOrderCreated() {
		switch (payId) {
		case 1:
			openOrderDetail();
			break;
		case 2:
			openOrderDetail();
			break;
		case 3:
			openNoPay();
			break;
		case 4:
			openNoPay();
			break;
		}
	}
	
	private void openOrderDetail() {
		BuyerManager.getInstance().getBuyerUser().setScore("");
		String orderNo = OrderManager.getInstance().getSubmittedOrderNo();
		Intent intent = new Intent(this, OrderDetailActivity.class);
		intent.putExtra("order_no", orderNo);
		startActivity(intent);
		finish();
	}
	
	/**
	 * Hands the new order number, the total as a string and the pay id to the payment screen, then
	 * closes this one.
	 */
	private void openNoPay() {
		String orderNo = OrderManager.getInstance().getSubmittedOrderNo();
		Intent intent = new Intent(this, NopayActivity.class);
		intent.putExtra("order_no", orderNo);
		intent.putExtra("total_price", "" + totalPrice);
		intent.putExtra("position", payId);
		startActivity(intent);
		finish();
	}
	
	final void applyPayType(ShopPayType shopPayType) {
		payId = shopPayType.getPayId();
		payTypeView.setText(shopPayType.getPayName());
	}
	
	/**
	 * Does nothing if the pay types are still empty after loading.
	 */
	final void refreshPayTypes() {
		List<ShopPayType> shopPayTypes = CouponManager.getInstance()
				.getShopPayTypes();
		if (shopPayTypes != null && shopPayTypes.size() != 0) {
			payTypePopup.show(payTypeView, shopPayTypes);
		}
	}
	
	private void refreshCouponText() {
		CouponsItem couponsItem = CouponManager.getInstance().getCoupon();
		if (couponsItem != null
				&& couponsItem.getCouponsId() != null
				&& couponsItem.getCouponsId().length() != 0) {
			userCouponsView.setText(getString(R.string.shop_coupon_num) + 
					CommonUtils.formatTwoDecimals(couponsItem.getDenomination()) +
					getString(R.string.price_end));
		} else {
			userCouponsView.setText(R.string.get_shop_coupon_null);
		}
	}
	
	final void showAddress() {
		defaultAddressNullView.setVisibility(View.GONE);
		defaultAddressLayout.setVisibility(View.VISIBLE);
		// Reads the address chosen in the address screens from the shared AddressManager.
		Address address = AddressManager.getInstance().getSelectedAddress();
		addressNameView.setText(address.getLinkName());
		addressPhoneView.setText(address.getPhone());
		addressDetailView.setText(address.getAddress());
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored, and the base class is called only for OK
		// results.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			//地址
			case 115:
				showAddress();
				break;
			//优惠券
			case 138:
				refreshCouponText();
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * CouponManager is a shared singleton, so its lists and chosen coupon are cleared here and do
	 * not carry over to the next order.
	 */
	@Override
	public void finish() {
		CouponManager.getInstance().clearLists();
		CouponManager.getInstance().clearCoupon();
		super.finish();
	}
}

/*
 * Shows one order's full details and lets the buyer act on it. onCreate binds the views and asks
 * the OrderManager singleton to load the order whose number came in the launching intent, with
 * this screen's handler bound to receive the result. showDetail then reads the loaded detail back
 * from OrderManager, fills every section and stores it in orderDetail. The click handlers,
 * payment, receipt confirmation and comment launch all read that field, so they depend on
 * showDetail having run first. The order number for the logistics and comment screens is handed
 * over through OrderManager rather than through the intent.
 */
package com.zalvazo.wenwan.ui.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.util.ImageLoader2;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.StringUtils;
import com.zalvazo.wenwan.pay.PayManager;
import com.zalvazo.wenwan.entity.OrderDetail;
import com.zalvazo.wenwan.entity.OrderDetailProduct;
import com.zalvazo.wenwan.entity.data.OrderDetailData;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.chat.ChatActivity;
import com.zalvazo.wenwan.ui.fragment.adapter.OrderCountManager;
import com.zalvazo.wenwan.ui.order.flow.OrderManager;
import com.zalvazo.wenwan.ui.order.flow.OrderProductView;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

	/**
	 * Created in findViews, before the detail request starts, and public so code outside this
	 * class can reach it.
	 */
	public LoadingDialog progressDialog;// 旋转进度框

	TextView stateText;
	TextView stateButton;// 根据订单状态显示按钮信息
	private TextView detailTotalPriceText;
	private TextView freightText;
	private TextView addressNameText;
	private TextView addressPhoneText;
	private TextView addressDetailText;
	private TextView logisticsNumberText;// 运单号
	private TextView logisticsCompanyText;// 物流
	private TextView orderNoText;// 订单号
	private TextView closingTimeText;// 下单时间
	private TextView remarkText;// 备注

	private TextView payTypeText;

	private ImageView shopLogoView;// 店铺logo
	private TextView shopNameText;// 店铺名
	private LinearLayout productLayout;// 商品布局

	private LinearLayout logisticsLayout;// 物流布局
	private LinearLayout contactLayout;// 联系布局

	private TextView orderTotalPriceText;// 总计
	private TextView couponsMoneyText;// 优惠券

	/**
	 * Null until showDetail runs; onClick and every action method dereference it.
	 */
	private OrderDetail orderDetail;// 订单信息
	/**
	 * Taken from the same loaded data as orderDetail; requestComment hands it to the comment
	 * screen.
	 */
	private List<OrderDetailProduct> goodsList;// 商品列表
	/**
	 * Bound to OrderManager and PayManager, so their results come back on this screen's thread
	 * through this handler.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new OrderDetailHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 页面布局设置
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_detail);
		initLayout();
	}

	/**
	 * 初始化界面
	 */
	private void initLayout() {
		findViews();
		requestDetail();
	}

	/**
	 * 初始化组件
	 * 包括支付按钮，物流信息，联系商家的按钮，拨打电话
	 */
	private void findViews() {
		progressDialog = new LoadingDialog(this, R.style.MyProgressDialog,getString(R.string.loading));
		stateText = (TextView) findViewById(R.id.order_state);
		stateButton = (TextView) findViewById(R.id.order_state_button);
		detailTotalPriceText = (TextView) findViewById(R.id.order_detail_total_price);
		freightText = (TextView) findViewById(R.id.order_freight);
		addressNameText = (TextView) findViewById(R.id.address_name);
		addressPhoneText = (TextView) findViewById(R.id.address_phone);
		addressDetailText = (TextView) findViewById(R.id.address_detail);
		orderNoText = (TextView) findViewById(R.id.order_no);
		closingTimeText = (TextView) findViewById(R.id.order_closing_time);
		remarkText = (TextView) findViewById(R.id.order_remark);
		payTypeText = (TextView) findViewById(R.id.order_paytype);
		logisticsNumberText = (TextView) findViewById(R.id.order_logistics_number);
		logisticsCompanyText = (TextView) findViewById(R.id.order_logistics_company);
		shopLogoView = (ImageView) findViewById(R.id.shoppingcar_shop_logo);
		shopNameText = (TextView) findViewById(R.id.shoppingcar_shop_name);
		productLayout = (LinearLayout) findViewById(R.id.order_product_linear);

		logisticsLayout = (LinearLayout) findViewById(R.id.order_logistics_linear);
		contactLayout = (LinearLayout) findViewById(R.id.order_detail_contact_linear);

		orderTotalPriceText = (TextView) findViewById(R.id.order_total_price);
		couponsMoneyText = (TextView) findViewById(R.id.coupons_money);
		
		// All four listeners go to this activity's onClick, which dispatches on the view id.
		stateButton.setOnClickListener(this);
		logisticsLayout.setOnClickListener(this);
		findViewById(R.id.order_detail_contact_us).setOnClickListener(this);
		findViewById(R.id.order_detail_call).setOnClickListener(this);
	}
	
	/**
	 * 获取订单详情
	 */
	private void requestDetail() {
		// Read from the intent extra "order_no"; it is null if the launcher did not set it.
		String orderNo = getIntent().getStringExtra("order_no");
		// The handler is bound before the load is started, so the load result is delivered to this
		// screen.
		OrderManager.getInstance().bindHandler(handler).loadOrderDetail(orderNo);
	}
	
	/**
	 * 显示订单详情
	 */
	final void showDetail() {
		// Reads the detail that OrderManager holds after loading, so it must be called only once
		// the load has completed.
		OrderDetailData info = OrderManager.getInstance().getOrderDetail();
		orderDetail = info.getOrder();
		// The price prefix string is followed by realPrice formatted to two decimals.
		detailTotalPriceText.setText(new StringBuilder(String.valueOf(getString(R.string.price_start))).append(CommonUtils.formatTwoDecimalsString(orderDetail.getRealPrice())));
		addressNameText.setText(orderDetail.getOrderName());
		addressPhoneText.setText(orderDetail.getOrderTel());
		addressDetailText.setText(orderDetail.getOrderAddress());
		orderNoText.setText(new StringBuilder(String.valueOf(getString(R.string.order_no))).append(orderDetail.getOrderNo()));
		closingTimeText.setText(new StringBuilder(String.valueOf(getString(R.string.order_closing_time))).append(orderDetail.getOrderDate()));

		// An empty remark hides the line completely instead of showing only the "remark:" label.
		if (StringUtils.isEmpty(orderDetail.getRemark())) {
			remarkText.setVisibility(View.GONE);
		} else {
			remarkText.setVisibility(View.VISIBLE);
			remarkText.setText(new StringBuilder(String.valueOf(getString(R.string.remark))).append(getString(R.string.colon)).append(orderDetail.getRemark()));
		}
		// 根据订单状态点确认收货按钮
		showOrderState();
		// 订单总金额
		orderTotalPriceText.setText(new StringBuilder(String.valueOf(getString(R.string.total)))
				.append(getString(R.string.price_start))
				.append(CommonUtils.formatTwoDecimalsString(orderDetail.getRealPrice())));
		// The color resource's integer value is written into a font tag so that only the coupon
		// amount is colored once Html.fromHtml parses the string.
		if (orderDetail.isUseCoupons()) {
			String couponsMoneyString = new StringBuilder(String.valueOf(getString(R.string.coupons_money_order_0))).append("<font color=\"").append(getResources().getColor(R.color.top_bg)).append("\">").append(CommonUtils.formatTwoDecimals(orderDetail.getCouponsMoney())).append("</font>").append(getString(R.string.coupons_money_order_1)).toString();
			couponsMoneyText.setText(Html.fromHtml(couponsMoneyString));
			couponsMoneyText.setVisibility(View.VISIBLE);
		} else {
			couponsMoneyText.setVisibility(View.GONE);
		}

		// This runs after showOrderState, so it overrides the pay-type visibility set by
		// showPayType. Only an empty price or exactly "0" matches; "0.00" does not. The else
		// branch leaves payTypeText as showPayType set it.
		if (StringUtils.isEmpty(orderDetail.getRealPrice()) || "0".equals(orderDetail.getRealPrice())) {
			payTypeText.setVisibility(View.GONE);
			contactLayout.setVisibility(View.GONE);// 联系商家
		} else {
			contactLayout.setVisibility(View.VISIBLE);// 联系商家
		}
		// 表示总金额0的时候支付方式不显示

		// 添加商品
		goodsList = info.getGoods();
		// Clearing first means a second call to showDetail rebuilds the product rows instead of
		// duplicating them.
		productLayout.removeAllViews();
		// A null or empty goods list leaves the product area blank.
		if (goodsList != null && goodsList.size() != 0) {
			for (OrderDetailProduct product : goodsList) {
				OrderProductView view = new OrderProductView(this, product);
				productLayout.addView(view);
			}
		}
		// 设置店铺logo和名称
		if (orderDetail.getShopId() == null || "0".equals(orderDetail.getShopId())) {
			shopNameText.setText(R.string.platform_manager_id);
		} else {
			shopNameText.setText(orderDetail.getShopName());
		}
		// The drawable is a placeholder, shown while the logo loads or if it fails to load.
		ImageLoader2.getInstance().display(orderDetail.getShopLogo(), shopLogoView,R.drawable.square_iamge_nor, 0);

		// 物流信息
		if (StringUtils.isEmpty(orderDetail.getExpressTypeName())
				|| StringUtils.isEmpty(orderDetail.getExpressNo())) {
			// The logistics section needs both the company name and the waybill number; if either
			// is missing it is hidden and cannot be clicked.
			logisticsLayout.setVisibility(View.GONE);
		} else {
			logisticsLayout.setVisibility(View.VISIBLE);
			logisticsNumberText.setText(new StringBuilder(String.valueOf(getString(R.string.order_logistics_number))).append(orderDetail.getExpressNo()));
			logisticsCompanyText.setText(new StringBuilder(String.valueOf(getString(R.string.order_logistics_company))).append(orderDetail.getExpressTypeName()));
		}
	}

	/**
	 * 显示支付方式
	 */
	private void showPayType() {
		// Payment methods 1 and 2 show the pay button; 3 hides the button; 4 shows it with the
		// order_state_button_1 text. Any other value hides only the pay type and leaves the state
		// views as they were. showOrderState runs next and can overwrite the state text and
		// button.
		switch (orderDetail.getOrderPayMent()) {
		case 1:
			payTypeText.setVisibility(View.VISIBLE);
			payTypeText.setText(new StringBuilder(String.valueOf(getString(R.string.order_paytype))).append(getString(R.string.order_paytype_1)));
			stateText.setText(R.string.order_state_0);
			stateButton.setVisibility(View.VISIBLE);
			stateButton.setText(R.string.order_state_button_detail_0);
			break;
		case 2:
			payTypeText.setVisibility(View.VISIBLE);
			payTypeText.setText(new StringBuilder(String.valueOf(getString(R.string.order_paytype))).append(getString(R.string.order_paytype_2)));
			stateText.setText(R.string.order_state_0);
			stateButton.setVisibility(View.VISIBLE);
			stateButton.setText(R.string.order_state_button_detail_0);
			break;
		case 3:
			stateButton.setVisibility(View.GONE);
			// The text is set even though the button is hidden, so a later setVisibility(VISIBLE)
			// shows the right label.
			stateButton.setText(R.string.order_state_button_1);
			stateText.setText(R.string.order_paytype_3);
			payTypeText.setVisibility(View.VISIBLE);
			payTypeText.setText(new StringBuilder(String.valueOf(getString(R.string.order_paytype))).append(getString(R.string.order_paytype_3)));
			break;
		case 4:
			stateButton.setVisibility(View.VISIBLE);
			stateButton.setText(R.string.order_state_button_1);
			stateText.setText(R.string.order_paytype_4);
			payTypeText.setVisibility(View.VISIBLE);
			payTypeText.setText(new StringBuilder(String.valueOf(getString(R.string.order_paytype))).append(getString(R.string.order_paytype_4)));
			break;
		default:
			payTypeText.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * 显示订单状态
	 */
	private void showOrderState() {
		showPayType();// 显示支付方式

		// This switch runs after showPayType. For state 0 the text and button chosen by the
		// payment method stay; states 1 to 5 overwrite the state text, and all states except 0 and
		// 2 hide the button or set its visibility again.
		switch (orderDetail.getOrderState()) {
		case 0:
			break;
		case 1:
			orderDetail.getRealPrice();
			// Only a price of exactly "0" counts as a free exchange; any other string, including
			// null, shows the normal state 1 text.
			if ("0".equals(orderDetail.getRealPrice())) {
				stateText.setText(R.string.order_state_1_exchange_success);
			} else {
				stateText.setText(R.string.order_state_1);
			}
			stateButton.setVisibility(View.GONE);
			stateButton.setText(R.string.order_state_button_1);
			break;
		case 2:
			stateText.setText(R.string.order_state_2);
			stateButton.setVisibility(View.VISIBLE);
			stateButton.setText(R.string.order_state_button_1);
			break;
		case 3:
			stateText.setText(R.string.order_state_4);
			// For state 3 an empty or "0" price hides both the state text and the comment button.
			if (StringUtils.isEmpty(orderDetail.getRealPrice())|| "0".equals(orderDetail.getRealPrice())) {
				stateText.setVisibility(View.GONE);
				stateButton.setVisibility(View.GONE);
			} else {
				stateText.setVisibility(View.VISIBLE);
				stateButton.setVisibility(View.VISIBLE);// 买家评价
				stateButton.setText(R.string.order_state_button_4);// 买家评价
			}
			break;
		case 4:
			stateText.setText(R.string.order_state_5);
			stateButton.setVisibility(View.GONE);
			break;
		case 5:
			stateText.setText(R.string.order_state_6);
			stateButton.setVisibility(View.GONE);
			break;
		default:
			stateButton.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	public void onClick(View v) {

		// Every case except the contact call reads orderDetail, so a click that arrives before
		// showDetail runs would fail.
		switch (v.getId()) {
		case R.id.order_state_button:// 订单状态按钮
			onStateButtonClick();
			break;
		case R.id.order_logistics_linear:// 物流信息
			// The order number is stored in OrderManager, where OrderLogisticsActivity reads it
			// back with getSubmittedOrderNo.
			OrderManager.getInstance().setSubmittedOrderNo(orderDetail.getOrderNo());
			Intent intent = new Intent(this, OrderLogisticsActivity.class);
			startActivity(intent);
			break;
		case R.id.order_detail_contact_us:
			contactSeller();
			break;
		case R.id.order_detail_call:// 拨打电话
			if (!StringUtils.isEmpty(orderDetail.getTelePhone())) {
				CommonUtils.dialPhone(OrderDetailActivity.this,orderDetail.getTelePhone());
			} else {
				Toast.makeText(OrderDetailActivity.this,R.string.order_detail_phone_null, Toast.LENGTH_SHORT).show();// 手机号码为空
			}
			break;
		default:
			break;
		}
		// The base class's onClick is called for every click, including the ones already handled
		// above.
		super.onClick(v);
	}

	/**
	 * 联系商家
	 */
	private void contactSeller() {
		// 聊天对象为商家的manageId
		if (!StringUtils.isEmpty(orderDetail.getManageId())) {
			// This is reached only when manageId is non-empty; otherwise the click does nothing.
			Intent intent = new Intent(OrderDetailActivity.this,ChatActivity.class);
			intent.putExtra("to_userid", orderDetail.getManageId());
			startActivity(intent);
		}
	}

	/**
	 * 根据订单状态和支付方式执行付款、确认收货或评论
	 */
	private void onStateButtonClick() {
		// This mirrors the button shown by showPayType and showOrderState. For example, with state
		// 0 and payment 4 the button reads order_state_button_1, and a click calls
		// changeOrder(orderNo, 1). States other than 0, 2 and 3 do nothing.
		switch (orderDetail.getOrderState()) {
		case 0:
			switch (orderDetail.getOrderPayMent()) {
			case 1:
			case 2:
				payOrder();
				break;
			case 3:
			case 4:
				confirmReceipt();
				break;
			default:
				break;
			}
			break;
		case 2:// 确认收货
			confirmReceipt();
			break;
		case 3:// 买家评论点击跳转到评论界面
			requestComment();
			break;
		default:
			break;
		}
	}

	/**
	 * 支付订单
	 */
	protected void payOrder() {
		// The shop name is passed as both of the first two arguments, followed by the price string
		// and the order number; the payment result comes back through handler.
		PayManager.getInstance().bind(OrderDetailActivity.this, handler)
				.pay(orderDetail.getShopName(), orderDetail.getShopName(),
						orderDetail.getRealPrice(), orderDetail.getOrderNo());
	}

	/**
	 * 确认收货
	 */
	private void confirmReceipt() {
		OrderManager.getInstance().bindHandler(handler).changeOrder(orderDetail.getOrderNo(), 1);
	}

	/**
	 * 买家评论
	 */
	private void requestComment() {
		// This runs only when there are products to comment on; the order number and the list are
		// passed through OrderManager, and 156 is the request code checked in onActivityResult.
		if (goodsList != null && goodsList.size() != 0) {
			OrderManager.getInstance().setSubmittedOrderNo(orderDetail.getOrderNo());
			OrderManager.getInstance().setProducts(goodsList);
			startActivityForResult(new Intent(OrderDetailActivity.this,OrderCommentActivity.class), 156);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
		// Results other than RESULT_OK are ignored completely, and then the base class is not
		// called either.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 156:// 订单评论
				// 刷新界面
				OrderCountManager.getInstance().clearOrderCount();
				stateText.setText(R.string.order_state_3);
				stateButton.setVisibility(View.GONE);
				break;
			}
			super.onActivityResult(requestCode, resultCode, resultData);
		}
	}
}

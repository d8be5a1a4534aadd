/*
 * Shows one order to the seller. The order number comes from the order_no extra, and
 * SellerOrderManager loads the detail with this screen's handler. showOrderDetail then reads the
 * manager's cached result into the views, and showOrderState picks the status text and deal-button
 * visibility from the payment and state codes. The deal button opens DealWithOrderActivity for
 * request 266, and an OK result reloads the same order. The logistics row opens tracking for the
 * order.
 */
package com.zalvazo.wenwan.ui.seller;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.OrderDetail;
import com.zalvazo.wenwan.entity.OrderDetailProduct;
import com.zalvazo.wenwan.entity.data.OrderDetailData;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.order.OrderLogisticsActivity;
import com.zalvazo.wenwan.ui.order.flow.OrderManager;
import com.zalvazo.wenwan.ui.order.flow.OrderProductView;
import com.zalvazo.wenwan.ui.seller.story.SellerOrderManager;
import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.List;

public class SellerOrderDetailActivity extends BaseActivity {

	private LinearLayout productLinear;
	private LinearLayout logisticsLinear;
	private TextView dealWithButton;
	private TextView orderNoText;
	private TextView addressNameText;
	private TextView addressPhoneText;
	private TextView addressDetailText;
	private TextView totalPriceText;
	private TextView freightText;
	private TextView payTypeText;
	private TextView closingTimeText;
	private TextView remarkText;
	private TextView stateText;
	private TextView logisticsNumberText;
	private TextView logisticsCompanyText;
	private TextView payTotalText;

	/**
	 * Set only by showOrderDetail; onClick and reloadOrder read its order number, so they depend
	 * on a detail having been shown.
	 */
	private OrderDetail order;

	private List<OrderDetailProduct> products;
	public LoadingDialog loadingDialog;

	/**
	 * Handed to SellerOrderManager on every load so the results are delivered back to this
	 * activity.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new SellerOrderDetailHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seller_order_detail);

		init();
	}

	private void init() {
		initViews();
		// Views are bound first so they exist before any load result is shown.
		loadOrder();
	}

	private void initViews() {
		loadingDialog = new LoadingDialog(this, R.style.MyProgressDialog, getString(R.string.loading));
		dealWithButton = (TextView) findViewById(R.id.order_deal_with);
		dealWithButton.setOnClickListener(this);
		stateText = (TextView) findViewById(R.id.order_state);
		totalPriceText = (TextView) findViewById(R.id.order_detail_total_price);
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
		productLinear = (LinearLayout) findViewById(R.id.order_product_linear);
		logisticsLinear = (LinearLayout) findViewById(R.id.order_logistics_linear);
		payTotalText = (TextView) findViewById(R.id.order_total_price);

		logisticsLinear.setOnClickListener(this);
	}

	private void loadOrder() {
		// A missing extra gives null, which is passed to loadOrderDetail as is.
		String orderNo = getIntent().getStringExtra("order_no");
		SellerOrderManager.getInstance().setHandler(handler).loadOrderDetail(orderNo);
	}

	/**
	 * Fills the views from SellerOrderManager's current detail. It can run again after a reload,
	 * overwriting every field and rebuilding the product rows.
	 */
	final void showOrderDetail() {
		OrderDetailData data = SellerOrderManager.getInstance().getOrderDetail();
		order = data.getOrder();
		// The price is the price_start string followed by realPrice formatted to two decimals;
		// payTotalText below repeats it after the total label.
		totalPriceText.setText(getString(R.string.price_start) + CommonUtils.formatTwoDecimalsString(order.getRealPrice()));
		addressNameText.setText(order.getOrderName());
		addressPhoneText.setText(order.getOrderTel());
		addressDetailText.setText(order.getOrderAddress());
		orderNoText.setText(getString(R.string.order_no) + order.getOrderNo());

		// Optional fields are set to GONE when empty, so a reload does not leave an earlier
		// order's value visible.
		if (!StringUtils.isEmpty(order.getOrderDate())) {
			closingTimeText.setVisibility(View.VISIBLE);
			closingTimeText.setText(getString(R.string.order_closing_time) + order.getOrderDate());
		} else {
			closingTimeText.setVisibility(View.GONE);
		}

		if (StringUtils.isEmpty(order.getRemark())) {
			remarkText.setVisibility(View.GONE);
		} else {
			remarkText.setVisibility(View.VISIBLE);
			remarkText.setText(getString(R.string.remark) + getString(R.string.colon) + order.getRemark());
		}

		showOrderState();

		payTotalText.setText(getString(R.string.total) + this.getString(R.string.price_start)
				+ CommonUtils.formatTwoDecimalsString(order.getRealPrice()));

		products = data.getGoods();
		// Cleared first so a second call does not append a duplicate set of product rows.
		productLinear.removeAllViews();
		if (products != null && products.size() != 0) {
			for (OrderDetailProduct product : products) {
				productLinear.addView(new OrderProductView(this, product));
			}
		}
		// The logistics row is also the tap target for tracking, and it appears only when both the
		// company name and the tracking number are non-empty.
		if (!StringUtils.isEmpty(order.getExpressTypeName()) && !StringUtils.isEmpty(order.getExpressNo())) {
			logisticsLinear.setVisibility(View.VISIBLE);
			logisticsNumberText.setText(getString(R.string.order_logistics_number) + order.getExpressNo());
			logisticsCompanyText.setText(getString(R.string.order_logistics_company) + order.getExpressTypeName());
		} else {
			logisticsLinear.setVisibility(View.GONE);
		}
	}

	/**
	 * Maps orderPayMent 1 to 4 to a pay-type line. Codes 1 and 2 set the status to order_state_0,
	 * while 3 and 4 reuse their pay-type string as the status. Any other code hides the line and
	 * leaves stateText untouched.
	 */
	private void showPayType() {
		switch (order.getOrderPayMent()) {
		case 1:
			payTypeText.setVisibility(View.VISIBLE);
			payTypeText.setText(getString(R.string.order_paytype) + getString(R.string.order_paytype_1));
			stateText.setText(R.string.order_state_0);
			break;
		case 2:
			payTypeText.setVisibility(View.VISIBLE);
			payTypeText.setText(getString(R.string.order_paytype) + getString(R.string.order_paytype_2));
			stateText.setText(R.string.order_state_0);
			break;
		case 3:
			stateText.setText(R.string.order_paytype_3);
			payTypeText.setVisibility(View.VISIBLE);
			payTypeText.setText(getString(R.string.order_paytype) + getString(R.string.order_paytype_3));
			break;
		case 4:
			stateText.setText(R.string.order_paytype_4);
			payTypeText.setVisibility(View.VISIBLE);
			payTypeText.setText(getString(R.string.order_paytype) + getString(R.string.order_paytype_4));
			break;
		default:
			payTypeText.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Consulted only for orderState 0: pay code 3 shows the deal button, and 1, 2 and 4 hide it.
	 * For any other code the button keeps its previous visibility.
	 */
	private void showDealButton() {
		switch (order.getOrderPayMent()) {
		case 1:
			dealWithButton.setVisibility(View.GONE);
			break;
		case 2:
			dealWithButton.setVisibility(View.GONE);
			break;
		case 3:
			dealWithButton.setVisibility(View.VISIBLE);
			break;
		case 4:
			dealWithButton.setVisibility(View.GONE);
			break;
		default:
			payTypeText.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * showPayType runs first so the state switch can overwrite its status text. For example, state
	 * 2 with pay code 3 ends with order_state_2, not order_paytype_3. Only state 0 keeps the
	 * pay-based status and leaves the button to showDealButton.
	 */
	private void showOrderState() {
		showPayType();
		switch (order.getOrderState()) {
		case 0:
			showDealButton();
			break;
		case 1:
			order.getRealPrice();
			// This is a plain string compare: a realPrice of "0" selects the exchange-success
			// text, but "0.00" or null falls through to order_state_1.
			if ("0".equals(order.getRealPrice())) {
				stateText.setText(R.string.order_state_1_exchange_success);
			} else {
				stateText.setText(R.string.order_state_1);
			}
			dealWithButton.setVisibility(View.VISIBLE);
			break;
		case 2:
			stateText.setText(R.string.order_state_2);
			dealWithButton.setVisibility(View.GONE);
			break;
		case 3:
			stateText.setText(R.string.order_state_4);
			// The status line is shown only for a non-empty realPrice other than the exact string
			// "0".
			if (!StringUtils.isEmpty(order.getRealPrice()) && !"0".equals(order.getRealPrice())) {
				stateText.setVisibility(View.VISIBLE);
			} else {
				stateText.setVisibility(View.GONE);
			}
			dealWithButton.setVisibility(View.GONE);
			break;
		case 4:
			stateText.setText(R.string.order_state_5);
			dealWithButton.setVisibility(View.GONE);
			break;
		case 5:
			stateText.setText(R.string.order_state_6);
			dealWithButton.setVisibility(View.GONE);
			break;
		default:
			dealWithButton.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_logistics_linear:
			// OrderLogisticsActivity gets the order number through OrderManager, because its
			// intent carries no extras.
			OrderManager.getInstance().setSubmittedOrderNo(order.getOrderNo());
			startActivity(new Intent(this, OrderLogisticsActivity.class));
			break;
		case R.id.order_deal_with:
			Intent intent = new Intent(this, DealWithOrderActivity.class);
			intent.putExtra("order_no", order.getOrderNo());
			startActivityForResult(intent, 266);
			break;
		default:
			break;
		}
		super.onClick(v);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored entirely, including the super call.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 266:
				reloadOrder();
				break;
			default:
				break;
			}

			super.onActivityResult(requestCode, resultCode, data);
		}
	}


	private void reloadOrder() {
		SellerOrderManager.getInstance().setHandler(handler).loadOrderDetail(order.getOrderNo());
	}

}

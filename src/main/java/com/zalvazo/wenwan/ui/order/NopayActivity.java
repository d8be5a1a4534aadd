/*
 * Shows the summary of an order that is awaiting payment, taking the order number, total price and
 * payment type from the launching Intent's extras "order_no", "total_price" and "position". Its
 * button opens OrderDetailActivity with the order number held by the shared OrderManager, not the
 * one read from the extras.
 */
package com.zalvazo.wenwan.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.order.flow.OrderManager;

/**
 * 待支付
 */
public class NopayActivity extends BaseActivity{
	
	private String orderNo;//订单号
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nopay_layout);
		showOrderInfo();
	}
	
	/**
	 * 显示订单信息
	 */
	private void showOrderInfo(){
		orderNo = getIntent().getStringExtra("order_no");
		String totalPriceString = getIntent().getStringExtra("total_price");
		// A missing "position" extra counts as 3; only 3 and 4 set a payment type label, and any
		// other value leaves the text the layout gave it.
		int payType = getIntent().getIntExtra("position", 3);
		TextView orderNoText = (TextView)findViewById(R.id.order_no);
		TextView orderTotalPriceText = (TextView)findViewById(R.id.order_total_price);
		TextView orderPaytypeText = (TextView)findViewById(R.id.order_pay_type);
		orderNoText.setText(orderNo);
		orderTotalPriceText.setText(getString(R.string.price_start) + totalPriceString);
		switch(payType){
		case 3:
			orderPaytypeText.setText(R.string.order_paytype_3);
			break;
		case 4:
			orderPaytypeText.setText(R.string.order_paytype_4);
			break;
		}
	}
	
	/**
	 * 查看订单详情
	 * @param view
	 */
	public void onClickOrder(View view){
		// The detail screen gets OrderManager's submitted order number rather than the orderNo
		// field filled in showOrderInfo.
		String submittedOrderNo = OrderManager.getInstance().getSubmittedOrderNo();
		Intent intent = new Intent(this, OrderDetailActivity.class);
		intent.putExtra("order_no", submittedOrderNo);
		startActivity(intent);
	}
	
}

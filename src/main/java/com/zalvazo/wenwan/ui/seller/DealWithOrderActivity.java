/*
 * Lets a seller ship an order: pick a courier on a separate list screen, type a tracking number,
 * and submit both with the order number from the launching intent. The picker returns only a list
 * position, which is looked up in ExpressManager's shared courier list. Submitting goes through
 * ExpressManager with this screen's handler, and the submitting flag makes repeat taps return
 * early once a request is out.
 */
package com.zalvazo.wenwan.ui.seller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.seller.Express;
import com.zalvazo.wenwan.entity.seller.query.AddExpressQuery;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.seller.story.ExpressManager;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.List;

public class DealWithOrderActivity extends BaseActivity {
	@SuppressLint("HandlerLeak")
	private Handler handler = new DealWithOrderHandler(this);
	public LoadingDialog loadingDialog;
	/**
	 * 快递公司
	 */
	private TextView expressTypeView;

	/**
	 * 物流单号
	 */
	private EditText expressNoEdit;

	/**
	 * 快递公司信息
	 */
	private Express express;

	/**
	 * 是否正在提交
	 */
	boolean submitting;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deal_with_order);
		initViews();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		loadingDialog = new LoadingDialog(this, R.style.MyProgressDialog,
				getString(R.string.loading_submit));
		findViewById(R.id.deal_with_express).setOnClickListener(this);
		expressTypeView = (TextView) findViewById(R.id.deal_with_express_textview);
		expressNoEdit = (EditText) findViewById(R.id.express_no);
		submitting = false;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.deal_with_express:
			Intent intent = new Intent(this, SelectLogisticsActivity.class);
			// Request code 0x107 must match the case in onActivityResult, or the picked courier is
			// never shown.
			startActivityForResult(intent, 0x107);
			break;
		}
	}

	/**
	 * 提交按钮
	 * 
	 * @param v
	 */
	public void submitClick(View v) {
		if (submitting) {
			return;
		}

		// A courier with a non-empty type id is required before the tracking number is even
		// checked.
		if (express == null || StringUtils.isEmpty(express.getExpressTypeId())) {
			Toast.makeText(this, R.string.deal_with_express_hint,
					Toast.LENGTH_SHORT).show();
			return;
		}

		String expressNo = expressNoEdit.getText().toString();
		if (StringUtils.isEmpty(expressNo)) {
			expressNoEdit.setError(getString(R.string.express_no_hint));
			return;
		}

		Intent intent = getIntent();
		// A missing "order_no" extra yields null, which goes into the query unchanged.
		String orderNo = intent.getStringExtra("order_no");

		AddExpressQuery query = new AddExpressQuery(orderNo, expressNo,
				express.getExpressTypeId());
		// Set before the request is sent, so a second tap returns at the first check.
		submitting = true;
		ExpressManager.getInstance().setHandler(handler).addExpress(query);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled picks are ignored entirely, including the super call.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 0x107:
				showSelectedExpress(data);
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * 展示选中的快递公司
	 * 
	 * @param data
	 */
	private void showSelectedExpress(Intent data) {
		// The position indexes ExpressManager's list, so that list must still match what the
		// picker showed; for example, 2 selects the third courier, and a missing extra gives the
		// first.
		int position = data.getIntExtra("position", 0);
		List<Express> expresses = ExpressManager.getInstance().getExpressList();
		express = expresses.get(position);
		expressTypeView.setText(express.getExpressTypeName());
	}
}

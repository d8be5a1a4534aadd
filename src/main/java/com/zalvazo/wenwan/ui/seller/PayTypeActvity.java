/*
 * Shows the shop's payment methods and saves which ones are enabled. initViews attaches an empty
 * adapter and asks PayTypeManager to load, passing this activity's handler. loadPayTypes then
 * reads the manager's list and switches between the empty view and the list. savePayTypeClick
 * sends only the entries that are both checked and optional, as a JSON array of id strings.
 */
package com.zalvazo.wenwan.ui.seller;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ShopPayType;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.seller.story.PayTypeAdapter;
import com.zalvazo.wenwan.ui.seller.story.PayTypeManager;
import com.zalvazo.wenwan.util.GsonUtils;
import com.zalvazo.wenwan.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式管理
 * 
 */
public class PayTypeActvity extends BaseActivity {
	@SuppressLint("HandlerLeak")
	private Handler handler = new PayTypeHandler(this);

	/**
	 * 支付方式列表集合
	 */
	private List<ShopPayType> payTypes;

	/**
	 * 支付方式列表适配器
	 */
	private PayTypeAdapter payTypeAdapter;

	/**
	 * 支付方式列表
	 */
	private ListView listView;

	/**
	 * 加载空视图
	 */
	private LinearLayout emptyView;

	public LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_type_layout);
		initViews();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		loadingDialog = new LoadingDialog(this, R.style.MyProgressDialog,
				getString(R.string.loading));
		listView = (ListView) findViewById(R.id.pay_type_listview);
		emptyView = (LinearLayout) findViewById(R.id.listview_data_isnull);
		payTypeAdapter = new PayTypeAdapter();
		listView.setAdapter(payTypeAdapter);
		// Only starts the request; the list is filled later, when loadPayTypes reads the manager's
		// data.
		PayTypeManager.getInstance().setHandler(handler).loadPayTypes();
	}

	/**
	 * 加载支付方式
	 */
	protected void loadPayTypes() {
		payTypes = PayTypeManager.getInstance().getPayTypes();
		// A null list and an empty list both show the empty view and hide the list.
		if (payTypes == null || payTypes.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			payTypeAdapter.setPayTypes(payTypes);
		}
	}
	
	/**
	 * 保存点击事件
	 * @param v
	 */
	public void savePayTypeClick(View v){
		// With nothing loaded there is nothing to save, so no request is sent.
		if (payTypes == null || payTypes.size() == 0) {
			return;
		}
		
		List<String> payIds = new ArrayList<String>();
		for (ShopPayType type : payTypes) {
			// Entries that are not optional are left out even when checked.
			if(type.isChecked() && type.isOptional()){
				// Each id is turned into a String, so ids 3 and 5 become the JSON array ["3","5"].
				payIds.add(type.getPayId()+"");
			}
		}
		
		PayTypeManager.getInstance().setHandler(handler).setPayType(GsonUtils.getGson().toJson(payIds));
	}
}

/*
 * Checkbox listener bound to one pay type that copies every checked-state change onto that
 * ShopPayType, so the model follows the row's box.
 */
package com.zalvazo.wenwan.ui.seller.story;

import android.widget.CompoundButton;

import com.zalvazo.wenwan.entity.ShopPayType;

/**
 * 支付方式列表项勾选监听器
 * 
 */
class PayTypeCheckListener implements CompoundButton.OnCheckedChangeListener {

	// 数据
	final PayTypeAdapter adapter;
	private final ShopPayType payType;

	// 方法
	PayTypeCheckListener(PayTypeAdapter adapter, ShopPayType payType) {
		super();
		this.adapter = adapter;
		this.payType = payType;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		payType.setChecked(isChecked);
	}
}

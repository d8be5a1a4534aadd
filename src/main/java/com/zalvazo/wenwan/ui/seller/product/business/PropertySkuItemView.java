/*
 * One editable row for a product SKU on the add-product screen. It shows the SKU name and fills
 * quantity, price and rate price from the given item where those values are non-empty. The delete
 * button removes the row from its parent PropertyAddSkuGroup and tells the group to drop the SKU
 * name. validate marks missing input, and buildSkuItem reads the entered values back into a new
 * item.
 */
package com.zalvazo.wenwan.ui.seller.product.business;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.seller.ProductPropertySkuItem;
import com.zalvazo.wenwan.util.StringUtils;

/**
 * 商家商品属性sku项(商品添加界面)
 */
public class PropertySkuItemView extends LinearLayout implements View.OnClickListener {

	private TextView skuNameText;
	private EditText numEdit;
	private EditText priceEdit;
	private EditText ratePriceEdit;
	private ProductPropertySkuItem skuItem;

	public PropertySkuItemView(Context context, ProductPropertySkuItem item) {
		super(context);
		// The item must be stored before initView runs, because initView reads it to fill the
		// fields.
		this.skuItem = item;
		initView(context);
	}

	private void initView(Context context) {
		inflate(getContext(), R.layout.product_add_property_sku_view, this);
		skuNameText = (TextView) findViewById(R.id.product_property_sku_name);
		numEdit = (EditText) findViewById(R.id.product_num);
		priceEdit = (EditText) findViewById(R.id.product_price);
		ratePriceEdit = (EditText) findViewById(R.id.product_rate_price);
		findViewById(R.id.delete).setOnClickListener(this);

		skuNameText.setText(skuItem.getSkuName());
		if (!StringUtils.isEmpty(skuItem.getPrice())) {
			priceEdit.setText(skuItem.getPrice());
		}
		if (!StringUtils.isEmpty(skuItem.getRatePrice())) {
			ratePriceEdit.setText(skuItem.getRatePrice());
		}
		if (!StringUtils.isEmpty(skuItem.getCount())) {
			numEdit.setText(skuItem.getCount());
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.delete) {
			// Assumes the direct parent is a PropertyAddSkuGroup; any other parent causes a
			// ClassCastException.
			PropertyAddSkuGroup group = (PropertyAddSkuGroup) this.getParent();
			group.removeView(this);
			group.removeSkuName(skuItem.getSkuName());
		}
	}

	public ProductPropertySkuItem buildSkuItem() {
		String countStr = numEdit.getText().toString();
		String priceStr = priceEdit.getText().toString();
		String rateStr = ratePriceEdit.getText().toString();
		// An empty rate price falls back to the price: a price of "12" with an empty rate gives a
		// rate of "12". The properties string is copied from the original item.
		if (StringUtils.isEmpty(rateStr)) {
			rateStr = priceStr;
		}
		return new ProductPropertySkuItem(skuItem.getSkuName(), countStr, priceStr, rateStr,
				skuItem.getPropertiesStr());
	}

	/**
	 * Checks quantity first, then price, and marks only the first empty field with an error. Rate
	 * price may be left empty. Returns true only when both quantity and price are filled.
	 */
	public boolean validate() {
		boolean flag = false;
		if (StringUtils.isEmpty(numEdit.getText().toString())) {
			numEdit.setError(this.getResources().getString(R.string.product_num_hint));
		} else if (StringUtils.isEmpty(priceEdit.getText().toString())) {
			priceEdit.setError(this.getResources().getString(R.string.product_price_hint));
		} else {
			flag = true;
		}
		return flag;
	}
}

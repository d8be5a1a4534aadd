/*
 * Vertical layout holding one PropertySkuItemView per added SKU item, along with a list of the
 * added SKU names. getSelectedSkus builds items only from rows whose validate passes, while
 * isAllSelected requires every row to pass.
 */
package com.zalvazo.wenwan.ui.seller.product.business;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zalvazo.wenwan.entity.seller.ProductPropertySkuItem;

import java.util.ArrayList;
import java.util.List;

public class PropertyAddSkuGroup extends LinearLayout {
	/**
	 * Names are kept apart from the child views. removeSkuName drops only the name and leaves its
	 * row, and with duplicate names it removes just the first match.
	 */
	private List<String> skuNames = new ArrayList<String>();

	public PropertyAddSkuGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(VERTICAL);
	}

	public void addSkuItem(ProductPropertySkuItem item) {
		skuNames.add(item.getSkuName());
		addView(new PropertySkuItemView(getContext(), item));
	}

	public List<ProductPropertySkuItem> getSelectedSkus() {
		List<ProductPropertySkuItem> skuItems = new ArrayList<ProductPropertySkuItem>();

		for (int i = 0; i < getChildCount(); i++) {
			PropertySkuItemView view = (PropertySkuItemView) getChildAt(i);
			if (view.validate()) {
				skuItems.add(view.buildSkuItem());
			}
		}

		return skuItems;
	}

	/**
	 * With no rows this returns true.
	 */
	public boolean isAllSelected() {
		for (int i = 0; i < getChildCount(); i++) {
			PropertySkuItemView view = (PropertySkuItemView) getChildAt(i);
			if (!view.validate()) {
				return false;
			}
		}
		return true;
	}

	public void removeSkuName(String name) {
		this.skuNames.remove(name);
	}

	public List<String> getSkuNames() {
		return this.skuNames;
	}

	/**
	 * Overriding the ViewGroup method makes clearing the rows also reset the names. A new list is
	 * created, so a list obtained earlier from getSkuNames keeps the old names.
	 */
	public void removeAllViews() {
		super.removeAllViews();
		this.skuNames = new ArrayList<String>();
	}

}

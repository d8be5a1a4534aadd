/*
 * Builds, from a property shown as a row of checkboxes, a copy that holds only the values whose
 * boxes are checked. The row's views come from PropertyChoiceView, and each box at position i
 * stands for entry i of the property's value list.
 */
package com.zalvazo.wenwan.ui.seller.product.business;

import android.content.Context;

import com.zalvazo.wenwan.entity.seller.Property;
import com.zalvazo.wenwan.entity.seller.PropertyValue;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品添加时属性联动--（带有复选框的属性）
 */
public class CheckedPropertyAdapter extends PropertyChoiceView {

	private Property property;

	public CheckedPropertyAdapter(Context context, int position, Property property) {
		super(context, position, property);
		this.property = property;
	}

	/**
	 * 获取选中的子项
	 * 
	 * @return 仅含选中子项的属性，没有选中项时为null
	 */
	public Property getSelectedProperty() {
		List<PropertyValue> valueList = new ArrayList<PropertyValue>();
		for (int i = 0; i < getValueCount(); i++) {
			// Relies on the views and the value list having the same order and count, and on every
			// value view being a PropertyValueCheckBox, or the cast fails.
			PropertyValueCheckBox checkBox = (PropertyValueCheckBox) getValueView(i);
			if (checkBox.isChecked()) {
				valueList.add(property.getValueList().get(i));
			}
		}
		// valueList is created above and is never null, so only the empty case returns null, for
		// example when no box is checked.
		if (null == valueList || 0 == valueList.size()) {
			return null;
		} else {
			return new Property(property.getPropertyName(), property.getPropertyId(), property.getIsCheckBox(),
					property.getIsMust(), valueList);
		}
	}

}

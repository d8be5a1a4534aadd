/*
 * Multi-choice property picker that turns its checked value boxes back into a Property holding
 * only the chosen values.
 */
package com.zalvazo.wenwan.ui.seller.product.business;

import android.content.Context;

import com.zalvazo.wenwan.entity.seller.Property;
import com.zalvazo.wenwan.entity.seller.PropertyValue;

import java.util.ArrayList;
import java.util.List;

public class MultiChoiceView extends PropertyChoiceView {

	private Property property;

	public MultiChoiceView(Context context,int position, Property property) {
		super(context,position,property);
		this.property = property;
	}

	public Property getSelectedProperty() {

		List<PropertyValue> values = new ArrayList<PropertyValue>();
		// Box i matches value i because the parent view adds one box per value in value-list
		// order.
		for (int i = 0; i < getValueCount(); i++) {
			PropertyValueCheckBox checkBox = (PropertyValueCheckBox) getValueView(i);
			if (checkBox.isChecked()) {
				values.add(property.getValueList().get(i));
			}
		}
		// Returns null when no box is checked, so callers treat the property as unselected;
		// otherwise a copy with the same name, id and flags.
		return values == null || values.size() == 0 ? null : new Property(
				property.getPropertyName(), property.getPropertyId(),
				property.getIsCheckBox(), property.getIsMust(), values);
	}

}

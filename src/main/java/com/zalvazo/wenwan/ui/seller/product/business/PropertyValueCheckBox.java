/*
 * Checkbox for one property value, styled with the app's button drawable and text color and wired
 * to the owning view's click listener.
 */
package com.zalvazo.wenwan.ui.seller.product.business;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.zalvazo.wenwan.R;

public class PropertyValueCheckBox extends CheckBox {
	public PropertyValueCheckBox(Context context, int index, String title,
			Boolean checked, OnClickListener listener) {
		super(context);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setText(title);
		setButtonDrawable(R.drawable.address_isdefault_button);
		setPadding(10, 0, 0, 0);
		setTextColor(getResources().getColor(R.color.choise_title));
		setOnClickListener(listener);
		setEnabled(true);
		// checked is a Boolean, so a null value fails when unboxed here.
		setChecked(checked);
	}
}

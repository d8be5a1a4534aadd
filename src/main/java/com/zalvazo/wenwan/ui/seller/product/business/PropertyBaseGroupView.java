/*
 * Scrollable vertical list of property pickers: setProperties builds one child per property, a
 * CheckedPropertyAdapter for single-choice ones and a MultiChoiceView otherwise, and
 * getSelectedProperties reads them back by the same index.
 */
package com.zalvazo.wenwan.ui.seller.product.business;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zalvazo.wenwan.entity.seller.Property;

import java.util.ArrayList;
import java.util.List;

public class PropertyBaseGroupView extends ScrollView {
	private LinearLayout container;
	private List<Property> properties;

	public PropertyBaseGroupView(Context context) {
		super(context);
		initLayout(context);
	}

	public PropertyBaseGroupView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout(context);
	}

	private void initLayout(Context context) {
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		addView(container, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setProperties(List<Property> properties) {
		this.properties = properties;
		// Old pickers are removed so child i always matches properties.get(i), which the casts
		// below depend on.
		container.removeAllViews();
		
		for(int i=0;i<properties.size();i++){
			if(properties.get(i).isSingle()){
				container.addView(new CheckedPropertyAdapter(getContext(), i, properties.get(i)));
			}else{
				container.addView(new MultiChoiceView(getContext(), i, properties.get(i)));
			}
		}
	}

	public List<Property> getSelectedProperties() {
		List<Property> list = new ArrayList<Property>();
		// Requires setProperties first; a picker with no selection is skipped, so the result can
		// be shorter than properties.
		for (int i = 0; i < properties.size(); i++) {
			
			if(properties.get(i).isSingle()){
				CheckedPropertyAdapter view = (CheckedPropertyAdapter) container.getChildAt(i);
				if (view.getSelectedProperty() != null) {
					list.add(view.getSelectedProperty());
				}
			}else{
				MultiChoiceView view = (MultiChoiceView) container.getChildAt(i);
				if (view.getSelectedProperty() != null) {
					list.add(view.getSelectedProperty());
				}
			}
			
		}
		return list;
	}

	public boolean isAllSelected() {
		// True only when every property has a selection, e.g. 3 properties with 2 chosen gives 2
		// against 3, so false.
		return properties.size() == getSelectedProperties().size();
	}
}

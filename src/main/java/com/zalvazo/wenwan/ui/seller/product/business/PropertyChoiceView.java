/*
 * Row view for one property: a title and a flow of checkboxes, one per value, each created with
 * the value's initial checked state and this view as its click listener.
 */
package com.zalvazo.wenwan.ui.seller.product.business;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.seller.Property;
import com.zalvazo.wenwan.ui.view.FlowLayout;

public class PropertyChoiceView extends LinearLayout implements View.OnClickListener {
	private Property property;
	private FlowLayout flowLayout;

	
	public PropertyChoiceView(Context context,int position, Property property) {
		super(context);
		this.property = property;
		initView();
	}

	private void initView() {
		inflate(getContext(), R.layout.choice_view, this);

		TextView title = (TextView) findViewById(R.id.title);
		flowLayout = (FlowLayout) findViewById(R.id.flowlayout);
		
		title.setText(property.getPropertyName() + "："); 
		
		// Boxes are added in value-list order; subclasses rely on box i matching value i.
		for (int i=0; i < property.getValueList().size(); i++) {
			
			flowLayout.addView(new PropertyValueCheckBox(getContext(), i,
						property.getValueList().get(i).getValueName(),
						property.getValueList().get(i).isChecked(),
						this));
			
		}
	}

	public void onClick(View v) {
		// single-choice properties keep only the clicked value checked
		if (property.isSingle()) {
			// A CheckBox toggles itself before its click listener runs, so here clicking an
			// already checked box leaves it checked; multi-choice properties keep the plain
			// toggle.
			for (int i = 0; i < flowLayout.getChildCount(); i++) {
				PropertyValueCheckBox checkBox = (PropertyValueCheckBox) flowLayout
						.getChildAt(i);
				if (v == checkBox) {
					checkBox.setChecked(true);
				} else {
					checkBox.setChecked(false);
				}

			}
		}
	}

	public int getValueCount() {
		return flowLayout.getChildCount();
	}

	public View getValueView(int i) {
		return flowLayout.getChildAt(i);
	}

}

/*
 * Lists a product's properties from the shared ProductDetailManager, after dropping rows whose
 * name and value are both empty. It appends one footer row that shows the product's HTML
 * description, rendered by HtmlTextTask. If there are no properties and no description, the screen
 * finishes at once; with no properties but a description, only the footer is filled.
 */
package com.zalvazo.wenwan.ui.goods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ProductProperty;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.goods.business.HtmlTextTask;
import com.zalvazo.wenwan.ui.goods.business.PropertyAdapter;
import com.zalvazo.wenwan.ui.goods.business.ProductDetailManager;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.List;

/**
 * 商品属性显示页面
 */
public class ProductPropertyActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_property_layout);
		loadProperties();
	}

	/**
	 * 加载商品属性
	 */
	private void loadProperties() {
		ListView listView = (ListView) findViewById(R.id.product_property_listview);
		PropertyAdapter adapter = new PropertyAdapter();
		listView.setAdapter(adapter);
		List<ProductProperty> list = ProductDetailManager.getInstance()
				.getProperties();
		if (list != null && list.size() != 0) {

			// The i-- after remove re-checks the element that shifted into slot i; for example,
			// with rows [empty, empty, A] both empties are removed and A is kept.
			for (int i = 0; i < list.size(); i++) {
				if (StringUtils.isEmpty(list.get(i)
						.getPropertyName())
						&& StringUtils.isEmpty(list.get(i).getValueName())) {
					list.remove(i);
					i--;
				}
			}

		}/**
		 * 加多一列有html的属性
		 */
		View view = LayoutInflater.from(AppSession.getContext()).inflate(
				R.layout.product_property_item, null);
		TextView name = (TextView) view.findViewById (R .id.product_property_name);
		final TextView value = (TextView) view .findViewById(R.id.product_property_value);
		name.setVisibility(View.GONE);
		
		// The footer is added before any early return, so the description row appears even when
		// the adapter receives no properties.
		listView.addFooterView(view);
		
		
		
		String html = ProductDetailManager.getInstance().getDesc();
		if (list == null || list.size() == 0) {
			 if (!StringUtils.isEmpty(html)) {
				new HtmlTextTask(value).execute(html);
			} else {
				this.finish();
			}
			return;
		}

		
		if (!StringUtils.isEmpty(html)) {
			new HtmlTextTask(value).execute(html);
		}
		adapter.setProperties(list);
	}
	
	

}

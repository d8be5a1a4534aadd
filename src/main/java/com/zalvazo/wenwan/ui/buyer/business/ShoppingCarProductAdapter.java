/*
 * Lists the products of one shop in the shopping cart, and each row holds a
 * ShoppingCarProductItemView that does the drawing. getView reuses rows through a holder stored in
 * the row's tag. bindView hands the product and its position to the item view, along with the
 * OnResultCallback given to the constructor. Checkbox changes in any row therefore reach that
 * single callback with the row's position.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ShoppingCarProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车店铺下商品Item列表
 */
public class ShoppingCarProductAdapter extends BaseAdapter {

	/**
	 * Initialised empty so no rows show until setProducts supplies the caller's list, which is
	 * kept by reference.
	 */
	private List<ShoppingCarProduct> products = new ArrayList<ShoppingCarProduct>();

	private OnResultCallback listener;

	private LayoutInflater inflater;

	public ShoppingCarProductAdapter(Context context, OnResultCallback listener) {
		super();
		this.listener = listener;
		inflater = LayoutInflater.from(context);
	}

	public void setProducts(List<ShoppingCarProduct> products) {
		this.products = products;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position serves as the id, matching how the callback identifies rows.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ProductViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.shopcar_product_view_item, null);
			holder = new ProductViewHolder();
			holder.productView = (ShoppingCarProductItemView) convertView.findViewById(R.id.child_view);
			convertView.setTag(holder);
		} else {
			holder = (ProductViewHolder) convertView.getTag();
		}
		bindView(position, holder);
		return convertView;
	}

	private void bindView(int position, ProductViewHolder holder) {
		ShoppingCarProduct product = products.get(position);
		// The item view stores this position and passes it back when its checkbox changes.
		holder.productView.bind(product, position);
		holder.productView.setListener(listener);
	}

	private final class ProductViewHolder {

		public ShoppingCarProductItemView productView;
	}
}

/*
 * Adapts a list of ProductItem objects to list rows. getView inflates the product_item layout once
 * per new row and keeps its child views in a ProductViewHolder stored as the view's tag. Recycled
 * rows only need bindProduct to refresh their contents. bindProduct reads strings through
 * AppSession's context and loads images through ImageLoader2.
 */
package com.zalvazo.wenwan.ui.goods.business;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ProductItem;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.util.ImageLoader2;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends BaseAdapter {

	private LayoutInflater inflater = LayoutInflater.from(AppSession.getContext());

	private List<ProductItem> products = new ArrayList<ProductItem>();

	/**
	 * The caller's list is stored by reference, not copied. notifyDataSetChanged makes the list
	 * view ask again for count and rows.
	 */
	public void setProducts(List<ProductItem> products) {
		this.products = products;
		this.notifyDataSetChanged();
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
		// The position stands in as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductViewHolder holder = null;
		// A null convertView means no row is available to recycle, so a new row is inflated and
		// its views are looked up once. Otherwise the holder comes back from the tag.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.product_item, null);

			holder = new ProductViewHolder();
			holder.productImage = (ImageView) convertView.findViewById(R.id.product_image);
			holder.promotionBadge = (ImageView) convertView.findViewById(R.id.product_ispromotion);
			holder.productName = (TextView) convertView.findViewById(R.id.product_name);
			holder.productPrice = (TextView) convertView.findViewById(R.id.product_price);
			holder.praiseText = (TextView) convertView.findViewById(R.id.product_praise);
			holder.salesVolumeText = (TextView) convertView.findViewById(R.id.product_sales_volume);
			holder.distanceText = (TextView) convertView.findViewById(R.id.shop_item_distance);

			convertView.setTag(holder);

		} else {
			holder = (ProductViewHolder) convertView.getTag();
		}

		ProductItem product = products.get(position);
		bindProduct(product, holder);

		return convertView;
	}

	public class ProductViewHolder {
		private ImageView productImage;
		private ImageView promotionBadge;
		private TextView productName;
		private TextView productPrice;
		private TextView praiseText;
		private TextView salesVolumeText;
		private TextView distanceText;
	}

	private void bindProduct(ProductItem product, ProductViewHolder holder) {
		// The square_iamge_nor drawable is passed along with the image URL and target view. Its
		// role and that of the trailing 0 are decided inside ImageLoader2.
		ImageLoader2.getInstance().display(product.getProductImage(), holder.productImage,R.drawable.square_iamge_nor,0);

		// getCurrentState holds a drawable resource id, with -1 meaning no badge. Setting the
		// visibility explicitly both ways matters because recycled rows may carry a badge from
		// another product.
		if (-1 != product.getCurrentState()) {
			holder.promotionBadge.setVisibility(View.VISIBLE);
			holder.promotionBadge.setImageResource(product.getCurrentState());
		} else {
			holder.promotionBadge.setVisibility(View.GONE);
		}

		holder.productName.setText(product.getProductName());

		Resources res = AppSession.getContext().getResources();
		// The price_start prefix is joined with the rate price formatted by
		// CommonUtils.formatTwoDecimals.
		String priceText = res.getString(R.string.price_start) + CommonUtils.formatTwoDecimals(product.getRatePrice());
		holder.productPrice.setText(priceText);

		// The praise string is a format resource that receives the click count as its argument.
		holder.praiseText.setText(res.getString(R.string.praise,product.getShowClicks()));
		// The sales count goes in brackets after the label. For a quality of 12, the text becomes
		// the label followed by "(12)".
		holder.salesVolumeText.setText(res.getString(R.string.sales_volume) + "(" + product.getSalesQuality() + ")");

		// With an empty distance the view is hidden, although the nearly text is still set on it.
		// Otherwise the text becomes about + distance + km; for a distance of "1.2", that is the
		// about prefix, 1.2, then the km suffix.
		if (StringUtils.isEmpty(product.getDistance())) {
			holder.distanceText.setVisibility(View.GONE);
			holder.distanceText.setText(res.getString(R.string.nearly));
		} else {
			holder.distanceText.setVisibility(View.VISIBLE);
			holder.distanceText.setText(res.getString(R.string.about) + product.getDistance() + res.getString(R.string.km));
		}
	}
}

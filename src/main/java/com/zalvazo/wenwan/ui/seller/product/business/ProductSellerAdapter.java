/*
 * Feeds a seller's product list into a list view. Each row is built from the product_seller_item
 * layout and reused through a view holder. setData replaces the list and a state flag; flag "0"
 * hides the edit action and relabels the state action as restore. Every bind gives the row new
 * click listeners tied to its item, and those listeners post messages through the handler passed
 * to the constructor, so the adapter carries out no product operations itself.
 */
package com.zalvazo.wenwan.ui.seller.product.business;

import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.seller.ProductSellerItem;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表Adapter
 */
public class ProductSellerAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<ProductSellerItem> items;
	/**
	 * Compared only with "0"; any other value, including null, shows the normal edit and state
	 * actions.
	 */
	private String stateFlag;

	/**
	 * Package-visible so the click listeners in this package can post their messages through it.
	 */
	Handler handler;

	/**
	 * The list starts empty, so getCount returns 0 until setData is called. Rows are inflated with
	 * the context taken from AppSession.
	 */
	public ProductSellerAdapter(Handler handler) {
		inflater = LayoutInflater.from(AppSession.getContext());
		items = new ArrayList<ProductSellerItem>();
		this.handler = handler;
	}

	/**
	 * Keeps the given list itself, so later changes to it show on the next redraw; a null list
	 * would make getCount throw. The flag applies to every row.
	 */
	public void setData(List<ProductSellerItem> list, String flag) {
		this.items = list;
		stateFlag = flag;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they do not follow an item that moves after setData.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductViewHolder holder = null;
		// A new row is inflated, and its child views are looked up once and cached in the tag. A
		// recycled row reuses its holder, so bindView has to reset every view it touches.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.product_seller_item, null);

			holder = new ProductViewHolder();
			holder.productImage = (ImageView) convertView.findViewById(R.id.product_image);
			holder.promotionImage = (ImageView) convertView.findViewById(R.id.product_ispromotion);
			holder.nameText = (TextView) convertView.findViewById(R.id.product_name);
			holder.priceText = (TextView) convertView.findViewById(R.id.product_price);
			holder.stockText = (TextView) convertView.findViewById(R.id.product_stock);
			holder.salesText = (TextView) convertView.findViewById(R.id.product_sales_volume);
			holder.dateText = (TextView) convertView.findViewById(R.id.product_date);
			holder.editText = (TextView) convertView.findViewById(R.id.product_edit);
			holder.stateText = (TextView) convertView.findViewById(R.id.product_modified_state);
			holder.deleteText = (TextView) convertView.findViewById(R.id.product_delete);
			holder.imageText = (TextView) convertView.findViewById(R.id.product_image_text);
			convertView.setTag(holder);
		} else {
			holder = (ProductViewHolder) convertView.getTag();
		}

		// Binding runs for new and recycled rows alike, so a recycled row never keeps the previous
		// item's text, visibility or listeners.
		bindView(items.get(position), holder);
		return convertView;
	}

	private void bindView(ProductSellerItem sellerItem, ProductViewHolder holder) {
		// 设置商品图片
		ImageLoader2.getInstance().display(sellerItem.getProductImage(), holder.productImage,
				R.drawable.square_iamge_nor, 0);

		// 设置状态图标
		if (-1 != sellerItem.getCurrentState()) {
			// getCurrentState is used directly as a drawable resource id, with -1 meaning no icon:
			// -1 hides the icon, and any other value shows that resource.
			holder.promotionImage.setVisibility(View.VISIBLE);
			holder.promotionImage.setImageResource(sellerItem.getCurrentState());
		} else {
			holder.promotionImage.setVisibility(View.GONE);
		}

		holder.nameText.setText(sellerItem.getProductName());
		Resources res = AppSession.getContext().getResources();
		// The rate price is formatted by formatTwoDecimals and appended to the price_start string.
		// Stock and sales follow the same pattern of a label followed by a value.
		holder.priceText.setText(res.getString(R.string.price_start)
				+ CommonUtils.formatTwoDecimals(sellerItem.getRatePrice()));
		holder.stockText.setText(res.getString(R.string.stock_) + sellerItem.getProductQuantity());
		holder.salesText.setText(res.getString(R.string.sales_volume_) + sellerItem.getSalesQuality());
		holder.dateText.setText(CommonUtils.normalizeDate(sellerItem.getPubDate()));
		// 点击商品图片
		holder.productImage.setOnClickListener(new ProductImageClickListener(this, sellerItem));
		// 编辑商品
		holder.editText.setOnClickListener(new ProductEditClickListener(this, sellerItem));
		// 回收站商品不能被编辑
		if ("0".equals(stateFlag)) {
			// Hidden for flag "0" and set back to visible otherwise, because the row may have been
			// recycled while hidden.
			holder.editText.setVisibility(View.GONE);
		} else {
			holder.editText.setVisibility(View.VISIBLE);
		}
		// 更改商品状态
		holder.stateText.setOnClickListener(new ProductModifiedClickListener(this, sellerItem));
		// 设置不同的商品状态
		if ("0".equals(stateFlag)) {
			// Only the label changes with the flag; the same ProductModifiedClickListener is
			// attached in both cases.
			holder.stateText.setText(R.string.product_restore);
		} else {
			holder.stateText.setText(R.string.product_modified_state);
		}
		// 删除商品
		holder.deleteText.setOnClickListener(new ProductDeleteClickListener(this, sellerItem));
		// 图文展示
		holder.imageText.setOnClickListener(new ProductImageTextClickListener(this, sellerItem));
	}

	/**
	 * Holds a row's child views so findViewById runs once per inflated row, not on every bind.
	 */
	public class ProductViewHolder {
		private ImageView productImage;
		private ImageView promotionImage;
		private TextView nameText;
		private TextView priceText;
		private TextView stockText;
		private TextView salesText;
		private TextView dateText;
		private TextView editText;
		private TextView stateText;
		private TextView deleteText;
		private TextView imageText;
	}

}

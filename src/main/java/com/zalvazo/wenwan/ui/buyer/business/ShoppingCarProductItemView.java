/*
 * Draws one cart product row as a LinearLayout that inflates its own layout into itself and finds
 * its child views in the constructor. bind fills the image, name, price, count and option text
 * from a ShoppingCarProduct and stores that product with its list position. setListener supplies
 * the callback that onCheckedChanged reports to, with the new checked state and that position.
 * Tapping the image opens the detail screen for the stored product, and the background shows
 * whether the product settles normally.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ShoppingCarProduct;
import com.zalvazo.wenwan.ui.goods.ProductDetailActivity;
import com.zalvazo.wenwan.util.ImageLoader2;

/**
 * 购物车店铺下商品Item列表
 *
 */
public class ShoppingCarProductItemView extends LinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private OnResultCallback listener;

	private RelativeLayout container;

	private CheckBox checkBox;

	private ImageView productImage;

	private TextView productName;

	private TextView priceText;

	private TextView countText;

	private TextView skuText;

	private ShoppingCarProduct product;

	private int position;

	/**
	 * This two-argument constructor is the one used when the view is inflated from XML, as in the
	 * adapter's row layout.
	 */
	public ShoppingCarProductItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.shopcar_product_item, this);
		checkBox = (CheckBox) findViewById(R.id.shopcar_check);
		productImage = (ImageView) findViewById(R.id.shopcar_product_image);
		productName = (TextView) findViewById(R.id.shopping_car_product_name);
		priceText = (TextView) findViewById(R.id.shopping_car_product_price);
		countText = (TextView) findViewById(R.id.shopping_car_product_num);
		skuText = (TextView) findViewById(R.id.shopping_car_product_sku);
		container = (RelativeLayout) findViewById(R.id.shopping_car_goods);

	}

	public void bind(ShoppingCarProduct product, int position) {
		this.product = product;
		// The position is stored before setChecked. On a recycled view whose checked listener is
		// already this object, any state change then fires the callback with the new position.
		this.position = position;
		ImageLoader2.getInstance().display(product.getProductImage(), productImage, R.drawable.square_iamge_nor, 0);
		productImage.setOnClickListener(this);
		checkBox.setChecked(product.isChoosed());
		checkBox.setOnCheckedChangeListener(this);
		productName.setText(product.getProductName());
		// Price and count get their prefixes from string resources; the trailing empty string adds
		// nothing to the text.
		priceText.setText(this.getResources().getString(R.string.price_start) + product.getRatePrice() + "");
		countText.setText(this.getResources().getString(R.string.num_start) + product.getCount() + "");
		skuText.setText(product.getSkuName());
		// Products that cannot be settled normally get the coupons_item_failed background instead
		// of white.
		if (product.isNormalSettlement()) {
			container.setBackgroundColor(getResources().getColor(R.color.white));
		} else {
			container.setBackgroundResource(R.drawable.coupons_item_failed);
		}
	}

	public void setListener(OnResultCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Sends the new state and the stored position to whichever callback setListener stored
		// last.
		listener.onResult(isChecked, position);
	}

	@Override
	public void onClick(View v) {
		// Only the product image registers this click listener, so the switch has one case; the
		// "id" extra carries the product id to ProductDetailActivity.
		switch (v.getId()) {
			case R.id.shopcar_product_image:
				Intent intent = new Intent(getContext(), ProductDetailActivity.class);
				intent.putExtra("id", product.getProductId());
				getContext().startActivity(intent);
				break;

		}
	}

}

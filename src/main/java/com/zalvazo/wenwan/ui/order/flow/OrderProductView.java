/*
 * Row view that shows one order product in the shopping-cart item layout with its checkbox hidden,
 * filling image, name, price, quantity and SKU from an OrderDetailProduct. Views are found and
 * filled once in the constructor, so the product is fixed for the view's life. Tapping the image
 * opens the product detail screen for that product.
 */
package com.zalvazo.wenwan.ui.order.flow;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.OrderDetailProduct;
import com.zalvazo.wenwan.ui.goods.ProductDetailActivity;
import com.zalvazo.wenwan.util.ImageLoader2;

public class OrderProductView extends LinearLayout implements View.OnClickListener {

	private CheckBox checkBox;
	private ImageView productImage;
	private TextView productName;
	private TextView productPrice; // 现价
	private TextView productNum;
	private TextView productSku;

	private OrderDetailProduct product;

	public OrderProductView(Context context, OrderDetailProduct product) {
		super(context);
		inflate(context, R.layout.shopcar_product_item, this);
		checkBox = (CheckBox) findViewById(R.id.shopcar_check);
		productImage = (ImageView) findViewById(R.id.shopcar_product_image);
		productName = (TextView) findViewById(R.id.shopping_car_product_name);
		productPrice = (TextView) findViewById(R.id.shopping_car_product_price);
		productNum = (TextView) findViewById(R.id.shopping_car_product_num);
		productSku = (TextView) findViewById(R.id.shopping_car_product_sku);

		this.product = product;

		bindData();
	}

	/**
	 * Price and quantity are shown as a prefix string resource followed by the value; the number
	 * is converted with String.valueOf before joining.
	 */
	private void bindData() {
		ImageLoader2.getInstance().display(product.getProductImage(),
				productImage, R.drawable.square_iamge_nor, 0);
		checkBox.setVisibility(View.GONE);
		productName.setText(product.getProductName());
		productPrice.setText(getResources().getString(R.string.price_start)
				+ product.getProductPrice());
		productNum.setText(getResources().getString(R.string.num_start)
				+ String.valueOf(product.getNumber()));
		productSku.setText(product.getSkuName());
		productImage.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the image carries this listener, so taps elsewhere on the row do nothing; the
		// product id travels under the extra key id.
		Intent intent = new Intent(getContext(), ProductDetailActivity.class);
		intent.putExtra("id", product.getProductId());
		getContext().startActivity(intent);
	}

}

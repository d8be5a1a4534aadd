/*
 * Shows one cart product as a row on the order submission screen, with a quantity chooser. The
 * constructor inflates the layout, looks up its child views and binds the product to them. Each
 * quantity change from the ChooseView becomes a price of count times the product's rate price,
 * which goes to the PriceChangeListener along with this row. collectProduct later copies the
 * chosen count back into the same product object, so the caller can read the final quantities from
 * it.
 */
package com.zalvazo.wenwan.ui.order.flow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ShoppingCarProduct;
import com.zalvazo.wenwan.ui.state.CartSession;
import com.zalvazo.wenwan.ui.view.ChooseView;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.ImageLoader2;
import com.zalvazo.wenwan.util.StringUtils;

public class OrderSubmitProductView extends LinearLayout implements
		ChooseView.ChooseListener {
	private ImageView productImage;
	private TextView productName;
	private TextView productPrice; // 现价
	private TextView productSku;
	private ChooseView numberChooser;

	private ShoppingCarProduct product;
	private PriceChangeListener listener;

	public OrderSubmitProductView(Context context, ShoppingCarProduct product,
			PriceChangeListener priceChangeListener) {
		super(context);
		this.listener = priceChangeListener;
		this.product = product;
		// Inflation must come first, because every findViewById below looks up views that this
		// layout adds to the row.
		inflate(getContext(), R.layout.order_submit_product_view, this);
		productImage = (ImageView) findViewById(R.id.shopcar_product_image);
		productName = (TextView) findViewById(R.id.shopping_car_product_name);
		productPrice = (TextView) findViewById(R.id.shopping_car_product_price);
		productSku = (TextView) findViewById(R.id.shopping_car_product_sku);
		numberChooser = (ChooseView) findViewById(R.id.product_sku_add_num);

		bindData();
	}

	private void bindData() {
		ImageLoader2.getInstance().display(product.getProductImage(),
				productImage, R.drawable.square_iamge_nor, 0);
		productName.setText(product.getProductName());
		productPrice.setText(getResources().getString(R.string.price_start)
				+ product.getRatePrice());

		// Score-exchange mode takes priority, so the session score and its label appear in the SKU
		// line even when the product has a SKU name.
		if (CartSession.getInstance().isScoreExchange()) {
			productSku.setVisibility(View.VISIBLE);
			productSku.setText(CartSession.getInstance().getScore()
					+ AppSession.getContext().getResources()
							.getString(R.string.score));
		} else if (StringUtils.isEmpty(product.getSkuName())) {
			productSku.setVisibility(View.GONE);
		} else {
			productSku.setVisibility(View.VISIBLE);
			productSku.setText(product.getSkuName());
		}
		
		numberChooser.setCount(product.getCount());
		numberChooser.setMaxCount(product.getProductQuantity());
		numberChooser.setListener(this);
	}

	@Override
	public void onIncrease(int count) {
		// The price is count times the rate price, for example 3 × 12.5 gives 37.5, not the unit
		// price.
		listener.onIncrease(OrderSubmitProductView.this, count
				* product.getRatePrice());
	}

	@Override
	public void onDecrease(int count) {
		listener.onDecrease(OrderSubmitProductView.this, count
				* product.getRatePrice());
	}

	/**
	 * This changes and returns the same product object passed to the constructor, so collect only
	 * after the user has finished choosing.
	 */
	public ShoppingCarProduct collectProduct() {
		product.setCount(numberChooser.getCount());
		return product;
	}

	/**
	 * The row view is passed in so that one listener can tell which product row changed.
	 */
	public interface PriceChangeListener {
		public void onIncrease(View view, double price);

		public void onDecrease(View view, double price);
	}

}

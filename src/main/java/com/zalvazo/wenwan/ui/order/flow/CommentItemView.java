/*
 * Shows one ordered product in a row and collects a rating and review text for it. The constructor
 * inflates the layout, finds the child views, stores the product and fills in its image, name,
 * price, quantity and SKU. buildComment later reads the radio group and text box as they stand. It
 * packs them, with the current user id and the order number held by OrderManager, into an
 * OrderComment.
 */
package com.zalvazo.wenwan.ui.order.flow;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.OrderDetailProduct;
import com.zalvazo.wenwan.entity.query.goods.OrderComment;
import com.zalvazo.wenwan.util.ImageLoader2;
import com.zalvazo.wenwan.util.StringUtils;
import com.zalvazo.wenwan.ui.state.UserSession;

public class CommentItemView extends LinearLayout {

	private ImageView productImage;
	private CheckBox checkBox;
	private TextView productName;
	private TextView productPrice;
	private TextView productNum;
	private TextView productSku;
	
	private RadioGroup ratingGroup;
	private EditText contentInput;
	private OrderDetailProduct product;

	/**
	 * The product must be stored before bindProductInfo runs, because that method reads every
	 * field from it.
	 */
	public CommentItemView(Context context, OrderDetailProduct product) {
		super(context);
		inflate(context, R.layout.order_comment_item_view, this);
		checkBox = (CheckBox) findViewById(R.id.shopcar_check);
		productImage = (ImageView)findViewById(R.id.shopcar_product_image);
		productName = (TextView) findViewById(R.id.shopping_car_product_name);
		productPrice = (TextView) findViewById(R.id.shopping_car_product_price);
		productNum = (TextView) findViewById(R.id.shopping_car_product_num);
		productSku = (TextView) findViewById(R.id.shopping_car_product_sku);
		ratingGroup = (RadioGroup) findViewById(R.id.order_comment_radiogroup);
		contentInput = (EditText) findViewById(R.id.order_comment_contant);
		this.product = product;
		bindProductInfo();
	}
	
	private void bindRatingListener() {
		ratingGroup.setOnCheckedChangeListener(new RatingChangeListener(this));
	}

	public OrderComment buildComment() {
		// Rating starts at 1 and stays there unless one of the two other radio buttons is checked.
		// With nothing checked the group reports -1, which matches no case, so the result is 1.
		int rating = 1;
		String uid = UserSession.getInstance().getUserId();
		String oid = OrderManager.getInstance().getSubmittedOrderNo();
		String content = contentInput.getText().toString();
		// Whatever StringUtils.isEmpty accepts is sent as an empty string.
		if (StringUtils.isEmpty(content)) {
			content = "";
		}
		switch (ratingGroup.getCheckedRadioButtonId()) {
		case R.id.order_comment_zhong:
			rating = 2;
			break;
		case R.id.order_comment_cha:
			rating = 3;
			break;
		}
		return new OrderComment(product.getProductId(), uid, oid, rating, content);
	}
	
	private void bindProductInfo() {
		ImageLoader2.getInstance().display(product.getProductImage(), productImage, 
				R.drawable.square_iamge_nor, 0);
		// The checkbox is hidden, so the row shows product details only.
		checkBox.setVisibility(View.GONE);
		productName.setText(product.getProductName());
		// Price is shown as the price_start string followed by the raw price value, with no number
		// formatting.
		productPrice.setText(getResources().getString(R.string.price_start) + product.getProductPrice());
		productNum.setText(getResources().getString(R.string.num_start) + String.valueOf(product.getNumber()));
		productSku.setText(product.getSkuName());
	}

}

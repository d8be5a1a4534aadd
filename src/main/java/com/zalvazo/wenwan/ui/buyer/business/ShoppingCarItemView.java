/*
 * Renders one shop's block in the cart: a header with logo, name and select-all box, a nested
 * product list, a running total, and delete and settle buttons. setData binds a ShoppingCarItem
 * and the handler that receives the delete and settle messages. Each product tick comes back
 * through onResult, which keeps the selected count, the select-all box and the total in step.
 * Delete sends every chosen product, while settle sends only chosen products that are also normal
 * settlement; each is wrapped in a new ShoppingCarItem for the same shop.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ShoppingCarItem;
import com.zalvazo.wenwan.entity.ShoppingCarProduct;
import com.zalvazo.wenwan.ui.shop.ShopActivity;
import com.zalvazo.wenwan.util.ImageLoader2;
import com.zalvazo.wenwan.util.ListViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车店铺Item
 */
public class ShoppingCarItemView extends LinearLayout implements View.OnClickListener, OnResultCallback {

	private CheckBox checkAll;

	private ImageView shopLogo;

	private TextView shopName;

	private TextView totalPrice;

	private ListView productList;

	private ShoppingCarProductAdapter productAdapter;

	private List<ShoppingCarProduct> products;

	/**
	 * Built once from two string resources and placed before the formatted total.
	 */
	private String totalPrefix;

	private ShoppingCarItem shoppingCarItem;

	private Handler handler;

	/**
	 * Only onResult changes this count, moving it up or down by one per tick. setData and the
	 * select-all box leave it unchanged, so it starts at 0 for each view.
	 */
	private int selectedCount;

	public ShoppingCarItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.shopping_car_item, this);
		checkAll = (CheckBox) findViewById(R.id.shoppingcar_all_check);
		shopLogo = (ImageView) findViewById(R.id.shoppingcar_shop_logo);
		shopName = (TextView) findViewById(R.id.shoppingcar_shop_name);

		totalPrice = (TextView) findViewById(R.id.shopping_car_item_total);
		productList = (ListView) findViewById(R.id.shopping_car_product_listview);
		checkAll.setOnClickListener(this);
		findViewById(R.id.shop_item_relative).setOnClickListener(this);
		findViewById(R.id.shopping_car_item_delete).setOnClickListener(this);
		findViewById(R.id.shopping_car_item_settle_account).setOnClickListener(this);
		// Passes this view, which implements OnResultCallback, to the adapter that draws the
		// product rows.
		productAdapter = new ShoppingCarProductAdapter(context, this);
		productList.setAdapter(productAdapter);
		totalPrefix = context.getResources().getString(R.string.total) + context.getResources().getString(R.string.price_start);
	}

	/**
	 * The handler given here is what the delete and settle buttons send to, so it must be set
	 * before those are pressed. An empty or null goods list is not pushed to the adapter.
	 */
	public void setData(ShoppingCarItem shoppingCarItem, Handler handler) {
		this.handler = handler;
		this.shoppingCarItem = shoppingCarItem;
		products = shoppingCarItem.getGoods();
		if (products != null && products.size() != 0) {
			productAdapter.setProducts(products);
		}
		ImageLoader2.getInstance().display(shoppingCarItem.getShopLogo(), shopLogo, R.drawable.square_iamge_nor, 0);
		checkAll.setChecked(shoppingCarItem.isChooseAll());
		shopName.setText(shoppingCarItem.getShopName());
		// Runs last, after the adapter has received its rows.
		ListViewUtils.setListViewHeight(productList);
	}

	/**
	 * Only flips each product's flag; the caller then rebinds the adapter so the rows redraw.
	 */
	private void setAllChecked(boolean check) {
		if (products == null || products.size() == 0) {
			return;
		}
		for (ShoppingCarProduct product : products) {
			product.setChoosed(check);
		}
	}

	@Override
	public void onResult(boolean choose, int position) {
		if (choose) {
			selectedCount++;
		} else {
			selectedCount--;
		}
		checkAll.setChecked(selectedCount == products.size());
		products.get(position).setChoosed(choose);
		double total = 0;
		if (selectedCount != 0) {
			total = calculateTotal();
		}
		// A total of 0 hides the line, which also happens when every chosen product lacks a rate
		// price.
		if (0 == total) {
			totalPrice.setVisibility(View.GONE);
		} else {
			totalPrice.setVisibility(View.VISIBLE);
			// "#.00" always prints two decimals but may drop a leading zero: 12.5 gives "12.50"
			// and 0.5 gives ".50".
			DecimalFormat formater = new DecimalFormat("#.00");
			totalPrice.setText(totalPrefix + formater.format(total));
		}
	}

	/**
	 * Sums count times rate price over the chosen products, skipping any null price. For example,
	 * 2 × 15.0 plus 1 × 9.9 gives 39.9.
	 */
	private double calculateTotal() {
		double total = 0;
		for (ShoppingCarProduct product : products) {
			if (!product.isChoosed()) {
				continue;
			}
			if (product.getRatePrice() == null) {
				continue;
			}
			double count = product.getCount();
			total = total + count * product.getRatePrice();
		}
		return total;
	}

	/**
	 * Copies the shop's name, id and logo into a new item that holds only the chosen products; the
	 * list may be empty.
	 */
	private ShoppingCarItem getSelectedItem() {
		List<ShoppingCarProduct> selected = new ArrayList<ShoppingCarProduct>();
		for (ShoppingCarProduct product : products) {
			if (product.isChoosed()) {
				selected.add(product);
			}
		}
		return new ShoppingCarItem(shoppingCarItem.getShopName(), shoppingCarItem.getShopId(),
				shoppingCarItem.getShopLogo(), selected);
	}

	private ShoppingCarItem getSettleItem() {
		List<ShoppingCarProduct> selected = new ArrayList<ShoppingCarProduct>();
		for (ShoppingCarProduct product : products) {
			// Settlement also requires isNormalSettlement, so chosen products that fail it stay
			// out of the settle message.
			if (product.isChoosed() && product.isNormalSettlement()) {
				selected.add(product);
			}
		}
		return new ShoppingCarItem(shoppingCarItem.getShopName(), shoppingCarItem.getShopId(),
				shoppingCarItem.getShopLogo(), selected);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.shoppingcar_all_check:
				// Reads the box after the click has already toggled it, then rebinds so every row
				// reflects the new state.
				setAllChecked(checkAll.isChecked());
				productAdapter.setProducts(products);
				break;
			case R.id.shopping_car_item_delete:
				// Sends what 122 with the chosen products for deletion, and what 123 below with
				// the settle-eligible products.
				handler.sendMessage(handler.obtainMessage(122, getSelectedItem()));
				break;
			case R.id.shopping_car_item_settle_account:
				handler.sendMessage(handler.obtainMessage(123, getSettleItem()));
				break;
			case R.id.shop_item_relative:
				openShop();
				break;
		}
	}

	private void openShop() {
		Intent intent = new Intent(getContext(), ShopActivity.class);
		// The shop screen receives the shop id under the key "id".
		intent.putExtra("id", shoppingCarItem.getShopId());
		getContext().startActivity(intent);
	}
}

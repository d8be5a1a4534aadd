/*
 * Opens product 1 in the change screen and waits until its name and two SKU rows have loaded. It
 * renames the product, changes the second SKU's rate price and saves, then checks the product row,
 * the SKU row and the stored property value in the store.
 */
package com.zalvazo.wenwan.ui.seller.product;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductChangeActivityTest {

	@Test
	public void changesAProductKeepingItsSkusAndValues() throws Exception {
		ProductManagerListActivityTest.loginSeller("13800000001");
		ProductChangeActivity change = Robolectric.buildActivity(ProductChangeActivity.class, new Intent().putExtra("id", "1")).setup().get();
		EditText name = (EditText) change.findViewById(R.id.product_name);
		// The name is filled in after a backend load, so the test polls for it before touching the
		// form.
		Backend.await(() -> name.getText().toString().equals("和田玉籽料平安扣"));
		ViewGroup skus = (ViewGroup) change.findViewById(R.id.proper_add_sku_group);
		assertEquals(2, skus.getChildCount());
		name.setText("和田玉籽料平安扣 精品");
		((EditText) skus.getChildAt(1).findViewById(R.id.product_rate_price)).setText("2600");
		change.findViewById(R.id.add).performClick();
		Backend.await(change::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

		Store.Row product = MallServer.store().find("products", "productId", "1");
		// Name, price, rate price and quantity are joined with spaces and checked together. The
		// rate price matches the 2600 typed into the second SKU.
		assertEquals("和田玉籽料平安扣 精品 4000 2600 15", String.join(" ", product.str("productName"), product.str("price"),
				product.str("ratePrice"), product.str("productQuantity")));
		Store.Row sku = MallServer.store().where("skus", "productId", "1").get(1);
		// The second SKU keeps skuId 2 and its name, which shows the change updated the existing
		// row instead of replacing it.
		assertEquals("2 中号 2600", String.join(" ", sku.str("skuId"), sku.str("skuName"), sku.str("ratePrice")));
		// The property value is expected to be unchanged by the edit.
		assertEquals("1", MallServer.store().find("productValues", "productId", "1").str("valueId"));
	}
}

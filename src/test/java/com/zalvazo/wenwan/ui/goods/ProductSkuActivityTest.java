/*
 * Opens the sku picker from product 1's add-to-cart button and runs it through the cart rules.
 * Confirming needs a chosen sku, the count follows the chosen sku's stock, and adding to the cart
 * twice never takes the cart row for sku 2 past 5. choose() taps the name of the sku at an index
 * in the flow layout. cartCount() reads the count from the logged-in buyer's cart row for sku 2,
 * or an empty string when there is no such row.
 */
package com.zalvazo.wenwan.ui.goods;

import static com.zalvazo.wenwan.ui.goods.ProductDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.server.Store;
import com.zalvazo.wenwan.ui.view.ChooseView;
import com.zalvazo.wenwan.ui.view.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductSkuActivityTest {

	private static ProductSkuActivity choose(ProductSkuActivity sku, int index) {
		((FlowLayout) sku.findViewById(R.id.sku_flowlayout)).getChildAt(index).findViewById(R.id.product_sku_name).performClick();
		return sku;
	}

	private static ProductSkuActivity open(Intent intent) {
		return Robolectric.buildActivity(ProductSkuActivity.class, intent).setup().get();
	}

	private String cartCount() {
		for (Store.Row row : MallServer.store().where("carts", "userId", "13900000001")) {
			if ("2".equals(row.str("skuId"))) {
				return row.str("count");
			}
		}
		return "";
	}

	@Test
	public void addsTheChosenSkuToTheCartUpToItsStock() throws Exception {
		Backend.fresh();
		ProductDetailActivityTest.loginBuyer();
		ProductDetailActivity detail = ProductDetailActivityTest.open("1");
		detail.findViewById(R.id.add_shopping_cart).performClick();
		Intent intent = shadowOf(detail).getNextStartedActivity();

		ProductSkuActivity sku = open(intent);
		// The handler is called directly with a null view; with no sku chosen, a toast is
		// expected.
		sku.onClickSkuSure(null);
		assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
		choose(sku, 0);
		ChooseView chooser = (ChooseView) sku.findViewById(R.id.product_sku_add_num);
		// Seven presses on child 2 of the chooser take the count from 1 to 8.
		for (int i = 0; i < 7; i++) {
			chooser.getChildAt(2).performClick();
		}
		assertEquals(8, chooser.getCount());
		// Switching to the second sku caps the count of 8 at its stock of 5, and a further press
		// past the stock leaves it at 5.
		choose(sku, 1);
		assertEquals("库存：5", text(sku, R.id.stock));
		assertEquals(5, chooser.getCount());
		chooser.getChildAt(2).performClick();
		assertEquals(5, chooser.getCount());
		sku.onClickSkuSure(null);
		// The activity finishes once the add succeeds, so finishing marks the answer.
		Backend.await(sku::isFinishing);
		assertEquals("5", cartCount());

		// A second picker built from the same intent tries to add another 5 of the same sku; the
		// activity is expected to stay open and the cart to still hold 5.
		ProductSkuActivity again = choose(open(intent), 1);
		again.onClickSkuSure(null);
		shadowOf(Looper.getMainLooper()).idle();
		// The looper is idled first so the request's posted work starts, and then the dialog
		// closing marks the answer.
		Backend.await(() -> !again.progressDialog.isDialogShowing());
		assertFalse(again.isFinishing());
		assertEquals("5", cartCount());
	}
}

/*
 * Robolectric test of the shop screen reached from a product page: a logged-in buyer opens product
 * 1, taps into its shop, and the test checks the shop name, popularity and product grid. The two
 * tab clicks then reorder the grid, and tapping collect raises the count both on screen and in the
 * shop record kept by MallServer. Each check waits through Backend.await, because the screen fills
 * in after the clicks rather than at once.
 */
package com.zalvazo.wenwan.ui.shop;

import static com.zalvazo.wenwan.ui.goods.ProductDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListAdapter;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ProductItem;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.ui.goods.ProductDetailActivity;
import com.zalvazo.wenwan.ui.goods.ProductDetailActivityTest;
import com.zalvazo.wenwan.ui.view.NoScrollGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

	/**
	 * Joins the product ids of the adapter's items in adapter order, separated by spaces; items
	 * with ids 3, 2 and 1 give "3 2 1". The trim drops the trailing space, and an empty adapter
	 * gives "".
	 */
	private static String names(ListAdapter adapter) {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			names.append(((ProductItem) adapter.getItem(i)).getProductId()).append(' ');
		}
		return names.toString().trim();
	}

	@Test
	public void showsTheShopAndItsProductsByTabAndCollectsIt() throws Exception {
		// The fixed figures asserted below (popularity 1861, 127 collections) depend on the
		// backend state set up here, before anything is opened.
		Backend.fresh();
		ProductDetailActivityTest.loginBuyer();
		ProductDetailActivity detail = ProductDetailActivityTest.open("1");
		detail.findViewById(R.id.go_into_shop).performClick();
		// The intent that the detail screen started is passed to buildActivity, so ShopActivity
		// gets the same extras as a real launch from that button.
		ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		ListAdapter products = ((NoScrollGridView) shop.findViewById(R.id.shop_gridview)).getAdapter();
		// The adapter is fetched once and then polled. Name and grid are awaited together because
		// one can be filled before the other.
		Backend.await(() -> text(shop, R.id.shop_name).length() > 0 && products.getCount() > 0);
		assertEquals("长安古玩斋", text(shop, R.id.shop_name));
		assertEquals("人气：1861", text(shop, R.id.shop_popularity));
		assertEquals("3 2 1", names(products));

		// The exact order strings are awaited, not a count: the hot tab keeps all three products
		// ("2 3 1"), so only the order shows the tab took effect. The recommend tab leaves just "3
		// 1".
		shop.findViewById(R.id.shop_hot_product).performClick();
		Backend.await(() -> "2 3 1".equals(names(products)));
		shop.findViewById(R.id.shop_recommend).performClick();
		Backend.await(() -> "3 1".equals(names(products)));

		shop.findViewById(R.id.shop_collect_linear).performClick();
		Backend.await(() -> "127次".equals(text(shop, R.id.shop_collect_count)));
		// Reading the stored shops record shows the collect count was saved by the server, not
		// only shown in the label.
		assertEquals("127", MallServer.store().find("shops", "shopId", "1").str("collections"));
	}
}

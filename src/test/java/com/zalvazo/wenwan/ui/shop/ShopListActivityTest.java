/*
 * Robolectric test of the city shop list. It sets a city with coordinates on the LocationInfo
 * singleton, starts ShopListActivity and waits for four list entries. It then checks the nearest
 * shop, its distance and its goods. Clicking that shop's row must start ShopActivity with the shop
 * id, and clicking its first goods cell must start ProductDetailActivity with that product's id.
 */
package com.zalvazo.wenwan.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ShopItem;
import com.zalvazo.wenwan.service.location.LocationInfo;
import com.zalvazo.wenwan.ui.CityListActivityTest;
import com.zalvazo.wenwan.ui.goods.ProductDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopListActivityTest {

	@After
	public void forget() {
		CityListActivityTest.forgetLocation();
	}

	@Test
	public void listsTheCitysShopsNearestFirst() throws Exception {
		Backend.fresh();
		LocationInfo.getInstance().setCity("西安市");
		LocationInfo.getInstance().setLatitude("34.2530");
		LocationInfo.getInstance().setLongitude("108.9480");
		ShopListActivity activity = Robolectric.buildActivity(ShopListActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.shop_listview);
		// The list counts 4 entries. The assertions read positions 1 and 2 as shops and never read
		// position 0.
		Backend.await(() -> list.getCount() == 4);

		ShopItem nearest = (ShopItem) list.getItemAtPosition(1);
		assertEquals("书院门翰墨轩", nearest.getShopName());
		// The nearest shop reports distance "0.0" and sits before 长安古玩斋, which is how the test
		// checks nearest-first order.
		assertEquals("0.0", nearest.getDistance());
		assertEquals("长安古玩斋", ((ShopItem) list.getItemAtPosition(2)).getShopName());
		assertEquals(3, nearest.getGoods().size());

		// Calling getView with a null convertView builds a fresh row bound to position 1, so the
		// clicks below act on that shop without the ListView being laid out.
		View row = list.getAdapter().getView(1, null, list);
		row.findViewById(R.id.shop_item_relative).performClick();
		// Work posted by the click runs only when the main looper is idled, so this must happen
		// before reading the started activity.
		shadowOf(Looper.getMainLooper()).idle();
		Intent shop = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals("2", shop.getStringExtra("id"));
		((GridView) row.findViewById(R.id.shop_item_goods)).performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		Intent good = shadowOf(activity).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), good.getComponent().getClassName());
		assertEquals("4", good.getStringExtra("id"));
	}
}

/*
 * Robolectric test of editing a seller's shop profile: an empty name or description is refused
 * with a field error, a new area is picked through ZoneSelectActivity level by level, saving
 * writes the shops row, and the buyer-facing ShopActivity then shows the new name. pick() drives
 * each level of the zone list by waiting for the list's adapter to change and clicking the named
 * entry.
 */
package com.zalvazo.wenwan.ui.seller.manager;

import static com.zalvazo.wenwan.ui.goods.ProductDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.server.Store;
import com.zalvazo.wenwan.ui.seller.SellerCenterActivityTest;
import com.zalvazo.wenwan.ui.shop.ShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopManagerActivityTest {

	/** Waits for the next level's list (another adapter than `shown`) and clicks `name` in it. */
	private static ListAdapter pick(ListView zones, ListAdapter shown, String name) throws Exception {
		// A one-element array because the lambda cannot assign a local variable.
		int[] at = { -1 };
		Backend.await(() -> {
			// The loop runs only once the adapter differs from `shown`, that is, once the next
			// level has loaded; if a name repeats, the last match wins.
			for (int i = 0; zones.getAdapter() != shown && i < zones.getAdapter().getCount(); i++) {
				at[0] = name.equals(((TextView) zones.getAdapter().getView(i, null, zones)).getText().toString()) ? i : at[0];
			}
			return at[0] >= 0;
		});
		// The zone list has no header, so the row index is also the click position.
		zones.performItemClick(null, at[0], at[0]);
		return zones.getAdapter();
	}

	@Test
	public void savedShopInfoShowsToBuyersAndEmptyNameOrDescriptionIsRefused() throws Exception {
		SellerCenterActivityTest.loginSeller();
		ShopManagerActivity screen = Robolectric.buildActivity(ShopManagerActivity.class).setup().get();
		Backend.await(() -> "长安古玩斋".equals(text(screen, R.id.shop_name)));
		assertEquals("陕西省 西安市 雁塔区", text(screen, R.id.seller_province));

		EditText name = (EditText) screen.findViewById(R.id.shop_name);
		EditText desc = (EditText) screen.findViewById(R.id.shop_des);
		name.setText("");
		screen.saveClick(null);
		assertNotNull(name.getError());
		name.setText("长安新斋");
		desc.setText("");
		screen.saveClick(null);
		assertNotNull(desc.getError());
		desc.setText("只卖老物件");

		screen.findViewById(R.id.seller_province).performClick();
		Intent zoneIntent = shadowOf(screen).getNextStartedActivity();
		ZoneSelectActivity zone = Robolectric.buildActivity(ZoneSelectActivity.class, zoneIntent).setup().get();
		ListView zones = (ListView) zone.findViewById(R.id.zone_listview);
		Backend.await(() -> zones.getAdapter() != null);
		// Clicking a zone while the server is stopped must produce the network error toast before
		// the real pick.
		MallServer.stop();
		zones.performItemClick(null, 0, 0);
		Backend.await(() -> zone.getString(R.string.network_connection_exception).equals(ShadowToast.getTextOfLatestToast()));
		MallServer.start();
		// Picks province 北京市, then city 北京市, then district 东城区; passing null at the first level
		// accepts whatever adapter is already shown.
		pick(zones, pick(zones, pick(zones, null, "北京市"), "北京市"), "东城区");
		assertEquals(Activity.RESULT_OK, shadowOf(zone).getResultCode());
		// The result carries no data, yet the screen must display the chosen area afterwards.
		shadowOf(screen).receiveResult(zoneIntent, Activity.RESULT_OK, null);
		assertEquals("北京市 北京市 东城区", text(screen, R.id.seller_province));

		screen.saveClick(null);
		Backend.await(screen::isFinishing);
		Store.Row shop = MallServer.store().find("shops", "shopId", "1");
		// The saved description, city id and district are read back from the store's shops row.
		assertEquals("只卖老物件 4 东城区", shop.str("shopDesc") + " " + shop.str("cityId") + " " + shop.str("district"));

		ShopActivity buyerView = Robolectric.buildActivity(ShopActivity.class, new Intent().putExtra("id", "1")).setup().get();
		Backend.await(() -> "长安新斋".equals(text(buyerView, R.id.shop_name)));
		assertFalse(buyerView.isFinishing());
	}
}

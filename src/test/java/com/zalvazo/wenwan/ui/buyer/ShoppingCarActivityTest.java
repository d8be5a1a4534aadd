/*
 * Checks the shopping cart screen against the in-process backend. The cart is grouped by shop, and
 * deleting a checked shop asks for confirmation before the cart row leaves the store and the list
 * shrinks. buyer puts a buyer into the app session the way a login would. shopRow and shops step
 * over the pull header and footer that wrap the shop rows. All three are public so other tests can
 * reuse them.
 */
package com.zalvazo.wenwan.ui.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.BuyerUser;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.util.AppSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCarActivityTest {

	@Before
	public void backend() throws Exception {
		Backend.fresh();
		// Every test runs as this seeded buyer, whose cart holds items from two shops.
		buyer("13900000001");
	}

	public static void buyer(String userId) {
		BuyerUser user = new BuyerUser();
		user.setUserId(userId);
		// The user type is set to 0 together with saving a BuyerUser, which matches a buyer login.
		AppSession.setCurrentUserType(0);
		AppSession.saveBuyerUser(user);
	}

	/** The cart's shop rows (the list has the pull header and footer around them). */
	public static View shopRow(ListView list, int i) {
		// Position 0 is the pull header, so shop i sits at position i + 1. With two shops the
		// adapter counts four views.
		return list.getAdapter().getView(1 + i, null, list);
	}

	public static int shops(ListView list) {
		// Subtracts the header and footer, so an empty cart gives 0.
		return list.getAdapter().getCount() - 2;
	}

	@Test
	public void listsTheCartByShopAndDeletesAfterConfirm() throws Exception {
		ShoppingCarActivity cart = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
		ListView list = cart.findViewById(R.id.shopping_car_listview);
		Backend.await(() -> shops(list) == 2);
		View row = shopRow(list, 0);
		assertEquals("潘家园聚宝阁", ((TextView) row.findViewById(R.id.shoppingcar_shop_name)).getText().toString());
		assertEquals("长安古玩斋", ((TextView) shopRow(list, 1).findViewById(R.id.shoppingcar_shop_name)).getText().toString());

		// Checking the whole shop first selects its items, so the delete click has something to
		// remove.
		row.findViewById(R.id.shoppingcar_all_check).performClick();
		row.findViewById(R.id.shopping_car_item_delete).performClick();
		// The delete shows a progress dialog first. Waiting until the latest dialog is no longer
		// one ensures the confirm dialog is showing before its button is pressed.
		Backend.await(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Backend.await(() -> shops(list) == 1);
		// Cart row 2 belongs to the first shop, so its absence shows the delete reached the
		// backend.
		assertNull(MallServer.store().find("carts", "cartId", "2"));
		assertEquals("长安古玩斋", ((TextView) shopRow(list, 0).findViewById(R.id.shoppingcar_shop_name)).getText().toString());
	}
}

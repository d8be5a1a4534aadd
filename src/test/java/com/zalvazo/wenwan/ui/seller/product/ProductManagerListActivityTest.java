/*
 * Covers the seller's product list through its on-shelf, off-shelf and recycle-bin views, and
 * provides the login, adapter and dialog helpers the other product tests reuse. The main test
 * takes product 3 off the shelf through the state screen, deletes the off-shelf products into the
 * bin, restores one from the bin, and deletes the other for good along with its SKUs. A second
 * test shows that a shop missing a phone number is refused, with an offer to call support.
 */
package com.zalvazo.wenwan.ui.seller.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.SellerUser;
import com.zalvazo.wenwan.entity.seller.ProductSellerItem;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.server.Store;
import com.zalvazo.wenwan.ui.seller.product.business.ProductSellerManager;
import com.zalvazo.wenwan.util.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductManagerListActivityTest {

	/** A fresh backend and the seller logged in (the product list kept by the manager emptied). */
	public static void loginSeller(String manageId) throws Exception {
		// Backend.fresh() runs first so that every test starts from the same store rows.
		Backend.fresh();
		// User type 1 together with a SellerUser carrying only a manageId makes the session a
		// seller.
		AppSession.setCurrentUserType(1);
		AppSession.saveSellerUser(new Gson().fromJson("{\"manageId\":\"" + manageId + "\"}", SellerUser.class));
		// The product manager is a singleton, and clearing it keeps products shown in an earlier
		// test out of this list.
		ProductSellerManager.getInstance().clearProducts();
	}

	static BaseAdapter items(Activity list) {
		return (BaseAdapter) ((HeaderViewListAdapter) ((ListView) list.findViewById(R.id.product_listview)).getAdapter()).getWrappedAdapter();
	}

	/**
	 * Joins product IDs in list order with single spaces and trims the last one, so four rows
	 * give, say, "10 3 2 1", and an empty list gives an empty string.
	 */
	static String ids(Activity list) {
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < items(list).getCount(); i++) {
			ids.append(((ProductSellerItem) items(list).getItem(i)).getProductId()).append(' ');
		}
		return ids.toString().trim();
	}

	private static void tap(Activity list, int position, int id) {
		// A null parent is enough because only the button inside the row is clicked. Idling
		// afterwards runs any work the click posted.
		items(list).getView(position, null, null).findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The latest dialog other than the loading one, once it is there. */
	static AlertDialog dialog() throws Exception {
		// ProgressDialog is a subclass of AlertDialog, so the loading dialog must be skipped or
		// the wrong buttons would be pressed.
		Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void tapAndConfirm(Activity list, int position, int id) throws Exception {
		tap(list, position, id);
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	private static Store.Row product(String id) {
		return MallServer.store().find("products", "productId", id);
	}

	@Test
	public void offTheShelfIntoTheBinRestoredAndRemoved() throws Exception {
		loginSeller("13800000001");
		ProductManagerListActivity list = Robolectric.buildActivity(ProductManagerListActivity.class).setup().get();
		Backend.await(() -> ids(list).equals("10 3 2 1"));

		// Position 1 of the on-shelf list is product 3, and its state button opens the state
		// screen.
		tap(list, 1, R.id.product_modified_state);
		Intent intent = shadowOf(list).getNextStartedActivity();
		ProductModifyStateActivity state = Robolectric.buildActivity(ProductModifyStateActivity.class, intent).setup().get();
		ToggleButton shelves = (ToggleButton) state.findViewById(R.id.product_shelves_togglebutton);
		assertTrue(shelves.isChecked());
		shelves.setChecked(false);
		state.modityClick(null);
		Backend.await(state::isFinishing);
		assertEquals("0", product("3").str("isState"));
		// The result makes the list reload without product 3.
		shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null);
		Backend.await(() -> ids(list).equals("10 2 1"));

		// The off-shelf view lists the products that are off the shelf, 12 and now 3.
		list.findViewById(R.id.product_off_shelves).performClick();
		Backend.await(() -> ids(list).equals("12 3"));
		// Deleting product 3 from the off-shelf view leaves 12, and the toast confirms it.
		tapAndConfirm(list, 1, R.id.product_delete);
		Backend.await(() -> ids(list).equals("12"));
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		// Deleting the last off-shelf product shows the empty-list view.
		tapAndConfirm(list, 0, R.id.product_delete);
		View empty = list.findViewById(R.id.listview_data_isnull);
		Backend.await(() -> empty.getVisibility() == View.VISIBLE);

		// Both deleted products are now in the recycle bin, in the same order.
		list.findViewById(R.id.product_recycle_bin).performClick();
		Backend.await(() -> ids(list).equals("12 3"));
		// The state button in the bin restores product 12 with no confirmation, leaving only 3 in
		// the bin.
		tap(list, 0, R.id.product_modified_state);
		Backend.await(() -> ids(list).equals("3"));
		// A delete from the bin removes the product row and its SKU rows from the store for good.
		tapAndConfirm(list, 0, R.id.product_delete);
		Backend.await(() -> empty.getVisibility() == View.VISIBLE);
		assertNull(product("3"));
		assertTrue(MallServer.store().where("skus", "productId", "3").isEmpty());

		// The restored product 12 is back in the off-shelf view.
		list.findViewById(R.id.product_off_shelves).performClick();
		Backend.await(() -> ids(list).equals("12"));
	}

	@Test
	public void anIncompleteShopIsToldItCannotAdd() throws Exception {
		loginSeller("13800000002");
		// Blanking the phone field makes this shop incomplete, and the add tap then gives a notice
		// dialog instead of opening the category screen.
		MallServer.store().find("shops", "manageId", "13800000002").put("telePhone", "");
		ProductManagerListActivity list = Robolectric.buildActivity(ProductManagerListActivity.class).setup().get();
		list.addProductClick(null);
		AlertDialog dialog = dialog();
		assertEquals("您的店铺资料尚未完善，暂时不能发布商品，如有疑问请联系客服：400-800-0000", shadowOf(dialog).getMessage().toString());
		// The negative button dials the support number, so the next started intent carries a tel:
		// URI.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("tel:400-800-0000", shadowOf(list).getNextStartedActivity().getData().toString());
	}
}

/*
 * Robolectric tests of the seller's order flow: the order list scoped to the seller's shop, search
 * and state tabs, the order detail, shipping through DealWithOrderActivity and
 * SelectLogisticsActivity, and the logistics web page. Each test resets the backend, empties the
 * SellerOrderManager singleton and logs in a seller by setting user type 1 and saving a
 * SellerUser. Screens are chained by hand: the test takes each started Intent, builds that
 * activity itself and feeds results back with receiveResult, because separately built activities
 * do not pass results to each other.
 */
package com.zalvazo.wenwan.ui.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.SellerUser;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.server.Store;
import com.zalvazo.wenwan.ui.order.OrderLogisticsActivity;
import com.zalvazo.wenwan.ui.seller.story.SellerOrderAdapter;
import com.zalvazo.wenwan.ui.seller.story.SellerOrderManager;
import com.zalvazo.wenwan.util.AppSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SellerOrderTest {

	@Before
	public void loginSeller() throws Exception {
		Backend.fresh();
		SellerOrderManager.getInstance().clearOrders();
		AppSession.setCurrentUserType(1);
		// Only manageId and root are set on the saved seller; every other field keeps its default.
		AppSession.saveSellerUser(new Gson().fromJson("{\"manageId\":\"13800000001\",\"root\":\"1\"}", SellerUser.class));
	}

	private static <T extends Activity> T start(Class<T> screen, String orderNo) {
		// For the list screen orderNo is null, so the extra is present but holds null.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("order_no", orderNo);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void paidOrderShowsForItsShopFoundBySearchAndOpensItsDetail() throws Exception {
		SellerOrderListActivity list = start(SellerOrderListActivity.class, null);
		ListView listView = list.findViewById(R.id.order_list_listview);
		SellerOrderAdapter orders = (SellerOrderAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
		Backend.await(() -> orders.getCount() == 1);
		View row = orders.getView(0, null, listView);
		assertEquals("张明", ((TextView) row.findViewById(R.id.address_name)).getText().toString());
		// Position 1 is the first order, since the header sits at position 0; the detail Intent
		// must carry order 3.
		listView.performItemClick(row, 1, 1);
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals(SellerOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("3", detail.getStringExtra("order_no"));

		((EditText) list.findViewById(R.id.search_edit)).setText("不存在的买家");
		list.findViewById(R.id.search).performClick();
		Backend.await(() -> list.findViewById(R.id.listview_data_isnull).getVisibility() == View.VISIBLE);
		((EditText) list.findViewById(R.id.search_edit)).setText("3");
		list.findViewById(R.id.search).performClick();
		Backend.await(() -> orders.getCount() == 1);
		assertEquals("3", text(list, R.id.search_edit));
		// another shop's unpaid order 4 is not this seller's
		list.findViewById(R.id.state_non_payment).performClick();
		// The unpaid tab has nothing to show for this shop, so the adapter count drops to 0.
		Backend.await(() -> list.findViewById(R.id.listview_data_isnull).getVisibility() == View.VISIBLE);
		assertEquals(0, orders.getCount());
	}

	@Test
	public void shippingMovesTheOrderToShippedWithItsExpressAndTheDetailLeadsToLogistics() throws Exception {
		SellerOrderDetailActivity detail = start(SellerOrderDetailActivity.class, "3");
		// The detail loads asynchronously; the order number field ending in "3" shows the data has
		// arrived.
		Backend.await(() -> text(detail, R.id.order_no).endsWith("3"));
		assertEquals("张明", text(detail, R.id.address_name));
		detail.findViewById(R.id.order_deal_with).performClick();
		Intent dealIntent = shadowOf(detail).getNextStartedActivity();
		DealWithOrderActivity deal = Robolectric.buildActivity(DealWithOrderActivity.class, dealIntent).setup().get();

		// Submitting with no company chosen only shows the hint toast.
		deal.submitClick(null);
		assertEquals(deal.getString(R.string.deal_with_express_hint), ShadowToast.getTextOfLatestToast());
		deal.findViewById(R.id.deal_with_express).performClick();
		Intent selectIntent = shadowOf(deal).getNextStartedActivity();
		SelectLogisticsActivity select = Robolectric.buildActivity(SelectLogisticsActivity.class, selectIntent).setup().get();
		ListView companies = select.findViewById(R.id.deal_with_express_listview);
		// The five companies load asynchronously; position 1 is the one the assertion below
		// expects, "圆通速递".
		Backend.await(() -> companies.getAdapter().getCount() == 5);
		companies.performItemClick(null, 1, 1);
		shadowOf(deal).receiveResult(selectIntent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
		assertEquals("圆通速递", text(deal, R.id.deal_with_express_textview));

		deal.submitClick(null);
		EditText expressNo = deal.findViewById(R.id.express_no);
		// With a company but no number, the error goes onto the number field instead of a toast.
		assertEquals(deal.getString(R.string.express_no_hint), expressNo.getError().toString());
		expressNo.setText("YT3000000003");
		// With the server stopped, submitting shows the network error toast; the restart below
		// lets the same form be sent.
		MallServer.stop();
		deal.submitClick(null);
		Backend.await(() -> deal.getString(R.string.network_connection_exception).equals(ShadowToast.getTextOfLatestToast()));
		MallServer.start();
		deal.submitClick(null);
		Backend.await(deal::isFinishing);
		Store.Row order = MallServer.store().find("orders", "orderNo", "3");
		// State 2, the entered number and company id 2 are checked together in the stored order
		// row.
		assertEquals("2 YT3000000003 2", order.str("orderState") + " " + order.str("expressNo") + " " + order.str("expressTypeId"));

		// The deal screen's own Intent is returned as the result data so the detail reloads.
		shadowOf(detail).receiveResult(dealIntent, Activity.RESULT_OK, deal.getIntent());
		Backend.await(() -> text(detail, R.id.order_logistics_company).endsWith("圆通速递"));
		// Once shipped, the deal-with button is hidden and the logistics row opens the tracking
		// page.
		assertEquals(View.GONE, detail.findViewById(R.id.order_deal_with).getVisibility());
		detail.findViewById(R.id.order_logistics_linear).performClick();
		Intent logistics = shadowOf(detail).getNextStartedActivity();
		assertEquals(OrderLogisticsActivity.class.getName(), logistics.getComponent().getClassName());
		WebView page = Robolectric.buildActivity(OrderLogisticsActivity.class, logistics).setup().get().findViewById(R.id.logistics_webview);
		Backend.await(() -> shadowOf(page).getLastLoadedUrl() != null);
		// The page URL must end with the company code and express number as query parameters.
		assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("type=yuantong&postid=YT3000000003"));
	}
}

/*
 * Walks the buyer's order list through its state tabs against the seeded orders. The test goes
 * through all orders, then the unpaid tab, where the single unpaid order is cancelled through its
 * confirm dialog, then the awaiting-receipt tab, where the single order is confirmed. The helpers
 * reach rows through the list's adapter, whose position 0 is a header and whose last position is a
 * footer. state reads the store to prove each action reached the backend.
 */
package com.zalvazo.wenwan.ui.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.BuyerUser;
import com.zalvazo.wenwan.entity.OrderItem;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.ui.fragment.adapter.OrderCountManager;
import com.zalvazo.wenwan.util.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

	/**
	 * The "position" extra picks the tab the list opens on: 0 shows all orders and 2 shows orders
	 * awaiting receipt, as used below.
	 */
	private static OrderListActivity open(int position) {
		return Robolectric.buildActivity(OrderListActivity.class, new Intent().putExtra("position", position)).setup().get();
	}

	/** The order numbers the list shows (between its header and footer). */
	private static String orders(OrderListActivity activity) {
		ListView list = activity.findViewById(R.id.order_list_listview);
		StringBuilder shown = new StringBuilder();
		// Positions 1 through count−2 skip the header and footer. With seven entries, positions 1
		// to 5 give five order numbers; a list holding only header and footer gives an empty
		// string.
		for (int i = 1; i < list.getAdapter().getCount() - 1; i++) {
			shown.append(((OrderItem) list.getAdapter().getItem(i)).getOrderNo()).append(' ');
		}
		return shown.toString().trim();
	}

	private static View row(OrderListActivity activity, int index) {
		ListView list = activity.findViewById(R.id.order_list_listview);
		// index is shifted past the header. A null convertView makes the adapter build a fresh
		// row, so clicks on it act through the listeners the adapter attaches, not through the row
		// on screen.
		return list.getAdapter().getView(index + 1, null, list);
	}

	private static String state(String orderNo) {
		return MallServer.store().find("orders", "orderNo", orderNo).str("orderState");
	}

	@Test
	public void ordersListedByStateOneCancelledAfterItsConfirmOneReceived() throws Exception {
		Backend.fresh();
		// The buyer is put into the session directly, as user type 0.
		BuyerUser buyer = new BuyerUser();
		buyer.setUserId("13900000001");
		AppSession.setCurrentUserType(0);
		AppSession.saveBuyerUser(buyer);
		OrderListActivity all = open(0);
		// All orders are expected newest first.
		Backend.await(() -> orders(all).equals("5 4 3 2 1"));
		assertEquals("等待买家付款", ((TextView) row(all, 1).findViewById(R.id.order_state)).getText().toString());
		((ListView) all.findViewById(R.id.order_list_listview)).performItemClick(row(all, 0), 1, 0);
		// List position 1 is the first row after the header, so the click opens order 5.
		assertEquals("5", shadowOf(all).getNextStartedActivity().getStringExtra("order_no"));

		all.findViewById(R.id.state_no_payment).performClick();
		Backend.await(() -> orders(all).equals("4"));
		// The unpaid count is set to 1 so that the drop to 0 after cancelling can be observed.
		OrderCountManager.getInstance().getOrderCount().setPayment(1);
		row(all, 0).findViewById(R.id.order_cancle).performClick();
		// The confirm dialog is shown through the looper, so it is idled before the latest dialog
		// is fetched.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The empty view appears once the cancelled order leaves the unpaid tab.
		Backend.await(() -> all.findViewById(R.id.listview_data_isnull).getVisibility() == View.VISIBLE);
		// A cancelled order is stored with orderState "5".
		assertEquals("5", state("4"));
		assertEquals(0, OrderCountManager.getInstance().getOrderCount().getPayment());
		// The first screen is finished before the next one is opened for the awaiting-receipt tab.
		all.finish();

		OrderListActivity receipt = open(2);
		Backend.await(() -> orders(receipt).equals("2"));
		TextView button = row(receipt, 0).findViewById(R.id.order_state_button);
		assertEquals("确认收货", button.getText().toString());
		button.performClick();
		// Confirming receipt takes order 2 out of this tab, so the list empties and the order
		// moves to state "3".
		Backend.await(() -> receipt.findViewById(R.id.listview_data_isnull).getVisibility() == View.VISIBLE);
		assertEquals("3", state("2"));
	}
}

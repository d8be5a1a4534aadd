/*
 * Checks the buyer center fragment against backend data that the test edits. With the stored
 * nickname emptied, the header shows the masked phone number instead. The score, the level value
 * and the order badges come from the backend, and a copy of order 4 saved as order 6 makes the
 * no-payment badge read 2. Moving order 2 to state 3 and then pausing and resuming the host makes
 * the fragment reload, which hides the receipt badge and raises the not-comment badge to 2. The
 * receipt entry opens the order list on tab 2, and the message center opens the chat history.
 */
package com.zalvazo.wenwan.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.BuyerUser;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.server.Store;
import com.zalvazo.wenwan.ui.chat.BuyChatAllHistoryActivity;
import com.zalvazo.wenwan.ui.fragment.adapter.BuyerManager;
import com.zalvazo.wenwan.ui.order.OrderListActivity;
import com.zalvazo.wenwan.util.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyCenterFragmentTest {

	@Test
	public void showsTheBuyerAndOrderBadgesAndOpensEntries() throws Exception {
		Backend.fresh();
		Store.Row user = MallServer.store().find("users", "userId", "13900000001");
		// An empty nickname makes the header fall back to the masked user id.
		user.put("nickName", "");
		Store.Row order = new Store.Row();
		// putAll copies every column of order 4, so order 6 differs from it only in its number.
		order.putAll(MallServer.store().find("orders", "orderNo", "4"));
		order.put("orderNo", "6");
		MallServer.store().table("orders").add(order);
		BuyerUser buyer = new BuyerUser();
		buyer.setUserId("13900000001");
		AppSession.setCurrentUserType(0);
		AppSession.saveBuyerUser(buyer);
		// The buyer manager caches the buyer. Clearing it makes the fragment fetch the edited row.
		BuyerManager.getInstance().clearBuyerUser();

		ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
		FragmentActivity activity = host.get();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MyCenterFragment.newInstance()).commit();
		// Executing the commit at once makes the fragment's views exist for findViewById.
		activity.getSupportFragmentManager().executePendingTransactions();
		// The root view is kept so text can search the whole hierarchy, including the badges.
		View view = activity.findViewById(R.id.buyer_center_name).getRootView();
		Backend.await(() -> text(view, R.id.buyer_center_name).equals("139****0001") && text(view, R.id.state_no_payment_badge).equals("2"));
		assertEquals("积分：2000", text(view, R.id.my_score));
		assertEquals("260", text(view, R.id.my_grade));
		assertEquals("1", text(view, R.id.state_receipt_badge));
		assertEquals("1", text(view, R.id.state_not_comment_badge));
		// After this change the receipt badge disappears and the not-comment badge goes from 1 to
		// 2. The resume that follows is what makes the fragment read the change.
		MallServer.store().find("orders", "orderNo", "2").put("orderState", "3");
		host.pause().resume();
		// The receipt badge is hidden, not set to 0, once no order is left awaiting receipt.
		Backend.await(() -> view.findViewById(R.id.state_receipt_badge).getVisibility() == View.GONE);
		assertEquals("2", text(view, R.id.state_not_comment_badge));

		view.findViewById(R.id.state_receipt).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
		// The receipt entry asks the order list for tab 2.
		assertEquals(2, next.getIntExtra("position", 0));
		view.findViewById(R.id.message_center).performClick();
		assertEquals(BuyChatAllHistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}

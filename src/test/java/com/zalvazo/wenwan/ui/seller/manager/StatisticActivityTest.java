/*
 * Robolectric tests of the seller statistics and customer screens. The first adds an order for
 * shop 1 dated now, then checks today's and yesterday's figures and the customer list with that
 * order's buyer. The second destroys the customer screen before the backend answers and checks
 * that CustomerManager still takes in the result. Both clear the CustomerManager singleton first
 * so customers from another test are not counted.
 */
package com.zalvazo.wenwan.ui.seller.manager;

import static com.zalvazo.wenwan.ui.goods.ProductDetailActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.server.Store;
import com.zalvazo.wenwan.ui.seller.SellerCenterActivityTest;
import com.zalvazo.wenwan.ui.seller.manager.business.CustomerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class StatisticActivityTest {

	@Test
	public void aPaidOrderTodayShowsInTheFiguresAndItsBuyerAmongTheCustomers() throws Exception {
		SellerCenterActivityTest.loginSeller();
		Store.Row order = new Store.Row();
		order.put("orderNo", "1000");
		order.put("userId", "13900000002");
		order.put("shopId", "1");
		// The order is stamped with the current time so it lands in today's figures and not
		// yesterday's.
		order.put("orderDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		order.put("realPrice", "1288");
		order.put("orderState", "1");
		MallServer.store().table("orders").add(order);

		StatisticActivity figures = Robolectric.buildActivity(StatisticActivity.class).setup().get();
		Backend.await(() -> "今日：1".equals(text(figures, R.id.statistic_order_today)));
		assertEquals("今日：1288.00", text(figures, R.id.statistic_salprice_today));
		assertEquals("昨日：0.00", text(figures, R.id.statistic_salprice_yesterday));

		CustomerManager.getInstance().clear();
		CustomerActivity customers = Robolectric.buildActivity(CustomerActivity.class).setup().get();
		customers.findViewById(R.id.user_manager).performClick();
		ListView list = (ListView) customers.findViewById(R.id.customer_listview);
		// The raw adapter count includes the header and footer views, so more than 2 means the two
		// customer rows have arrived.
		Backend.await(() -> list != null && list.getAdapter().getCount() > 2);
		ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		assertEquals(2, rows.getCount());
		// The first row is the buyer of the order added above, with its 1288 shown to two
		// decimals.
		assertEquals("潘家园小李 消费总额：¥1288.00", ((TextView) rows.getView(0, null, list).findViewById(R.id.username)).getText() + " "
				+ ((TextView) rows.getView(0, null, list).findViewById(R.id.total_money)).getText());
		assertEquals("消费总额：¥9700.00", ((TextView) rows.getView(1, null, list).findViewById(R.id.total_money)).getText().toString());
	}

	@Test
	public void customersArrivingAfterTheScreenIsClosedAreKeptWithoutTouchingIt() throws Exception {
		SellerCenterActivityTest.loginSeller();
		CustomerManager.getInstance().clear();
		// Holding the lock on what MallServer.start() returns keeps the reply back until the
		// screen has gone through pause, stop and destroy.
		synchronized (MallServer.start()) { // the backend answers once this screen is gone
			ActivityController<CustomerActivity> customers = Robolectric.buildActivity(CustomerActivity.class).setup();
			customers.get().findViewById(R.id.user_manager).performClick();
			customers.pause().stop().destroy();
		}
		// Without the added order only one customer exists, and it must still reach
		// CustomerManager after the screen is gone.
		Backend.await(() -> CustomerManager.getInstance().getCustomers().size() == 1);
	}
}

/*
 * Opens product 1's detail page and checks its name, its price and its review count. It then
 * checks the collect button: logged out, it starts the login screen; logged in, it adds a collects
 * row, and a second press is refused with a toast. At the end the collect is removed through
 * CollectManager, and the test waits for the row to leave the store. loginBuyer, open and text are
 * static helpers that the other goods tests reuse.
 */
package com.zalvazo.wenwan.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.BuyerUser;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.server.Store;
import com.zalvazo.wenwan.ui.goods.business.CollectManager;
import com.zalvazo.wenwan.ui.login.LoginActivity;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.util.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

	/** The seeded buyer, logged in as the app keeps it. */
	public static void loginBuyer() {
		BuyerUser buyer = new BuyerUser();
		buyer.setUserId("13900000001");
		// Type 0 is the buyer side, the value LoginActivityTest finds after a buyer login;
		// AppSession and UserSession are both set so they agree.
		AppSession.setCurrentUserType(0);
		AppSession.saveBuyerUser(buyer);
		UserSession.getInstance().setCurrentUserType(0);
	}

	public static ProductDetailActivity open(String productId) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("id", productId);
		ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
		// The page fills asynchronously; a non-empty product name is the sign that the detail
		// answer has been applied.
		Backend.await(() -> text(activity, R.id.product_name).length() > 0);
		return activity;
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheProductAndCollectsItOnceLoggedIn() throws Exception {
		Backend.fresh();
		// Logged out first, so the first collect press must lead to login.
		AppSession.logout();
		ProductDetailActivity activity = open("1");
		assertEquals("和田玉籽料平安扣（新疆和田 白玉）", text(activity, R.id.product_name));
		assertEquals("¥2880.00", text(activity, R.id.product_price));
		assertEquals("全部评价（1）", text(activity, R.id.product_all_evaluation_textview));

		activity.findViewById(R.id.collection).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		loginBuyer();
		activity.findViewById(R.id.collection).performClick();
		Backend.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		// Picks the collect row of this buyer with colType 0 among the collects of product 1; if
		// several match, the last one wins.
		Store.Row collect = null;
		for (Store.Row row : MallServer.store().where("collects", "proShopId", "1")) {
			if ("0".equals(row.str("colType")) && "13900000001".equals(row.str("userId"))) {
				collect = row;
			}
		}
		activity.findViewById(R.id.collection).performClick();
		Backend.await(() -> "您已经收藏过了".equals(ShadowToast.getTextOfLatestToast()));

		String colId = collect.str("colId");
		// The setCallback call chains into removeCollect, and a main-looper handler receives the
		// answer; the test then waits for the row to disappear from the store.
		CollectManager.getInstance().setCallback(new Handler(Looper.getMainLooper())).removeCollect(colId);
		Backend.await(() -> MallServer.store().find("collects", "colId", colId) == null);
		assertNull(MallServer.store().find("collects", "colId", colId));
	}
}

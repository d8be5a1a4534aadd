/*
 * Walks a points exchange for product 10. The detail page shows the price in points and the old
 * price, and its exchange button opens the sku picker. Confirming goes to login when logged out,
 * is refused with a toast for one seeded buyer, and opens order submission for the other. The
 * submitted order is then checked in the store as an exchange, along with the buyer's remaining
 * score.
 */
package com.zalvazo.wenwan.ui.goods;

import static com.zalvazo.wenwan.ui.goods.ProductDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.BuyerUser;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.server.Store;
import com.zalvazo.wenwan.ui.login.LoginActivity;
import com.zalvazo.wenwan.ui.order.SubmitOrderActivity;
import com.zalvazo.wenwan.util.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScoreProductDetailActivityTest {

	/**
	 * Logs in as the seeded buyer and then overwrites the saved buyer with one that carries only
	 * the given id, keeping the buyer user type.
	 */
	private static void login(String userId) {
		ProductDetailActivityTest.loginBuyer();
		BuyerUser buyer = new BuyerUser();
		buyer.setUserId(userId);
		AppSession.saveBuyerUser(buyer);
	}

	/**
	 * Clears toasts so a stale one can't pass the check. It presses confirm, idles the looper and
	 * waits for the progress dialog to close, then returns the next started intent, or null when
	 * none was started.
	 */
	private static Intent sureOn(ProductSkuActivity sku) throws Exception {
		ShadowToast.reset();
		sku.onClickSkuSure(null);
		shadowOf(Looper.getMainLooper()).idle();
		Backend.await(() -> !sku.progressDialog.isDialogShowing());
		return shadowOf(sku).getNextStartedActivity();
	}

	@Test
	public void exchangingNeedsALoginAndEnoughPoints() throws Exception {
		Backend.fresh();
		AppSession.logout();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreProductDetailActivity.class).putExtra("id", "10");
		ScoreProductDetailActivity detail = Robolectric.buildActivity(ScoreProductDetailActivity.class, intent).setup().get();
		Backend.await(() -> text(detail, R.id.product_price).length() > 0);
		assertEquals("800积分", text(detail, R.id.product_price));
		assertEquals("¥120", text(detail, R.id.product_old_price));

		detail.findViewById(R.id.immediately_exchange).performClick();
		ProductSkuActivity sku = Robolectric.buildActivity(ProductSkuActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		assertEquals("兑换数量", text(sku, R.id.product_sku_add));
		// When logged out, confirming goes straight to login.
		assertEquals(LoginActivity.class.getName(), sureOn(sku).getComponent().getClassName());

		login("13900000002");
		// This buyer is expected to lack the points, so no screen starts.
		assertNull(sureOn(sku));
		assertEquals("积分不足，无法兑换", ShadowToast.getTextOfLatestToast());

		login("13900000001");
		SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class, sureOn(sku)).setup().get();
		// The address loads after setup, so the test waits for it before submitting.
		Backend.await(() -> text(submit, R.id.address_name).equals("张明"));
		submit.onSubmitClick(null);
		// peek leaves the intent in place, so getNextStartedActivity can read its order_no extra
		// next.
		Backend.await(() -> shadowOf(submit).peekNextStartedActivity() != null);
		Store.Row order = MallServer.store().find("orders", "orderNo", shadowOf(submit).getNextStartedActivity().getStringExtra("order_no"));
		assertEquals("1", order.str("isExchange"));
		// After the 800-point exchange, the buyer's score in the store is expected to be 1200.
		assertEquals("1200", MallServer.store().find("users", "userId", "13900000001").str("score"));
	}
}

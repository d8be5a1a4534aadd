/*
 * Tests checkout from cart to a priced order. Settling one shop from the cart opens the submit
 * screen, where quantity, coupon and payment type are chosen and the order is submitted. The order
 * in the store is then checked for its price, and the cart row and coupon for being used up.
 * Further tests check that checkout without an address is refused without creating an order, and
 * that a points-exchange order deducts score and is refused once points fall short. @Before resets
 * the backend and logs in a buyer; text is shared with the order detail tests.
 */
package com.zalvazo.wenwan.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ShoppingCarItem;
import com.zalvazo.wenwan.entity.query.goods.OrderSubmitQuery;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.server.Store;
import com.zalvazo.wenwan.ui.buyer.ShoppingCarActivity;
import com.zalvazo.wenwan.ui.buyer.ShoppingCarActivityTest;
import com.zalvazo.wenwan.ui.buyer.CouponsActivity;
import com.zalvazo.wenwan.ui.order.flow.OrderManager;
import com.zalvazo.wenwan.ui.state.CartSession;
import com.zalvazo.wenwan.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubmitOrderActivityTest {

	@Before
	public void backend() throws Exception {
		Backend.fresh();
		ShoppingCarActivityTest.buyer("13900000001");
	}

	/**
	 * Package-private and static so that OrderDetailActivityTest can import it statically.
	 */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void settlesACartShopWithAddressCouponAndPayTypeIntoAnOrderTheBackendPrices() throws Exception {
		ShoppingCarActivity cart = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
		ListView list = cart.findViewById(R.id.shopping_car_listview);
		// The second of the two shops in the cart is settled.
		Backend.await(() -> ShoppingCarActivityTest.shops(list) == 2);
		View shop = ShoppingCarActivityTest.shopRow(list, 1);
		// Checking all selects every item of that shop, which settling requires.
		shop.findViewById(R.id.shoppingcar_all_check).performClick();
		shop.findViewById(R.id.shopping_car_item_settle_account).performClick();
		Backend.await(() -> shadowOf(cart).peekNextStartedActivity() != null);
		SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
		// Before any change the shop's selection totals 580.00.
		assertEquals("合计：¥580.00", text(submit, R.id.order_total_price));
		((ViewGroup) submit.findViewById(R.id.product_sku_add_num)).getChildAt(2).performClick();
		// Child 2 of the quantity control adds one, and the total doubles from 580.00 to 1160.00.
		assertEquals("合计：¥1160.00", text(submit, R.id.order_total_price));

		// The default address loads asynchronously, so the coupon is chosen only after it arrives.
		Backend.await(() -> text(submit, R.id.address_name).equals("张明"));
		submit.findViewById(R.id.user_coupons).performClick();
		Intent pick = shadowOf(submit).getNextStartedActivity();
		ListView coupons = Robolectric.buildActivity(CouponsActivity.class, pick).setup().get().findViewById(R.id.coupons_listview);
		// The coupon list loads three entries before one can be picked.
		Backend.await(() -> coupons.getAdapter().getCount() == 3);
		coupons.performItemClick(null, 1, 1);
		// The result carries no data, yet the coupon label changes below, so the submit screen
		// does not take the pick from the result intent.
		shadowOf(submit).receiveResult(pick, Activity.RESULT_OK, null);
		assertEquals("店铺优惠券：减50.00元", text(submit, R.id.user_coupons));
		submit.findViewById(R.id.order_pay_type).performClick();
		// The payment type choices appear in a popup window, which is fetched from the application
		// once it exists.
		Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
		ListView payTypes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.paytype_listview);
		assertEquals(3, payTypes.getAdapter().getCount());
		// Position 2 of the three payment types selects the one the next await expects.
		payTypes.performItemClick(null, 2, 2);
		Backend.await(() -> text(submit, R.id.order_pay_type).equals("货到付款"));

		// onSubmitClick is called directly with a null view, so the submit handler must not depend
		// on its argument.
		submit.onSubmitClick(null);
		Backend.await(() -> shadowOf(submit).peekNextStartedActivity() != null);
		Intent next = shadowOf(submit).getNextStartedActivity();
		assertEquals(NopayActivity.class.getName(), next.getComponent().getClassName());
		Store.Row order = MallServer.store().find("orders", "orderNo", next.getStringExtra("order_no"));
		// realPrice is the backend's own price: 1160 for two units minus the 50 coupon gives 1110.
		assertEquals("1110", order.str("realPrice"));
		assertEquals("张明", order.str("orderName"));
		// Cart row 1 is deleted and coupon 1 is marked used, both by the submission.
		assertNull(MallServer.store().find("carts", "cartId", "1"));
		assertEquals("1", MallServer.store().find("userCoupons", "couponsId", "1").str("isUse"));

		NopayActivity nopay = Robolectric.buildActivity(NopayActivity.class, next).setup().get();
		assertEquals("货到付款", text(nopay, R.id.order_pay_type));
		// The page shown after submission links to the detail screen, which must show the same
		// 1110.00 total.
		nopay.onClickOrder(null);
		OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(nopay).getNextStartedActivity()).setup().get();
		Backend.await(() -> text(detail, R.id.order_total_price).equals("合计：¥1110.00"));
	}

	@Test
	public void checkoutWithoutAnAddressIsRefused() throws Exception {
		// A second buyer without a seeded address replaces the one logged in by @Before.
		ShoppingCarActivityTest.buyer("13900000002");
		// The selection is put into CartSession directly, skipping the cart screen. Gson accepts
		// the unquoted keys and single quotes in this string.
		CartSession.getInstance().setSelectedItem(GsonUtils.getGson().fromJson(
				"{shopId:'1',goods:[{productId:'2',skuId:'3',ratePrice:980,count:1,productQuantity:20}]}", ShoppingCarItem.class));
		SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class).setup().get();
		// Waiting for the loading dialog to close ensures the address lookup has finished before
		// submitting.
		Backend.await(() -> !submit.loadingDialog.isDialogShowing());
		submit.onSubmitClick(null);
		assertEquals("请先添加收货地址", ShadowToast.getTextOfLatestToast());
		// The order table still holds its five seeded rows, so the refusal created no order.
		assertEquals(5, MallServer.store().table("orders").size());
	}

	@Test
	public void aScoreOrderTakesThePointsAndIsRefusedWhenTooFew() throws Exception {
		List<Integer> messages = new ArrayList<Integer>();
		// The handler runs on the main looper and records only each message's what code, which is
		// what the awaits check.
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				messages.add(msg.what);
			}
		};
		// The same exchange order, for two units of product 10, is submitted twice.
		String order = "{userId:'13900000001',shopId:'1',isExchange:1,orderName:'张明',goods:[{productId:'10',skuId:0,count:2}]}";
		OrderManager.getInstance().bindHandler(handler).createOrder(new OrderSubmitQuery(order));
		// Code 125 marks a created order; the buyer's score drops to 400 and the order is stored
		// directly in state "1".
		Backend.await(() -> messages.contains(125));
		assertEquals("400", MallServer.store().find("users", "userId", "13900000001").str("score"));
		assertEquals("1", MallServer.store().find("orders", "orderNo", OrderManager.getInstance().getSubmittedOrderNo()).str("orderState"));

		// The second submission reuses the handler bound above and is refused with code 4 and a
		// toast.
		OrderManager.getInstance().createOrder(new OrderSubmitQuery(order));
		Backend.await(() -> messages.contains(4));
		assertEquals("积分不足，无法兑换", ShadowToast.getTextOfLatestToast());
		// The score stays at 400, so a refused exchange takes no points.
		assertEquals("400", MallServer.store().find("users", "userId", "13900000001").str("score"));
	}
}

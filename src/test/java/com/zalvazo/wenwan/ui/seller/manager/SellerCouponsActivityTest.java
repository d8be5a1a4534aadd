/*
 * Checks the seller's coupon flow from the list through the add form to the buyer's offer screen.
 * The list starts with two coupons. Each refused save on the add screen is matched to its toast,
 * one missing or wrong field at a time, which also fixes the order of the checks. A valid save
 * writes a coupon row, a RESULT_OK result makes the seller list reload it at the top, and a buyer
 * session then expects it first among five offered coupons.
 */
package com.zalvazo.wenwan.ui.seller.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.BuyerUser;
import com.zalvazo.wenwan.entity.CouponsItem;
import com.zalvazo.wenwan.entity.seller.SellerCouponsItem;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.service.location.LocationInfo;
import com.zalvazo.wenwan.ui.buyer.CouponsActivity;
import com.zalvazo.wenwan.ui.order.flow.CouponManager;
import com.zalvazo.wenwan.ui.seller.SellerCenterActivityTest;
import com.zalvazo.wenwan.ui.seller.manager.business.SellerCouponsManager;
import com.zalvazo.wenwan.util.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SellerCouponsActivityTest {

	/**
	 * Reads the coupon list by the same ID on both the seller and the buyer screen, and unwraps
	 * the header adapter so positions start at the first coupon.
	 */
	private static ListAdapter list(Activity activity) {
		return ((HeaderViewListAdapter) ((ListView) activity.findViewById(R.id.coupons_listview)).getAdapter()).getWrappedAdapter();
	}

	/**
	 * Taps save, which the form must refuse, and compares the latest toast with the message
	 * expected for the current gap.
	 */
	private static void refused(AddCouponsActivity add, String toast) {
		add.saveClick(null);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	private static void fill(AddCouponsActivity add, int id, String value) {
		((TextView) add.findViewById(id)).setText(value);
	}

	@Test
	public void anAddedCouponIsListedAndOfferedToBuyersAfterTheRefusals() throws Exception {
		SellerCenterActivityTest.loginSeller();
		// The coupon manager is a singleton, so it is cleared to keep coupons cached by an earlier
		// test out of the count of two.
		SellerCouponsManager.getInstance().clear();
		SellerCouponsActivity coupons = Robolectric.buildActivity(SellerCouponsActivity.class).setup().get();
		Backend.await(() -> list(coupons).getCount() == 2);

		coupons.addCouponsClick(null);
		Intent addIntent = shadowOf(coupons).getNextStartedActivity();
		AddCouponsActivity add = Robolectric.buildActivity(AddCouponsActivity.class, addIntent).setup().get();
		refused(add, "请输入优惠券名称");
		fill(add, R.id.coupons_title, "端午特惠");
		fill(add, R.id.coupons_money, "80");
		// With a name and amount filled in, the next gap is the issue count.
		refused(add, "请输入发放数量");
		fill(add, R.id.coupons_number, "1001");
		add.findViewById(R.id.coupons_startime).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The start-time field opens a picker dialog, and its positive button writes the current
		// time in the format that the next assert checks.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(((TextView) add.findViewById(R.id.coupons_startime)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
		refused(add, "请选择结束时间");
		// The end time is earlier than the start, yet the next toast complains about the count of
		// 1001. This shows that the count limit is checked before the time order.
		fill(add, R.id.coupons_endtime, "2020-01-01 00:00");
		refused(add, "发放数量不能超过1000张");
		fill(add, R.id.coupons_number, "20");
		// With the count at 20, the past end time against a start of now gives the order message.
		refused(add, "结束时间必须晚于开始时间");
		fill(add, R.id.coupons_startime, "2020-01-01 00:00");
		// Once both times are in the past and in order, the remaining complaint is that the start
		// lies before now.
		refused(add, "开始时间不能早于当前时间");
		// Far-future start and end times pass every check. The total field is filled but has no
		// refusal of its own in this sequence.
		fill(add, R.id.coupons_startime, "2099-01-01 00:00");
		fill(add, R.id.coupons_endtime, "2099-06-30 23:59");
		fill(add, R.id.coupons_total, "600");
		add.saveClick(null);
		Backend.await(add::isFinishing);
		// The issue count of 20 is what the store holds under the quality column of the new row.
		assertEquals("20", MallServer.store().find("coupons", "couponsTitle", "端午特惠").str("quality"));

		shadowOf(coupons).receiveResult(addIntent, Activity.RESULT_OK, null);
		Backend.await(() -> list(coupons).getCount() == 3);
		assertEquals("端午特惠", ((SellerCouponsItem) list(coupons).getItem(0)).getCouponsTitle());

		BuyerUser buyer = new BuyerUser();
		buyer.setUserId("13900000001");
		// User type 0 together with a saved buyer switches the session to a buyer before the offer
		// screen is built.
		AppSession.setCurrentUserType(0);
		AppSession.saveBuyerUser(buyer);
		LocationInfo.getInstance().setCity("");
		// The coupon manager is a singleton, so its cached lists are cleared before the buyer
		// screen loads its own.
		CouponManager.getInstance().clearLists();
		// Setting is_user_coupons to false asks for the coupons on offer rather than the buyer's
		// own.
		CouponsActivity offered = Robolectric.buildActivity(CouponsActivity.class, new Intent().putExtra("is_user_coupons", false)).setup().get();
		Backend.await(() -> list(offered).getCount() == 5);
		assertEquals("端午特惠", ((CouponsItem) list(offered).getItem(0)).getCouponsTitle());
		offered.finish();
	}
}

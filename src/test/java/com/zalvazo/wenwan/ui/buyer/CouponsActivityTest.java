/*
 * Robolectric tests of the coupon list screen in three modes chosen by Intent extras: the buyer's
 * own coupons (no extras), every coupon with a receive button ("is_user_coupons" false), and
 * checkout selection ("is_shop_coupons" with a shop "id" and "total_price"). Each test starts from
 * a reset backend, a logged-in buyer, a set city and emptied CouponManager lists. open() builds
 * the activity and waits for the expected count. adapter() unwraps the header adapter so positions
 * count coupons only, and item() inflates a fresh row to read one view from it.
 */
package com.zalvazo.wenwan.ui.buyer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.service.location.LocationInfo;
import com.zalvazo.wenwan.ui.goods.ProductDetailActivityTest;
import com.zalvazo.wenwan.ui.login.LoginActivity;
import com.zalvazo.wenwan.ui.order.flow.CouponManager;
import com.zalvazo.wenwan.util.AppSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CouponsActivityTest {

	@Before
	public void setUp() throws Exception {
		Backend.fresh();
		ProductDetailActivityTest.loginBuyer();
		LocationInfo.getInstance().setCity("西安市");
		// CouponManager is a singleton shared between activities, so without clearing, coupons
		// from an earlier test would break the size check in open().
		CouponManager.getInstance().clearLists();
	}

	private static CouponsActivity open(Intent intent, int count) throws Exception {
		CouponsActivity activity = Robolectric.buildActivity(CouponsActivity.class, intent).setup().get();
		// Waiting on both the manager and the adapter means assertions run only once the loaded
		// coupons have reached the list, not merely the manager.
		Backend.await(() -> CouponManager.getInstance().getCoupons().size() == count && adapter(activity).getCount() == count);
		return activity;
	}

	private static ListAdapter adapter(Activity activity) {
		return ((HeaderViewListAdapter) ((ListView) activity.findViewById(R.id.coupons_listview)).getAdapter()).getWrappedAdapter();
	}

	private static View item(Activity activity, int position, int id) {
		// A null convertView makes the adapter build a new row on each call, so reading after a
		// click shows the adapter's current data rather than the clicked view's state.
		return adapter(activity).getView(position, null, null).findViewById(id);
	}

	@Test
	public void myCouponsAndReceivingOnce() throws Exception {
		CouponsActivity mine = open(new Intent(), 2);
		assertEquals("紫砂专享", ((TextView) item(mine, 0, R.id.coupons_title)).getText().toString());
		mine.finish();

		CouponsActivity all = open(new Intent().putExtra("is_user_coupons", false), 3);
		TextView receive = (TextView) item(all, 1, R.id.coupons_used);
		assertEquals("领取", receive.getText().toString());
		receive.performClick();
		Backend.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("已领取", ((TextView) item(all, 1, R.id.coupons_used)).getText().toString());
		// The buyer had two coupons, so three stored rows means exactly one was added by the
		// click.
		assertEquals(3, MallServer.store().where("userCoupons", "userId", "13900000001").size());

		receive.performClick();
		Backend.await(() -> "您已经领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(3, MallServer.store().where("userCoupons", "userId", "13900000001").size());

		// After logout the same button starts LoginActivity instead of asking the server again.
		AppSession.logout();
		receive.performClick();
		Backend.await(() -> shadowOf(all).peekNextStartedActivity() != null);
		assertEquals(LoginActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void anOpenedDescriptionIsNotShownOnTheNextCouponInItsRow() throws Exception {
		CouponsActivity mine = open(new Intent(), 2);
		View row = adapter(mine).getView(0, null, null);
		row.findViewById(R.id.coupons_title).performClick();
		assertEquals(View.VISIBLE, row.findViewById(R.id.coupons_des).getVisibility());
		// Handing the expanded row back as convertView for the next coupon checks that a recycled
		// row gets its description hidden again.
		assertEquals(View.GONE, adapter(mine).getView(1, row, null).findViewById(R.id.coupons_des).getVisibility());
	}

	@Test
	public void checkoutPicksAUsableCoupon() throws Exception {
		Intent checkout = new Intent().putExtra("is_shop_coupons", true).putExtra("id", "1");
		// The same shop with a total of 400 yields no usable coupon and shows the empty view,
		// while 600 below yields one.
		CouponsActivity tooLittle = open(new Intent(checkout).putExtra("total_price", 400.0), 0);
		Backend.await(() -> tooLittle.findViewById(R.id.listview_data_isnull).getVisibility() == View.VISIBLE);
		tooLittle.finish();

		CouponsActivity activity = open(checkout.putExtra("total_price", 600.0), 1);
		ListView list = (ListView) activity.findViewById(R.id.coupons_listview);
		// The ListView position counts the header, so position 1 is the first coupon; choosing it
		// stores it in CouponManager and ends with RESULT_OK.
		list.performItemClick(null, 1, 0);
		assertEquals("YH0001", CouponManager.getInstance().getCoupon().getCouponsCode());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}
}

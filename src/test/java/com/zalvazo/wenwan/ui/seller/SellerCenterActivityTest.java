/*
 * Tests the seller's home screen. loginSeller resets the backend and stores a registered seller
 * session; other test classes also use it. centreShowing builds the screen and waits until the
 * shop name appears. The first test checks the shop header, that each entry starts its screen, the
 * copy-link toast and the exit prompt on back. The second logs out through the settings screen and
 * then shows that another seller's shop loads.
 */
package com.zalvazo.wenwan.ui.seller;

import static com.zalvazo.wenwan.ui.goods.ProductDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.SellerUser;
import com.zalvazo.wenwan.ui.NoticeActivity;
import com.zalvazo.wenwan.ui.buyer.setting.PhotoPagerActivity;
import com.zalvazo.wenwan.ui.login.LoginActivity;
import com.zalvazo.wenwan.ui.seller.manager.CustomerActivity;
import com.zalvazo.wenwan.ui.seller.manager.SellerCouponsActivity;
import com.zalvazo.wenwan.ui.seller.manager.ShopManagerActivity;
import com.zalvazo.wenwan.ui.seller.manager.StatisticActivity;
import com.zalvazo.wenwan.ui.seller.product.ProductManagerListActivity;
import com.zalvazo.wenwan.ui.seller.product.ProductManagerListActivityTest;
import com.zalvazo.wenwan.ui.shop.ShopActivity;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SellerCenterActivityTest {

	/** Seller 13800000001, owner of shop 1. */
	public static void loginSeller() throws Exception {
		Backend.fresh();
		// User type 1 is the seller type; root "1" is the value the registration test expects once
		// a seller has completed registration.
		AppSession.setCurrentUserType(1);
		AppSession.saveSellerUser(GsonUtils.getGson().fromJson("{\"manageId\":\"13800000001\",\"root\":\"1\"}", SellerUser.class));
	}

	private static SellerCenterActivity centreShowing(String shopName) throws Exception {
		SellerCenterActivity centre = Robolectric.buildActivity(SellerCenterActivity.class).setup().get();
		// The shop name arrives asynchronously; matching it shows the shop data has loaded before
		// any assertion.
		Backend.await(() -> shopName.equals(text(centre, R.id.shop_name)));
		return centre;
	}

	@Test
	public void showsTheShopAndItsEntriesOpenTheirScreens() throws Exception {
		loginSeller();
		SellerCenterActivity centre = centreShowing("长安古玩斋");
		assertEquals("收藏人数：126", text(centre, R.id.collection_number));
		// The order badge counts one order for this shop.
		assertEquals("1", text(centre, R.id.order_manager_badge));

		// Each pair maps an entry's view id to the activity class it must start.
		Object[][] entries = { { R.id.order_manager, SellerOrderListActivity.class }, { R.id.product_manager, ProductManagerListActivity.class },
				{ R.id.promotion_manager, SellerCouponsActivity.class }, { R.id.user_manager, CustomerActivity.class },
				{ R.id.sales_statistics, StatisticActivity.class }, { R.id.shop_manage, ShopManagerActivity.class },
				{ R.id.shop_show, ShopShowActivity.class }, { R.id.notice_center, NoticeActivity.class },
				{ R.id.seller_setting, SettingSellerActivity.class }, { R.id.qrcode, PhotoPagerActivity.class }, { R.id.preview, ShopActivity.class } };
		Intent next = null;
		for (Object[] entry : entries) {
			centre.findViewById((Integer) entry[0]).performClick();
			// getNextStartedActivity consumes each intent, so every pass reads the one its own
			// click started.
			next = shadowOf(centre).getNextStartedActivity();
			assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
		}
		// After the loop, next holds the intent from the last entry, the shop preview, which
		// carries the shop id "1".
		assertEquals("1", next.getStringExtra("id"));

		centre.findViewById(R.id.copy_link).performClick();
		assertEquals("店铺链接已复制", ShadowToast.getTextOfLatestToast());
		// Back does not leave the screen directly; it first asks for confirmation.
		centre.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("确定要退出文玩吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void logoutClearsTheSessionAndReturnsToSellerLogin() throws Exception {
		loginSeller();
		// The centre is shown first so that the seller session is in use when logout runs.
		centreShowing("长安古玩斋");
		SettingSellerActivity settings = Robolectric.buildActivity(SettingSellerActivity.class).setup().get();
		settings.findViewById(R.id.remove_accounts).performClick();
		// The looper is idled once to show the confirm dialog and once to run what the
		// confirmation posts.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent login = shadowOf(settings).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		// The login screen is told to open in seller mode.
		assertTrue(login.getBooleanExtra("isseller_login", false));
		assertFalse(AppSession.isLoggedIn());
		// Logout leaves an empty manage id in UserSession rather than the previous seller's.
		assertEquals("", UserSession.getInstance().getManageId());
		assertTrue(settings.isFinishing());

		// A different seller then logs in, and the centre must show that seller's shop, not the
		// earlier one.
		ProductManagerListActivityTest.loginSeller("13800000002");
		centreShowing("书院门翰墨轩");
	}
}

/*
 * Checks the favourites screen, whose pager holds a shop list and a product list. Both load from
 * the local server, a product picture opens its detail page, and a long press removes a shop after
 * a confirmation. Both favourite caches are cleared first so that the lists come from the server.
 */
package com.zalvazo.wenwan.ui.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.ui.goods.ProductDetailActivity;
import com.zalvazo.wenwan.ui.goods.ProductDetailActivityTest;
import com.zalvazo.wenwan.ui.goods.business.CollectManager;
import com.zalvazo.wenwan.ui.shop.api.ShopCollectManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

	/** The list of a page (0 shops, 1 products). */
	private static ListView list(CollectActivity activity, int page) {
		// FragmentPagerAdapter tags each page's fragment "android:switcher:" plus the pager's id
		// and the page index, so the fragment is found by that tag.
		return (ListView) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.collect_viewpage + ":" + page)
				.getView().findViewById(R.id.product_listview);
	}

	/** The row of the first favourite (after the list's header). */
	private static View first(ListView list) {
		// Position 0 is the list's header, so the first favourite is at 1. A new row view is built
		// from the adapter.
		return list.getAdapter().getView(1, null, list);
	}

	@Test
	public void favouritesListedOpenedAndOneRemovedAfterItsConfirm() throws Exception {
		Backend.fresh();
		ProductDetailActivityTest.loginBuyer();
		ShopCollectManager.getInstance().clearCollects();
		CollectManager.getInstance().clear();
		CollectActivity activity = Robolectric.buildActivity(CollectActivity.class, new Intent().putExtra("position", 1)).setup().get();
		// A count of 3 is the raw adapter count, with the header included, for each list.
		Backend.await(() -> list(activity, 0).getAdapter().getCount() == 3 && list(activity, 1).getAdapter().getCount() == 3);
		ListView shops = list(activity, 0), products = list(activity, 1);
		assertEquals("潘家园聚宝阁", ((TextView) first(shops).findViewById(R.id.shop_name)).getText().toString());
		assertEquals("清代青花缠枝莲纹碗", ((TextView) first(products).findViewById(R.id.product_name)).getText().toString());

		first(products).findViewById(R.id.product_image).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("5", detail.getStringExtra("id"));

		// Calls the long-click listener directly with the first shop row at position 1, then
		// confirms the dialog.
		shops.getOnItemLongClickListener().onItemLongClick(shops, first(shops), 1, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Removing the only shop hides the list and shows the empty message in its parent instead,
		// and collect 2 must be gone from the store.
		Backend.await(() -> shops.getVisibility() == View.GONE);
		assertEquals("您还没有收藏店铺", ((TextView) ((View) shops.getParent()).findViewById(R.id.listview_data_isnull_textview)).getText().toString());
		assertNull(MallServer.store().find("collects", "colId", "2"));
	}
}

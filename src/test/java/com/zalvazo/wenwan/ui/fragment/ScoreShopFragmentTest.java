/*
 * Shows the points shop fragment in a bare host and waits for its two products, then checks a
 * card's name and points price. It then pulls up for more, and once the loading dialog closes the
 * count is still two. Clicking the second card opens that product's detail page, with the product
 * id as an extra.
 */
package com.zalvazo.wenwan.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.ui.fragment.adapter.ScoreShopManager;
import com.zalvazo.wenwan.ui.goods.ScoreProductDetailActivity;
import com.zalvazo.wenwan.ui.view.gridview.PullToRefreshGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoreShopFragmentTest {

	@Test
	public void theScoreProductsShowAndOpenTheirPage() throws Exception {
		Backend.fresh();
		// The manager keeps loaded products between fragments, so it is cleared to make the
		// fragment load from the backend.
		ScoreShopManager.getInstance().clear();
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		ScoreShopFragment fragment = ScoreShopFragment.newInstance();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		host.getSupportFragmentManager().executePendingTransactions();
		PullToRefreshGridView refresh = (PullToRefreshGridView) fragment.getView().findViewById(R.id.scoreshop_gridview);
		// The pull-to-refresh widget wraps the actual GridView, which is what holds the adapter.
		GridView grid = (GridView) refresh.getRefreshableView();
		Backend.await(() -> grid.getAdapter().getCount() == 2);
		View row = grid.getAdapter().getView(1, null, grid);
		assertEquals("小叶紫檀平安扣挂件", ((TextView) row.findViewById(R.id.product_name)).getText().toString());
		assertEquals("800积分", ((TextView) row.findViewById(R.id.score_change)).getText().toString());

		fragment.onPullUpToRefresh(refresh);
		// The pull-up shows a loading dialog while it asks for more. Waiting for the dialog to
		// close means that request is finished.
		Backend.await(() -> !fragment.loadingDialog.isDialogShowing());
		assertEquals(2, grid.getAdapter().getCount());
		// Position 1 is the second product, whose id is 10.
		grid.performItemClick(null, 1, 1);
		Intent detail = shadowOf(host).getNextStartedActivity();
		assertEquals(ScoreProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("10", detail.getStringExtra("id"));
	}
}

/*
 * Hosts the home fragment in a bare FragmentActivity and checks its content for a chosen city.
 * That content covers the grids of categories, shops, promotions and hot products, the rotating
 * banners, and where each item leads. open sets the city before adding the fragment and keeps the
 * list's item at position 1 as contain. click performs a click, runs posted work, and returns the
 * intent it started, or null. Picking a city from the city list reloads the page for that city.
 * With the backend stopped, the network error toast shows. After each test the stored location and
 * the category filter are reset so later tests do not inherit them.
 */
package com.zalvazo.wenwan.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.service.location.LocationInfo;
import com.zalvazo.wenwan.ui.CityListActivity;
import com.zalvazo.wenwan.ui.CityListActivityTest;
import com.zalvazo.wenwan.ui.HtmlDetailActivity;
import com.zalvazo.wenwan.ui.goods.ProductDetailActivity;
import com.zalvazo.wenwan.ui.goods.ProductListActivity;
import com.zalvazo.wenwan.ui.shop.ShopActivity;
import com.zalvazo.wenwan.ui.shop.ShopListActivity;
import com.zalvazo.wenwan.ui.state.CategoryFilter;
import com.zalvazo.wenwan.ui.viewflow.ViewFlow;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {
	/**
	 * The activity hosting the fragment. click reads started intents from it.
	 */
	private FragmentActivity host;
	/**
	 * The list item built at position 1, which holds the grids and banners. Each call to open
	 * replaces it.
	 */
	private View contain;

	@After
	public void forget() {
		CityListActivityTest.forgetLocation();
		CategoryFilter.getInstance().reset();
	}

	/** Hosts the home tab for a city and waits for its first answer. */
	private void open(String city) throws Exception {
		// The fragment loads data for the city in LocationInfo, so the city is set before the
		// fragment is added.
		LocationInfo.getInstance().setCity(city);
		host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, IndexFragment.newInstance()).commit();
		// The commit runs later, so the list exists only once the transaction has been carried
		// out.
		Backend.await(() -> host.findViewById(R.id.listView) != null);
		ListView list = (ListView) host.findViewById(R.id.listView);
		// The item at position 1 is built once here, and the later checks query the grids and
		// banners inside it.
		contain = list.getAdapter().getView(1, null, list);
	}

	private GridView grid(int id) {
		return (GridView) contain.findViewById(id);
	}

	/** Clicks a view (or grid item) and answers the screen it opened. */
	private Intent click(View view, int position) {
		// Grid items are clicked by position through the item listener. Other views take a plain
		// click.
		if (view instanceof GridView) {
			((GridView) view).performItemClick(null, position, 0);
		} else {
			view.performClick();
		}
		// Idling runs anything the click posted, so the started intent is there to read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// Returns null when the click started nothing.
		return shadowOf(host).getNextStartedActivity();
	}

	@Test
	public void showsTheCityAndOpensEachItem() throws Exception {
		Backend.fresh();
		open("西安市");
		// The hot grid filling is taken as the sign that the page's data has arrived.
		Backend.await(() -> grid(R.id.index_hot_gridview).getCount() > 0);
		assertEquals("西安市", ((TextView) host.findViewById(R.id.location_city)).getText().toString());
		assertEquals(4, grid(R.id.index_sort_gridview).getCount());
		assertEquals(2, grid(R.id.index_brand_gridview).getCount());
		assertEquals(3, grid(R.id.index_promotion_gridview).getCount());
		assertEquals(6, grid(R.id.index_hot_gridview).getCount());

		ViewFlow banners = (ViewFlow) contain.findViewById(R.id.ad_viewflow);
		// The first banner opens shop 2.
		Intent shop = click(banners.getChildAt(0), 0);
		assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals("2", shop.getStringExtra("id"));
		// At first the child at index 1 starts nothing. Once the flow has advanced, that child
		// opens shop 2, the first banner's target.
		assertNull(click(banners.getChildAt(1), 0));
		// Advancing the main looper by 5100 ms lets the banner's timed advance run.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
		banners.computeScroll(); // no frames are drawn here: the scroll a frame would make, then its end
		banners.computeScroll();
		assertEquals("2", click(banners.getChildAt(1), 0).getStringExtra("id"));

		// Category item 0 opens the product list. Brand item 1 and hot item 0 both carry id 2, and
		// promotion item 0 carries id 1.
		assertEquals(ProductListActivity.class.getName(), click(grid(R.id.index_sort_gridview), 0).getComponent().getClassName());
		Intent brand = click(grid(R.id.index_brand_gridview), 1);
		assertEquals(ShopActivity.class.getName(), brand.getComponent().getClassName());
		assertEquals("2", brand.getStringExtra("id"));
		Intent hot = click(grid(R.id.index_hot_gridview), 0);
		assertEquals(ProductDetailActivity.class.getName(), hot.getComponent().getClassName());
		assertEquals("2", hot.getStringExtra("id"));
		assertEquals("1", click(grid(R.id.index_promotion_gridview), 0).getStringExtra("id"));

		// The search bar opens a screen flagged as a keyword search.
		Intent search = click(host.findViewById(R.id.index_search_coupons), 0);
		assertTrue(search.getBooleanExtra("issearch_keyword", false));
		// The activity zone opens the shop list.
		assertEquals(ShopListActivity.class.getName(),
				click(contain.findViewById(R.id.index_activity_zone), 0).getComponent().getClassName());
	}

	@Test
	public void choosingAnotherCityReloads() throws Exception {
		Backend.fresh();
		open("西安市");
		// The city label opens the city list to get a result back.
		Intent cities = click(host.findViewById(R.id.location_city), 0);
		assertEquals(CityListActivity.class.getName(), cities.getComponent().getClassName());

		// The result carries the chosen name in the name extra, the way the city list would return
		// it.
		shadowOf(host).receiveResult(cities, Activity.RESULT_OK, new Intent().putExtra("name", "北京市"));
		// The brand grid dropping to one entry, down from the two seen for the first city, shows
		// the reload has finished.
		Backend.await(() -> grid(R.id.index_brand_gridview).getCount() == 1);
		assertEquals("北京市", LocationInfo.getInstance().getCity());
		assertEquals("北京市", ((TextView) host.findViewById(R.id.location_city)).getText().toString());
		Intent page = click(((ViewFlow) contain.findViewById(R.id.ad_viewflow)).getChildAt(0), 0);
		assertEquals(HtmlDetailActivity.class.getName(), page.getComponent().getClassName());
		// For this city the first banner links to a notice page, which opens in the HTML screen
		// with the page URL as its id extra.
		assertEquals("http://www.mall.example:8989/Server/notice/2.html", page.getStringExtra("id"));
	}

	@Test
	public void backendUnreachableShowsTheNetworkMessage() throws Exception {
		Backend.fresh();
		// With the mall server stopped every request fails. The finally block restarts it so later
		// tests can reach it.
		MallServer.stop();
		try {
			open("西安市");
			Backend.await(() -> host.getString(R.string.network_connection_exception).equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			MallServer.start();
		}
	}
}

/*
 * Builds the product list screen against the test backend and checks the id order that each sort
 * button gives for one city. It also checks that a keyword search started from a category opens
 * the chosen product's detail page. ids() waits until the shared ProductListManager holds
 * products, then reads the ids in display order from the adapter wrapped inside the list's header
 * adapter. The before-method resets the location, the category filter and the product list, all of
 * which are shared singletons.
 */
package com.zalvazo.wenwan.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ProductItem;
import com.zalvazo.wenwan.service.location.LocationInfo;
import com.zalvazo.wenwan.ui.goods.business.ProductListManager;
import com.zalvazo.wenwan.ui.state.CategoryFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest {

	/** The ids the list shows once its next answer is in. */
	public static String ids(ProductListActivity activity) throws Exception {
		// This waits only for the products to become non-empty, so the ids are fresh only if the
		// products were empty before the request.
		Backend.await(() -> !ProductListManager.getInstance().getProducts().isEmpty());
		ListAdapter shown = ((HeaderViewListAdapter) ((ListView) activity.findViewById(R.id.product_listview)).getAdapter()).getWrappedAdapter();
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < shown.getCount(); i++) {
			ids.append(' ').append(((ProductItem) shown.getItem(i)).getProductId());
		}
		// Each id is appended after a space and the leading one is trimmed, giving for example "6
		// 5 4 3 2 1".
		return ids.toString().trim();
	}

	@Before
	public void reset() throws Exception {
		Backend.fresh();
		// LocationInfo is a singleton, so blank values replace whatever an earlier test set.
		LocationInfo.getInstance().setCity("");
		LocationInfo.getInstance().setLongitude("");
		CategoryFilter.getInstance().reset();
		ProductListManager.getInstance().clearProducts();
	}

	@Test
	public void theSortButtonsOrderTheProductsOfTheCity() throws Exception {
		LocationInfo.getInstance().setCity("西安市");
		LocationInfo.getInstance().setLatitude("34.24");
		LocationInfo.getInstance().setLongitude("108.90");
		ProductListActivity activity = Robolectric.buildActivity(ProductListActivity.class).setup().get();
		assertEquals("6 5 4 3 2 1", ids(activity));
		// Price appears twice: the second press is expected to reverse the first price order, so 3
		// 2 6 1 4 5 becomes 5 4 1 6 2 3.
		int[] buttons = { R.id.sales_volume, R.id.popularity, R.id.price, R.id.price, R.id.new_product, R.id.my_nearest };
		String[] orders = { "2 3 1 6 4 5", "2 5 1 3 4 6", "3 2 6 1 4 5", "5 4 1 6 2 3", "6 5 4 3 2 1", "3 2 1 6 5 4" };
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			assertEquals(orders[i], ids(activity));
		}
	}

	@Test
	public void aKeywordSearchesEveryCategoryAndAProductOpensItsPage() throws Exception {
		// A category is set first to show that a keyword search ignores it: ids 9 and 3 come back.
		CategoryFilter.getInstance().getQuery().setCategoryId("4");
		Intent search = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class).putExtra("issearch_keyword", true);
		ProductListActivity activity = Robolectric.buildActivity(ProductListActivity.class, search).setup().get();
		EditText keyword = (EditText) activity.findViewById(R.id.product_search_edit);
		// Robolectric gives no view focus on its own, so the search field is made the current
		// focus before the text is typed.
		shadowOf(activity).setCurrentFocus(keyword);
		keyword.setText("核桃");
		activity.findViewById(R.id.product_search).performClick();
		assertEquals("9 3", ids(activity));

		((ListView) activity.findViewById(R.id.product_listview)).performItemClick(null, 2, 2);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("3", detail.getStringExtra("id"));
	}
}

/*
 * Walks the category screen. The fragment shows four top categories on the left and the chosen
 * category's sub-categories on the right. Choosing another top category reloads the right side,
 * and a sub-category can open the product list directly or open SubCategoryActivity first. That
 * screen's list then leads to the product list too. products builds the product list screen, reads
 * the ids it shows through ProductListActivityTest.ids, and finishes it.
 */
package com.zalvazo.wenwan.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ProductSort;
import com.zalvazo.wenwan.service.location.LocationInfo;
import com.zalvazo.wenwan.ui.fragment.adapter.ProductSortManager;
import com.zalvazo.wenwan.ui.goods.ProductListActivity;
import com.zalvazo.wenwan.ui.goods.ProductListActivityTest;
import com.zalvazo.wenwan.ui.goods.business.ProductListManager;
import com.zalvazo.wenwan.ui.state.CategoryFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SortFragmentTest {

	private static String name(AdapterView<?> view, int position) {
		// The fragment's lists and the sub-category list all hold ProductSort items, so one helper
		// reads names from any of them.
		return ((ProductSort) view.getAdapter().getItem(position)).getCategoryName();
	}

	/** Clicks a row and answers the screen it opens, of the class expected. */
	/** The products the list opened for the chosen category shows; leaving it clears them. */
	private static String products() throws Exception {
		// No intent is passed, so the product list takes its category from the state the last
		// click left behind. That is why it is built right after the click.
		ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class).setup().get();
		String ids = ProductListActivityTest.ids(list);
		list.finish();
		return ids;
	}

	private static Intent open(Activity from, AdapterView<?> view, int position, Class<?> expected) {
		// The position is also passed as the row id.
		view.performItemClick(null, position, position);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void categoriesLeadToSubCategoriesAndTheirProducts() throws Exception {
		Backend.fresh();
		// An empty city, a reset filter, and cleared sort and product caches keep earlier tests
		// from narrowing what this one loads.
		LocationInfo.getInstance().setCity("");
		CategoryFilter.getInstance().reset();
		ProductSortManager.getInstance().getSubSorts().clear();
		ProductListManager.getInstance().clearProducts();
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		SortFragment fragment = SortFragment.newInstance();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		host.getSupportFragmentManager().executePendingTransactions();
		ListView left = (ListView) fragment.getView().findViewById(R.id.sort_left_listview);
		AdapterView<?> right = (AdapterView<?>) fragment.getView().findViewById(R.id.sort_right_gridview);
		// Waiting for the right grid's two items means the first category's sub-categories have
		// loaded.
		Backend.await(() -> right.getAdapter().getCount() == 2);
		assertEquals(4, left.getAdapter().getCount());
		assertEquals("和田玉", name(right, 0));

		// Row 3 is the fourth top category. The right grid reloads with its sub-categories, and
		// the first of them is 青花瓷.
		left.performItemClick(null, 3, 3);
		Backend.await(() -> "青花瓷".equals(name(right, 0)));
		// Selecting the row sets its flag, so the flag is no longer null.
		assertNotNull(((ProductSort) left.getAdapter().getItem(3)).getIsSelect());
		open(host, right, 1, ProductListActivity.class);
		// Sub-category 1 of this category lists only product 6.
		assertEquals("6", products());

		Intent sub = open(host, right, 0, SubCategoryActivity.class);
		SubCategoryActivity subs = Robolectric.buildActivity(SubCategoryActivity.class, sub).setup().get();
		ListView list = (ListView) subs.findViewById(R.id.category_listview);
		// The sub-category screen loads its own two entries.
		Backend.await(() -> list.getAdapter().getCount() == 2);
		assertEquals("民国青花", name(list, 1));
		open(subs, list, 1, ProductListActivity.class);
		// The second entry, 民国青花, lists only product 8.
		assertEquals("8", products());
	}
}

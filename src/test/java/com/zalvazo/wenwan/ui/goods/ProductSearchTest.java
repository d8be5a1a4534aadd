/*
 * Calls the product list manager directly, with no screen, and checks the ids the search returns
 * for each filter, for each ranking value, for a ranking with coordinates, and for paging around a
 * given id. query() clears the shared products and filter and hands back the filter's query
 * object, so each case sets only the field it tests. search() clears the recorded messages, asks
 * for more, waits until message 62 arrives, and reads the ids in order.
 */
package com.zalvazo.wenwan.ui.goods;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.entity.ProductItem;
import com.zalvazo.wenwan.entity.query.goods.ProductListQuery;
import com.zalvazo.wenwan.ui.goods.business.ProductListManager;
import com.zalvazo.wenwan.ui.state.CategoryFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** product/search.action: every filter and ranking the list query carries, paged. */
@RunWith(RobolectricTestRunner.class)
public class ProductSearchTest {

	private final List<Integer> answers = new ArrayList<Integer>();
	/**
	 * Records the what of every message the manager sends on the main looper; both search() and
	 * the refresh at the end wait on this list.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(android.os.Message msg) {
			answers.add(msg.what);
		}
	};

	private ProductListQuery query() {
		ProductListManager.getInstance().clearProducts();
		CategoryFilter.getInstance().reset();
		return CategoryFilter.getInstance().getQuery();
	}

	private String search() throws Exception {
		answers.clear();
		ProductListManager.getInstance().setHandler(handler).loadMore();
		// Waits for 62 specifically, so other message codes do not end the wait.
		Backend.await(() -> answers.contains(62));
		return ids();
	}

	private String ids() {
		StringBuilder ids = new StringBuilder();
		for (ProductItem item : ProductListManager.getInstance().getProducts()) {
			ids.append(item.getProductId()).append(' ');
		}
		return ids.toString().trim();
	}

	@Test
	public void filtersSortsAndPages() throws Exception {
		Backend.fresh();
		// With no filter, all nine products come back in descending id order.
		query();
		assertEquals("9 8 7 6 5 4 3 2 1", search());
		query().setCategoryId("4");
		assertEquals("8 6 5", search());
		query().setKw("青花");
		assertEquals("8 5", search());
		query().setCity("北京市");
		assertEquals("9 8 7", search());
		query().setIsPromotion("1");
		assertEquals("9 7 6 2 1", search());
		query().setIsRecommend("1");
		assertEquals("8 7 5 4 3 1", search());
		query().setShopId("2");
		assertEquals("6 5 4", search());

		// Pairs of ranking value and expected order. Without coordinates, rankings 5 and 7 both
		// give descending ids.
		String[] orders = { "1", "2 3 9 1 6 7 4 8 5", "2", "7 2 5 1 3 8 9 4 6", "3", "9 3 2 6 1 7 8 4 5",
				"4", "5 4 8 7 1 6 2 3 9", "5", "9 8 7 6 5 4 3 2 1", "7", "9 8 7 6 5 4 3 2 1" };
		for (int i = 0; i < orders.length; i += 2) {
			query().setRanking(orders[i]);
			assertEquals(orders[i + 1], search());
		}
		ProductListQuery q = query();
		q.setRanking("7");
		q.setLat("34.24");
		q.setLng("108.90");
		// With latitude and longitude set, ranking 7 gives the groups 3 2 1, 6 5 4, 9 8 7 instead
		// of plain descending ids.
		assertEquals("3 2 1 6 5 4 9 8 7", search());

		(q = query()).setRanking("1");
		// Paging from id 9 under ranking 1: that ranking's order is 2 3 9 1 6 7 4 8 5, and
		// loadMore returns only the ids after 9.
		q.setId("9");
		assertEquals("1 6 7 4 8 5", search());
		// refresh with the same query, after clearing, returns 2 3, the ids ranked before 9.
		ProductListManager.getInstance().clearProducts();
		answers.clear();
		ProductListManager.getInstance().setHandler(handler).refresh();
		Backend.await(() -> answers.contains(62));
		assertEquals("2 3", ids());
	}
}

/*
 * Follows the all-reviews link from product 1's detail page into the comment list, builds that
 * list from the captured intent, and checks the first comment and its shop reply. It then switches
 * to the middle-rating tab, which has no matches, and checks the empty-state view and its text.
 */
package com.zalvazo.wenwan.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommentListActivityTest {

	@Test
	public void theCommentSummaryOpensTheCommentsFilteredByKind() throws Exception {
		Backend.fresh();
		ProductDetailActivity detail = ProductDetailActivityTest.open("1");
		detail.findViewById(R.id.product_all_evaluation).performClick();
		Intent intent = shadowOf(detail).getNextStartedActivity();
		CommentListActivity activity = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.comment_listview);
		// The list fills after setup returns, so the test waits for items before reading the
		// comment text.
		Backend.await(() -> list.getAdapter().getCount() > 2);
		assertEquals("玉质温润，油性很好，和图片一致。", ProductDetailActivityTest.text(activity, R.id.comment_content));
		assertEquals("商家回复：感谢支持，欢迎再来！", ProductDetailActivityTest.text(activity, R.id.shop_commtent));

		activity.findViewById(R.id.order_comment_zhong).performClick();
		View empty = activity.findViewById(R.id.listview_data_isnull);
		// Visibility changes only once the filtered answer is back, so the test waits instead of
		// asserting right after the click.
		Backend.await(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals("暂无中评", ProductDetailActivityTest.text(activity, R.id.listview_data_isnull_textview));
	}
}

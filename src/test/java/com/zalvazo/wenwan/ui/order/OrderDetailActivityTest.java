/*
 * Tests the buyer's order detail screen against seeded orders. The label and action of
 * order_state_button follow the order's orderState, and pressing it pays, confirms receipt or
 * opens the comment screen. @Before resets the backend and logs in a buyer. open builds the screen
 * for an order number and waits for it to load. state reads orderState straight from the store so
 * that each test can see what reached the backend. A last test follows the logistics row to the
 * tracking WebView.
 */
package com.zalvazo.wenwan.ui.order;

import static com.zalvazo.wenwan.ui.order.SubmitOrderActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.ui.buyer.ShoppingCarActivityTest;
import com.zalvazo.wenwan.ui.goods.CommentListActivity;
import com.zalvazo.wenwan.util.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

	@Before
	public void backend() throws Exception {
		Backend.fresh();
		ShoppingCarActivityTest.buyer("13900000001");
	}

	private static OrderDetailActivity open(String orderNo) throws Exception {
		// The order number travels in the "order_no" extra, which is the only input the screen is
		// given.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_no", orderNo);
		OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
		// The detail loads asynchronously; an empty order_no text means it has not arrived yet,
		// and asserting before then would read blank views.
		Backend.await(() -> !StringUtils.isEmpty(text(detail, R.id.order_no)));
		return detail;
	}

	private static String state(String orderNo) {
		// If no row matches, find's result is dereferenced here, so a missing order fails with an
		// exception rather than an assertion.
		return MallServer.store().find("orders", "orderNo", orderNo).str("orderState");
	}

	@Test
	public void paymentIsUnpaidUnlessTheTestSaysPaidThenTheBackendIsNotified() throws Exception {
		// Order 4 is seeded unpaid, with orderState "0".
		OrderDetailActivity detail = open("4");
		assertEquals("等待买家付款", text(detail, R.id.order_state));
		assertEquals("立即付款", text(detail, R.id.order_state_button));
		detail.findViewById(R.id.order_state_button).performClick();
		// Without a paid result the click only shows a toast repeating the unpaid state, and
		// orderState stays "0".
		Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("等待买家付款", ShadowToast.getTextOfLatestToast());
		assertEquals("0", state("4"));

		// After PayTask.setPaid(true), the same click is expected to move order 4 to state "1" and
		// hide the button.
		PayTask.setPaid(true);
		detail.findViewById(R.id.order_state_button).performClick();
		Backend.await(() -> text(detail, R.id.order_state).equals("买家已付款，等待卖家发货"));
		assertEquals(View.GONE, detail.findViewById(R.id.order_state_button).getVisibility());
		assertEquals("1", state("4"));
	}

	@Test
	public void aWeChatPayOrderIsPaidFromItsButtonToo() throws Exception {
		// orderPayment is changed to "2" before the screen opens, so the screen loads the new
		// payment type; the button and the unpaid outcome stay the same.
		MallServer.store().find("orders", "orderNo", "4").put("orderPayment", "2");
		OrderDetailActivity detail = open("4");
		assertEquals("立即付款", text(detail, R.id.order_state_button));
		detail.findViewById(R.id.order_state_button).performClick();
		Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("等待买家付款", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void confirmReceiptThenCommentTheProduct() throws Exception {
		// Order 2 is seeded in the state whose action is confirming receipt.
		OrderDetailActivity detail = open("2");
		assertEquals("确认收货", text(detail, R.id.order_state_button));
		detail.findViewById(R.id.order_state_button).performClick();
		// The test waits for the store first and for the toast second, because the toast may be
		// replaced while the call is still pending.
		Backend.await(() -> "3".equals(state("2")));
		Backend.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

		// The screen is reopened so that it reads state "3" and offers the comment action.
		OrderDetailActivity received = open("2");
		assertEquals("评价", text(received, R.id.order_state_button));
		received.findViewById(R.id.order_state_button).performClick();
		// The comment screen is built from the intent the button started, so it receives whatever
		// extras the detail screen put in it.
		Intent commentIntent = shadowOf(received).getNextStartedActivity();
		OrderCommentActivity comment = Robolectric.buildActivity(OrderCommentActivity.class, commentIntent).setup().get();
		((EditText) comment.findViewById(R.id.order_comment_contant)).setText("珠子油润，发货稍慢");
		comment.submitCommentClick(null);
		Backend.await(comment::isFinishing);
		// Submitting the comment moves the order to state "4".
		assertEquals("4", state("2"));
		// A RESULT_OK delivered back to the detail screen updates its state text synchronously, so
		// no await is needed before the assertion.
		shadowOf(received).receiveResult(commentIntent, Activity.RESULT_OK, null);
		assertEquals("评价成功，交易完成", text(received, R.id.order_state));

		// Comments are listed per product, and "id" 2 is the product the comment belongs to.
		Intent product = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class).putExtra("id", "2");
		CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class, product).setup().get();
		ListView list = comments.findViewById(R.id.comment_listview);
		// The list loads asynchronously; more than two entries means the new comment is among
		// them.
		Backend.await(() -> list.getAdapter().getCount() > 2);
		// text returns the first comment_content view in the tree, so the new comment is expected
		// to be shown first.
		assertEquals("珠子油润，发货稍慢", text(comments, R.id.comment_content));
	}

	@Test
	public void logisticsOpensTheTrackingPage() throws Exception {
		OrderDetailActivity detail = open("2");
		// The waybill number is shown with a label prefix in front of it.
		assertEquals("运单号：SF1000000002", text(detail, R.id.order_logistics_number));
		detail.findViewById(R.id.order_logistics_linear).performClick();
		OrderLogisticsActivity logistics = Robolectric.buildActivity(OrderLogisticsActivity.class,
				shadowOf(detail).getNextStartedActivity()).setup().get();
		WebView page = logistics.findViewById(R.id.logistics_webview);
		Backend.await(() -> shadowOf(page).getLastLoadedUrl() != null);
		// The tracking URL carries the carrier's code and the order's waybill number as query
		// parameters.
		assertEquals("http://m.kuaidi100.com/index_all.html?type=shunfeng&postid=SF1000000002", shadowOf(page).getLastLoadedUrl());
	}
}

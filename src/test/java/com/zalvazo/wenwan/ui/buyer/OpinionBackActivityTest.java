/*
 * Checks that feedback made only of spaces is refused with an error on the field and nothing
 * stored. It also checks that written text is saved under the logged-in buyer, with a success
 * toast, before the screen closes.
 */
package com.zalvazo.wenwan.ui.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.ui.goods.ProductDetailActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpinionBackActivityTest {

	@Test
	public void feedbackIsStoredAndEmptyTextRefused() throws Exception {
		Backend.fresh();
		ProductDetailActivityTest.loginBuyer();
		OpinionBackActivity activity = Robolectric.buildActivity(OpinionBackActivity.class).setup().get();
		EditText content = activity.findViewById(R.id.opinion_content);
		// Two spaces must count as empty text.
		content.setText("  ");
		activity.opinionBackSubmit(null);
		assertEquals("请输入您的意见或建议", String.valueOf(content.getError()));
		assertTrue(MallServer.store().table("suggestions").isEmpty());

		content.setText("希望增加拍卖专区");
		activity.opinionBackSubmit(null);
		// Submission is asynchronous, so wait for the screen to finish before checking the toast
		// and the store.
		Backend.await(activity::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		assertEquals("希望增加拍卖专区", MallServer.store().find("suggestions", "userId", "13900000001").str("content"));
	}
}

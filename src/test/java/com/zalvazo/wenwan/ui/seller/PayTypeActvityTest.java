/*
 * Logs in as the seller of shop 1, turns off one of the four payment types and saves. It then
 * expects a success toast, a finished screen and the shop's payIds to list only the types still
 * switched on.
 */
package com.zalvazo.wenwan.ui.seller;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.server.MallServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTypeActvityTest {

	@Test
	public void aPayTypeSwitchedOffIsNoLongerAccepted() throws Exception {
		SellerCenterActivityTest.loginSeller();
		PayTypeActvity screen = Robolectric.buildActivity(PayTypeActvity.class).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.pay_type_listview);
		ListAdapter types = list.getAdapter();
		// The four payment types load asynchronously.
		Backend.await(() -> types.getCount() == 4);
		// Rows built by getView with no convertView are fresh views, so the toggle acts on the
		// adapter's data rather than on a row on screen.
		ToggleButton wechat = (ToggleButton) types.getView(1, null, list).findViewById(R.id.is_check);
		assertEquals(true, wechat.isChecked());
		assertEquals(false, ((ToggleButton) types.getView(3, null, list).findViewById(R.id.is_check)).isChecked());

		wechat.performClick();
		// savePayTypeClick is called directly with a null view.
		screen.savePayTypeClick(null);
		Backend.await(screen::isFinishing);
		assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
		// Position 3 was already off and position 1 is now off, so positions 0 and 2 remain on and
		// are stored as ids "1,3".
		assertEquals("1,3", MallServer.store().find("shops", "shopId", "1").str("payIds"));
	}
}

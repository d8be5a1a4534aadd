/*
 * Tests the buyer's address book against the local server: adding through the add screen,
 * switching the default, deleting after a confirmation, editing, picking one for an order, and
 * refusing empty fields. Setup saves a buyer whose id doubles as the contact phone and clears the
 * cached address list, so every list is read from the server. Activities are chained by hand. add
 * reads the intent the list started, fills and saves the form, waits for the add screen to finish,
 * then delivers RESULT_OK back to the list.
 */
package com.zalvazo.wenwan.ui.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.BuyerUser;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.server.Store;
import com.zalvazo.wenwan.ui.buyer.business.AddressManager;
import com.zalvazo.wenwan.util.AppSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {
	private static final String USER = "13900000002";

	@Before
	public void setUp() throws Exception {
		Backend.fresh();
		BuyerUser user = new BuyerUser();
		user.setUserId(USER);
		AppSession.setCurrentUserType(0);
		AppSession.saveBuyerUser(user);
		AddressManager.getInstance().clearAddresses();
	}

	/**
	 * Server-side rows of this buyer's addresses, in the store's order.
	 */
	private static List<Store.Row> stored() {
		return MallServer.store().where("addresses", "userId", USER);
	}

	private static AddressAddActivity fill(Intent intent, String name, String phone, String detail, boolean isDefault) throws Exception {
		AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class, intent).setup().get();
		// Idling the main looper runs anything posted during setup before the fields are
		// overwritten.
		shadowOf(Looper.getMainLooper()).idle();
		((TextView) add.findViewById(R.id.receiver_name)).setText(name);
		((TextView) add.findViewById(R.id.contact_numbe)).setText(phone);
		((TextView) add.findViewById(R.id.detail_address)).setText(detail);
		((CheckBox) add.findViewById(R.id.is_default)).setChecked(isDefault);
		// onClickSave either sets an error on a field or saves asynchronously. Callers expecting
		// success wait for the screen to finish.
		add.onClickSave(null);
		return add;
	}

	private static void add(AddressListActivity list, String name, boolean isDefault) throws Exception {
		list.addAddressClick(null);
		Intent intent = shadowOf(list).getNextStartedActivity();
		AddressAddActivity add = fill(intent, name, USER, "陕西省西安市碑林区南大街" + name, isDefault);
		Backend.await(add::isFinishing);
		shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null);
	}

	private static View row(Activity activity, int position, int id) {
		ListView listView = (ListView) activity.findViewById(R.id.address_listview);
		// Builds a fresh row view from the adapter rather than reading an on-screen child, so it
		// works whether or not that position has been laid out.
		return listView.getAdapter().getView(position, null, listView).findViewById(id);
	}

	private static String names(Activity activity) {
		ListView listView = (ListView) activity.findViewById(R.id.address_listview);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < listView.getAdapter().getCount(); i++) {
			// Each row adds its name, then "*" if its default box is checked, then a space. For
			// example, 李雷 without the default and 韩梅梅 with it give "李雷 韩梅梅*" after the trim.
			names.append(((TextView) row(activity, i, R.id.address_name)).getText()).append(((CheckBox) row(activity, i, R.id.is_default)).isChecked() ? "*" : "").append(' ');
		}
		return names.toString().trim();
	}

	@Test
	public void addSetDefaultDeleteAndPick() throws Exception {
		AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
		add(list, "李雷", false);
		add(list, "韩梅梅", true);
		Backend.await(() -> names(list).equals("李雷 韩梅梅*"));

		// Checking row 0's default box moves the default there and clears it on the other row, and
		// the first stored row gets isDefault "1".
		row(list, 0, R.id.is_default).performClick();
		Backend.await(() -> names(list).equals("李雷* 韩梅梅"));
		assertEquals("1", stored().get(0).str("isDefault"));

		row(list, 1, R.id.delete).performClick();
		// The delete confirmation appears asynchronously, so wait until the latest dialog exists
		// and is showing.
		Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Backend.await(() -> names(list).equals("李雷*"));
		assertEquals(1, stored().size());

		row(list, 0, R.id.address_edit).performClick();
		Backend.await(() -> shadowOf(list).peekNextStartedActivity() != null);
		// The default of true means that a missing is_add_address extra fails this check; editing
		// must pass false.
		assertEquals(false, shadowOf(list).getNextStartedActivity().getBooleanExtra("is_add_address", true));

		// With is_change_address the list acts as a picker: tapping a row finishes it with
		// RESULT_OK and records that address as the selected one.
		Intent pick = new Intent().putExtra("is_change_address", true);
		AddressListActivity picker = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
		row(picker, 0, R.id.address_linear).performClick();
		Backend.await(picker::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertEquals("李雷", AddressManager.getInstance().getSelectedAddress().getLinkName());
	}

	@Test
	public void emptyFieldsAreRefused() throws Exception {
		// Checks run from the bottom field up: the detail address first, then the receiver name,
		// then the phone. Each refusal sets an error on that field, keeps the screen open and
		// stores nothing.
		AddressAddActivity add = fill(new Intent(), "", "", "", false);
		assertEquals("请输入详细地址", String.valueOf(((TextView) add.findViewById(R.id.detail_address)).getError()));
		add = fill(new Intent(), "", "", "西安市", false);
		assertEquals("请输入收货人姓名", String.valueOf(((TextView) add.findViewById(R.id.receiver_name)).getError()));
		add = fill(new Intent(), "李雷", "", "西安市", false);
		assertEquals("请输入联系电话", String.valueOf(((TextView) add.findViewById(R.id.contact_numbe)).getError()));
		assertTrue(!add.isFinishing() && stored().isEmpty());
	}
}

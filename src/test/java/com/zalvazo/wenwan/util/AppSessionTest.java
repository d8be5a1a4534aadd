package com.zalvazo.wenwan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalvazo.wenwan.entity.BuyerUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class AppSessionTest {

	@Test
	public void savedBuyerOutlivesTheInstanceAndLogoutClearsIt() {
		BuyerUser buyer = new BuyerUser();
		buyer.setUserId("13800000001");
		AppSession.setCurrentUserType(0);
		AppSession.saveBuyerUser(buyer);

		AppSession next = new AppSession();
		ReflectionHelpers.callInstanceMethod(next, "attachBaseContext",
				ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
		next.onCreate();
		assertTrue(AppSession.isLoggedIn());
		assertEquals("13800000001", AppSession.getBuyerUser().getUserId());

		AppSession.logout();
		assertFalse(AppSession.isLoggedIn());
		assertNull(AppSession.getBuyerUser());
	}
}

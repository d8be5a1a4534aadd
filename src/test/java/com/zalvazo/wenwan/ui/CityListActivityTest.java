/*
 * Drives the city picker against a simulated network fix and a stubbed geocoder result. It then
 * checks the located-city banner, the list contents, the scroll from the letter index and the city
 * returned on a tap. The location singletons it touches outlive the activity, so an @After hook
 * clears them. forgetLocation is public and static so other tests can reset the same shared state.
 */
package com.zalvazo.wenwan.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.LocationManagerProxy;
import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.CityModel;
import com.zalvazo.wenwan.service.location.LocationInfo;
import com.zalvazo.wenwan.service.location.LocationRequester;

import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CityListActivityTest {

	@After
	public void forget() {
		forgetLocation();
	}

	/** Forgets the city and position the home-area tests set, and the location requester they used. */
	public static void forgetLocation() {
		LocationInfo.getInstance().setCity(null);
		LocationInfo.getInstance().setLatitude(null);
		LocationInfo.getInstance().setLongitude(null);
		LocationRequester.getInstance(RuntimeEnvironment.getApplication()).release();
	}

	@Test
	public void showsTheLocatedCityOnTopAndReturnsThePickedOne() throws Exception {
		Backend.fresh();
		Application app = RuntimeEnvironment.getApplication();
		// Releases any requester left from an earlier test before the new fix is simulated.
		LocationRequester.getInstance(app).release();
		LocationManager manager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
		// Enables the network provider and feeds it a fix at 34.25, 108.94, stamped with the
		// current time.
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		Location here = new Location(LocationManager.NETWORK_PROVIDER);
		here.setLatitude(34.25);
		here.setLongitude(108.94);
		here.setTime(System.currentTimeMillis());
		shadowOf(manager).simulateLocation(here);
		Address address = new Address(Locale.CHINA);
		address.setLocality("西安市");
		address.setAdminArea("陕西省");
		// The geocoder reached through the proxy returns this single address, so its locality 西安市
		// is the city the banner must show.
		shadowOf(LocationManagerProxy.getInstance(app).getGeocoder()).setFromLocation(Collections.singletonList(address));

		CityListActivity activity = Robolectric.buildActivity(CityListActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.city_list);
		TextView located = (TextView) activity.findViewById(R.id.city_location);
		// The list rows and the located city arrive asynchronously, so wait until the list holds
		// 14 rows and the banner ends with the geocoded city.
		Backend.await(() -> list.getCount() == 14 && located.getText().toString().endsWith("西安市"));
		assertEquals("当前定位城市：西安市", located.getText().toString());
		// The latitude is kept as text, so the fix's 34.25 reads back as "34.25".
		assertEquals("34.25", LocationInfo.getInstance().getLatitude());
		assertEquals("宝鸡市", ((CityModel) list.getItemAtPosition(1)).getCityName());

		View letters = activity.findViewById(R.id.city_letterlistview);
		// The press lands at 13.5/26 of the index view's height, the middle of band 13 counting
		// from 0 when the height is split into 26 letters. That is N, so the list must jump to
		// 南京市. Idling the main looper lets the scroll run before the first visible row is read.
		letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, letters.getHeight() * 13.5f / 26, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("南京市", ((CityModel) list.getItemAtPosition(list.getFirstVisiblePosition())).getCityName());

		// Clicking position 2 must finish the picker with RESULT_OK and the picked city's name
		// under the "name" extra.
		list.performItemClick(null, 2, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("北京市", shadowOf(activity).getResultIntent().getStringExtra("name"));
	}
}

/*
 * Checks that an API call made while the local mall server is stopped reports failure to the
 * caller's handler with message code 4. The handler copies each message it receives into a list
 * that the test polls. The server is started again in a finally block, so later tests still reach
 * it even if the assertion fails.
 */
package com.zalvazo.wenwan.service;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.entity.data.StoryAdData;
import com.zalvazo.wenwan.entity.query.AdQuery;
import com.zalvazo.wenwan.server.MallServer;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

	private final List<Message> messages = new ArrayList<Message>();
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Message.obtain(msg) keeps a copy, because the looper recycles the original once
			// handleMessage returns.
			messages.add(Message.obtain(msg));
		}
	};

	@Test
	public void aRefusedConnectionIsMessage4() throws Exception {
		Backend.fresh();
		MallServer.stop();
		try {
			ApiClient.executeAsync(handler, 7, "adver/list.action", new TypeToken<StoryAdData>() {}, new AdQuery("西安市"));
			Backend.await(() -> !messages.isEmpty());
			assertEquals(4, messages.get(0).what);
		} finally {
			MallServer.start();
		}
	}
}

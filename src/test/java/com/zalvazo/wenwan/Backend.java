package com.zalvazo.wenwan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalvazo.wenwan.server.MallServer;

import java.util.function.BooleanSupplier;

/** Test helpers: the backend stand-in started once and reset per test; waiting for the app's AsyncTasks. */
public class Backend {

	public static MallServer fresh() throws Exception {
		MallServer server = MallServer.start();
		// Reset runs on every call so each test starts from the same backend state.
		MallServer.reset();
		return server;
	}

	/** Runs the main looper until the condition holds (at most 10 s). */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for the screen");
			}
			// The sleep lets background tasks advance, and idling the main looper delivers their
			// results. The wait gives up after 10 seconds.
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}

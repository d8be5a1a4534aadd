package com.zalvazo.wenwan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command (not a test; run with -Dtest=StartApp): the host's part of starting the app. Starts
 * the backend stand-in, launches the manifest's LAUNCHER activity, follows the screens it opens through the guide
 * and welcome to the main tabs, prints each screen's visible texts and draws the main screen to target/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	/** Starts the manifest's MAIN/LAUNCHER activity, as a launcher does. */
	public static Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Uses the manifest's launch intent, as a launcher would.
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/** Waits until the screen starts another activity, and starts that one. */
	public static Activity next(Activity screen) throws Exception {
		// Peeking does not consume the intent, so the wait leaves it for getNextStartedActivity.
		Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
		return start(shadowOf(screen).getNextStartedActivity());
	}

	private static Activity start(Intent intent) throws Exception {
		// Robolectric only records started intents. The activity named by the intent's component
		// is built here, and setup runs it through to resumed.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Drags the pager over half a page to the left and lets go; the frames that follow finish the scroll. */
	public static void swipe(ViewPager pager) {
		pager.beginFakeDrag();
		// A drag of 0.6 of the width passes half a page, so the pager settles on the next page. 60
		// frames of 16ms give about a second of animation time.
		pager.fakeDragBy(-pager.getWidth() * 0.6f);
		pager.endFakeDrag();
		for (int frame = 0; frame < 60; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			pager.computeScroll();
		}
	}

	private static List<String> texts(View view, List<String> into) {
		// Only texts visible on screen are collected, and an empty field contributes its hint.
		if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
			TextView text = (TextView) view;
			CharSequence shown = text.length() > 0 ? text.getText() : text.getHint();
			if (shown != null && shown.length() > 0) {
				into.add(shown.toString());
			}
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts(((ViewGroup) view).getChildAt(i), into);
		}
		return into;
	}

	/** Prints the screen's visible texts once they have not changed for a second. */
	private static void print(Activity screen, String name) throws InterruptedException {
		List<String> shown = null;
		List<String> now = new ArrayList<String>();
		// Stops once two snapshots one second apart are equal. The first snapshot is compared with
		// an empty list, so a blank screen ends after a single wait.
		while (!now.equals(shown)) {
			shown = now;
			Thread.sleep(1000);
			shadowOf(Looper.getMainLooper()).idle();
			now = texts(screen.getWindow().getDecorView(), new ArrayList<String>());
		}
		System.out.println(name + " (" + screen.getClass().getSimpleName() + "): " + now);
	}

	@Test
	public void run() throws Exception {
		Backend.fresh();
		Activity screen = launch();
		ViewPager pager = (ViewPager) screen.findViewById(R.id.guide_pages);
		// Three swipes cover four guide pages; page 4 is the one that opens the welcome screen.
		for (int page = 1; page <= 3; page++) {
			print(screen, "guide page " + page);
			swipe(pager);
		}
		print(screen, "guide page 4");
		screen = next(screen);
		print(screen, "welcome");
		screen = next(screen);
		print(screen, "main");
		View root = screen.getWindow().getDecorView();
		// The decor view must already be laid out with a non-zero size. NATIVE graphics mode makes
		// draw produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/main.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("main screen drawn to target/main.png");
	}
}

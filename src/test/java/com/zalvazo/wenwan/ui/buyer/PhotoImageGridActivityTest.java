/*
 * Writes two small images into the camera folder of Robolectric's external storage and opens the
 * photo grid with a limit of one selection. It checks that a second pick is refused, that tapping
 * a photo opens the zoomable viewer with its path, and that confirming leaves the one picked photo
 * in PhotoSelector. The limit lives in a shared singleton, so the test sets it back to 9 at the
 * end.
 */
package com.zalvazo.wenwan.ui.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;

import uk.co.senab.photoview.PhotoViewAttacher;
import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.ui.state.PhotoSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PhotoImageGridActivityTest {

	@Test
	public void picksUpToTheMaximum() throws Exception {
		File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
		camera.mkdirs();
		for (String name : new String[] { "a.jpg", "b.png" }) {
			try (FileOutputStream out = new FileOutputStream(new File(camera, name))) {
				// Both files hold 4x4 PNG data, whatever their extension.
				Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		PhotoSelector.getInstance().setMaxSelectCount(1);
		PhotoImageGridActivity activity = Robolectric.buildActivity(PhotoImageGridActivity.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.grid_view);
		// Three cells for two photos means one extra cell before them, so grid position 1 is
		// photoEntities index 0, as the path check below confirms.
		Backend.await(() -> grid.getAdapter().getCount() == 3);

		grid.getAdapter().getView(1, null, grid).findViewById(R.id.is_check).performClick();
		CheckBox second = grid.getAdapter().getView(2, null, grid).findViewById(R.id.is_check);
		second.performClick();
		assertEquals("最多只能选择1张图片", ShadowToast.getTextOfLatestToast());
		assertFalse(second.isChecked());

		grid.getAdapter().getView(1, null, grid).findViewById(R.id.photo).performClick();
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(activity.photoEntities.get(0).getPath(), open.getStringExtra("path"));
		PhotoDisplayActivity display = Robolectric.buildActivity(PhotoDisplayActivity.class, open).setup().get();
		// The viewer's image must have a PhotoViewAttacher as its touch listener.
		assertTrue(shadowOf((View) display.findViewById(R.id.photo)).getOnTouchListener() instanceof PhotoViewAttacher);

		activity.beSureImageClick(null);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(1, PhotoSelector.getInstance().getSelectedPhotos().size());
		assertEquals(activity.photoEntities.get(0).getPath(), PhotoSelector.getInstance().getSelectedPhotos().get(0).getPath());
		PhotoSelector.getInstance().setMaxSelectCount(9);
	}
}

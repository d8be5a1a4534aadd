/*
 * Opens the photo pager on three images held by the shared StoryImageManager, starting at the
 * position given in the intent extra. It checks that the counter shows the one-based position over
 * the total as the pager moves.
 */
package com.zalvazo.wenwan.ui.buyer.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.StoryImage;
import com.zalvazo.wenwan.ui.state.StoryImageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PhotoPagerActivityTest {

	@Test
	public void startsAtThePositionAndPages() {
		String upload = "http://www.mall.example:8989/Server/upload/";
		// The pager reads its images from this shared manager, so they are set before the activity
		// is built.
		StoryImageManager.getInstance().setImages(Arrays.asList(new StoryImage(upload + "1.jpg"),
				new StoryImage(upload + "2.jpg"), new StoryImage(upload + "3.jpg")));
		PhotoPagerActivity activity = Robolectric.buildActivity(PhotoPagerActivity.class,
				new Intent().putExtra("position", 1)).setup().get();
		TextView num = (TextView) activity.findViewById(R.id.photo_pager_num);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.photo_pager);
		assertEquals(1, pager.getCurrentItem());
		// Position 1 is zero-based, so the counter shows 2 of 3. Moving to position 2 gives 3/3.
		assertEquals("2/3", num.getText().toString());
		pager.setCurrentItem(2);
		assertEquals("3/3", num.getText().toString());
	}
}

/*
 * Shows one image full screen with pinch zoom through PhotoViewAttacher. The "path" extra is
 * displayed directly into the view through ImageLoaderHelper, and the attacher is made at once.
 * The "url" extra is loaded as a bitmap by the universal image loader, with this activity as
 * listener, and the attacher is made only in onLoadingComplete. openPhoto sets only "path". Failed
 * or cancelled loads leave the view as it is.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.util.ImageLoaderHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class PhotoDisplayActivity extends BaseActivity implements ImageLoadingListener {

	private ImageView photoView;
	private PhotoViewAttacher photoAttacher;
	private String photoPath;


	/**
	 * Starts the screen from any activity with a "path" extra.
	 */
	public static void openPhoto(Activity act, String path) {
		Intent intent = new Intent(act, PhotoDisplayActivity.class);
		intent.putExtra("path", path);
		act.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.photo_display_layout);

		photoView = (ImageView) findViewById(R.id.photo);

		if(getIntent().getStringExtra("path") != null) {

			photoPath = getIntent().getStringExtra("path");

			ImageLoaderHelper.create(3, ImageLoaderHelper.QueueOrder.LIFO).display(photoPath, photoView);
			photoAttacher = new PhotoViewAttacher(photoView);
		}

		if(getIntent().getStringExtra("url") != null) {

			photoPath = getIntent().getStringExtra("url");

			// No attacher exists until the bitmap arrives, so zoom is not available before then.
			ImageLoader.getInstance().loadImage(photoPath, this);
		}
	}
	
	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Wrapping with getResources lets the drawable use the screen's density.
		BitmapDrawable db = new BitmapDrawable(getResources(), loadedImage);
		photoView.setImageDrawable(db);
		photoAttacher = new PhotoViewAttacher(photoView);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The attacher is null when neither extra was given or the url load never completed.
		if (photoAttacher != null) {
			photoAttacher.cleanup();
		}
	}
}

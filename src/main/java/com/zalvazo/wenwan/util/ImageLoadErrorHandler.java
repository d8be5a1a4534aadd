/*
 * Reacts to failed image loads. On an out-of-memory failure it clears the memory and disc caches
 * of the shared ImageLoader instance; every other failure, and every start and completion event,
 * is ignored.
 */
package com.zalvazo.wenwan.util;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageLoadErrorHandler extends SimpleImageLoadingListener {

	final ImageLoader2 owner;
	
	ImageLoadErrorHandler(ImageLoader2 owner) {
		this.owner = owner;
	}
	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// Only OUT_OF_MEMORY triggers any action; the disc cache is cleared along with memory, so
		// later loads fetch their images again.
		switch (failReason.getType()) {
		case OUT_OF_MEMORY:
			ImageLoader.getInstance().clearMemoryCache();
			ImageLoader.getInstance().clearDiscCache();
			break;
		default:
			break;
		}
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

	}

}

/*
 * Runs on a pool thread: it decodes one URL's bitmap at the view's size, caches it and posts the
 * result to the loader's UI handler.
 */
package com.zalvazo.wenwan.util;

import android.graphics.Bitmap;
import android.os.Message;
import android.widget.ImageView;

class BitmapLoadTask implements Runnable {
  final ImageLoaderHelper loader;
  private final ImageView imageView;
  private final String url;

  BitmapLoadTask(ImageLoaderHelper loader, ImageView imageView, String url) {
    this.loader = loader;
    this.imageView = imageView;
    this.url = url;
  }

  @Override
  public void run() {
    Bitmap bitmap;
    ImageLoaderHelper.Size realImageSize = loader.getImageViewSize(imageView);
    int width = realImageSize.width;
    int height = realImageSize.height;
    bitmap = loader.decodeSampledBitmap(url, width, height);
    loader.addBitmapToLruCache(url, bitmap);
    ImageLoaderHelper.LoadResult result = loader.new LoadResult();
    // The bitmap is read back from the cache rather than taken from the local variable, so the
    // result is whatever the cache holds for this URL at that moment.
    result.bitmap = loader.getBitmapFromLruCache(url);
    result.imageView = imageView;
    result.url = url;
    Message msg = Message.obtain();
    msg.obj = result;
    loader.uiHandler.sendMessage(msg);
    // The permit is released last, after the result is posted. TaskHandler blocks acquiring this
    // permit after each submission, so the release lets it move on.
    loader.threadPoolSemaphore.release();
  }
}

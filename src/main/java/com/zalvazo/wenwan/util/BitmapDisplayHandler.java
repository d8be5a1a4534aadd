/*
 * Shows a loaded bitmap in its ImageView on the thread whose Looper this Handler belongs to, but
 * only if the view still expects that URL.
 */
package com.zalvazo.wenwan.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class BitmapDisplayHandler extends Handler {
  final ImageLoaderHelper loader;
  
  BitmapDisplayHandler(ImageLoaderHelper loader) {
    this.loader = loader;
  }

  @Override
  public void handleMessage(Message msg) {
    ImageLoaderHelper.LoadResult result = (ImageLoaderHelper.LoadResult) msg.obj;
    ImageView imageView = result.imageView;
    Bitmap bitmap = result.bitmap;
    String url = result.url;
    // The view's tag must be non-null. The bitmap is set only when the tag's string equals the URL
    // it was loaded for, so a view whose tag has since changed keeps its current image.
    String tag = imageView.getTag().toString();
    if (tag.equals(url)) {
      imageView.setImageBitmap(bitmap);
    }
  }

  
}

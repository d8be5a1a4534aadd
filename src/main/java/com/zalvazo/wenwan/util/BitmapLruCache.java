/*
 * Bounds an in-memory bitmap cache by byte count rather than by entry count.
 */
package com.zalvazo.wenwan.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {
  final ImageLoaderHelper loader;
  
  BitmapLruCache(ImageLoaderHelper loader, int maxSize) {
    super(maxSize);
    this.loader = loader;
  }

  @Override
  protected int sizeOf(String key, Bitmap value) {
    return sizeOfBitmap(key, value);
  }

  protected int sizeOfBitmap(String key, Bitmap value) {
    // Row bytes times height is the pixel memory. A 100 by 100 ARGB_8888 bitmap counts 400 × 100 =
    // 40,000 toward maxSize, which is therefore in bytes.
    return value.getRowBytes() * value.getHeight();
  }
}

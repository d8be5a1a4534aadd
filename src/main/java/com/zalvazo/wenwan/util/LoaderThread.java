/*
 * Starts a background thread with its own Looper and publishes a TaskHandler bound to it in the
 * loader.
 */
package com.zalvazo.wenwan.util;

import android.os.Looper;

class LoaderThread extends Thread {
  final ImageLoaderHelper loader;
  
  LoaderThread(ImageLoaderHelper loader) {
    this.loader = loader;
  }

  @Override
  public void run() {
    Looper.prepare();
    // The handler is created after Looper.prepare so it attaches to this thread. The semaphore is
    // released only after poolThreadHandler is assigned, so a thread waiting on it never sees the
    // field unset.
    loader.poolThreadHandler = new TaskHandler(this);
    loader.poolThreadHandlerSemaphore.release();
    Looper.loop();
  }
}

/*
 * For each message, pulls one task from the loader and submits it to the pool. It then blocks the
 * loader thread on threadPoolSemaphore, which BitmapLoadTask releases when a load finishes, pacing
 * submissions to completed loads.
 */
package com.zalvazo.wenwan.util;

import android.os.Handler;
import android.os.Message;

class TaskHandler extends Handler {
  final LoaderThread thread;
  
  TaskHandler(LoaderThread thread) {
    this.thread = thread;
  }

  @Override
  public void handleMessage(Message msg) {
    thread.loader.threadPool.execute(thread.loader.getTask());
    try {
      thread.loader.threadPoolSemaphore.acquire();
    }
    catch (InterruptedException e) {}
  }
  
}

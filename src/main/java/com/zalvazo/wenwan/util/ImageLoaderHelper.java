/*
 * Singleton that shows local image files in ImageViews. display records the path on the view and
 * sends a cache hit straight to uiHandler; a miss is queued as a BitmapLoadTask and the loader
 * thread is woken through poolThreadHandler. getTask takes tasks from the queue in FIFO or LIFO
 * order. The pool, semaphores, sizing, decoding and cache methods are package-visible for the
 * helper classes built in the constructor.
 */
package com.zalvazo.wenwan.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

/**
 * 本地图片加载：LruCache缓存 + 后台线程轮询任务队列 + 线程池解码
 */
public class ImageLoaderHelper {

	public enum QueueOrder { FIFO, LIFO }

	public class Size {
		int width;
		int height;
	}

	public class LoadResult {
		Bitmap bitmap;
		ImageView imageView;
		String url;
	}

	private static ImageLoaderHelper instance;

	private final BitmapLruCache lruCache;
	private final LinkedList<Runnable> tasks = new LinkedList<Runnable>();
	private final QueueOrder order;
	ExecutorService threadPool;
	Semaphore threadPoolSemaphore;
	Handler poolThreadHandler;
	Semaphore poolThreadHandlerSemaphore = new Semaphore(0);
	Handler uiHandler;

	private ImageLoaderHelper(int threadCount, QueueOrder order) {
		this.order = order;
		// The cache gets a budget of one eighth of the VM's maximum heap.
		lruCache = new BitmapLruCache(this, (int) (Runtime.getRuntime().maxMemory() / 8));
		threadPool = Executors.newFixedThreadPool(threadCount);
		// One permit per pool thread.
		threadPoolSemaphore = new Semaphore(threadCount);
		uiHandler = new BitmapDisplayHandler(this);
		new LoaderThread(this).start();
	}

	/**
	 * Only the first call builds the instance; later thread counts and orders are ignored.
	 */
	public static synchronized ImageLoaderHelper create(int threadCount, QueueOrder order) {
		if (instance == null) {
			instance = new ImageLoaderHelper(threadCount, order);
		}
		return instance;
	}

	public void display(String path, ImageView imageView) {
		imageView.setTag(path);
		Bitmap bitmap = getBitmapFromLruCache(path);
		if (bitmap != null) {
			LoadResult result = new LoadResult();
			result.bitmap = bitmap;
			result.imageView = imageView;
			result.url = path;
			// Even a cache hit is shown through the handler with message 0 rather than set here
			// directly.
			uiHandler.sendMessage(uiHandler.obtainMessage(0, result));
			return;
		}
		synchronized (this) {
			tasks.add(new BitmapLoadTask(this, imageView, path));
		}
		try {
			// poolThreadHandler is set by the loader thread. The semaphore starts with no permits,
			// so this blocks until one is released; releasing it at once leaves the permit for
			// later callers.
			if (poolThreadHandler == null) {
				poolThreadHandlerSemaphore.acquire();
				poolThreadHandlerSemaphore.release();
			}
		} catch (InterruptedException e) {
			// If interrupted, the task stays queued but no wake-up message is sent.
			return;
		}
		poolThreadHandler.sendEmptyMessage(0);
	}

	synchronized Runnable getTask() {
		// LIFO serves the newest request first.
		return order == QueueOrder.FIFO ? tasks.removeFirst() : tasks.removeLast();
	}

	Size getImageViewSize(ImageView imageView) {
		DisplayMetrics metrics = imageView.getContext().getResources().getDisplayMetrics();
		ViewGroup.LayoutParams params = imageView.getLayoutParams();
		Size size = new Size();
		// Falls back from the measured width to the layout width, then to the screen width; height
		// does the same.
		size.width = imageView.getWidth() > 0 ? imageView.getWidth() : params != null && params.width > 0 ? params.width : metrics.widthPixels;
		size.height = imageView.getHeight() > 0 ? imageView.getHeight() : params != null && params.height > 0 ? params.height : metrics.heightPixels;
		return size;
	}

	Bitmap decodeSampledBitmap(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Picks the largest power of two that keeps both sides at or above the target. A 4000×3000
		// file for a 1000×1000 view: halving gives 2000×1500, which fits, so sample becomes 2;
		// quartering gives 750 height, too small, so it decodes at 2000×1500.
		while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	void addBitmapToLruCache(String path, Bitmap bitmap) {
		// A null bitmap is skipped, and the first bitmap cached for a path is kept.
		if (bitmap != null && getBitmapFromLruCache(path) == null) {
			lruCache.put(path, bitmap);
		}
	}

	Bitmap getBitmapFromLruCache(String path) {
		return lruCache.get(path);
	}
}

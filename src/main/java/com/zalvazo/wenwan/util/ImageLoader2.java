/*
 * Wraps the Universal Image Loader singleton in four display presets, each using one resource as
 * the stub, empty-URI and failure image. displayImage and displayLocalImage scale exactly, decode
 * as RGB_565 and fade in over 300 ms. showImage uses integer subsampling with no fade. display
 * rounds the corners and fades an image in only the first time its URL finishes loading, using a
 * static list shared across calls. Callers reach the wrapper through the lazily created
 * getInstance.
 */
package com.zalvazo.wenwan.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ImageLoader2 {
	private static ImageLoader2 instance = null;
	/**
	 * The method is synchronized so that concurrent first calls still create only one instance.
	 */
	public synchronized static ImageLoader2 getInstance(){
		if(instance == null){
			instance = new ImageLoader2();
		}
		return instance;
	}
	
	
	/**
	 * 
	 * @param url
	 * @param img
	 * @param emptyResId 资源型图片
	 */
	public void displayImage(String url , ImageView img, int emptyResId) {
		// resetViewBeforeLoading clears the view before each load, so a reused view does not
		// briefly show its previous image; only disc caching is requested here.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(emptyResId)
				.showImageForEmptyUri(emptyResId)
				.showImageOnFail(emptyResId)
				.resetViewBeforeLoading(true)
				.cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(300))
				.build();
		ImageLoader.getInstance().displayImage(
				url,
				img,
				options,
				new ImageLoadErrorListener(this));
	}

	/**
	 * 
	 * @param url
	 * @param img
	 * @param emptyResId
	 */
	public void showImage(String url , ImageView img, int emptyResId) {
		// IN_SAMPLE_INT decodes at an integer subsampling factor instead of the exact view size,
		// and with no displayer set the image appears without a fade.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(emptyResId)
				.showImageForEmptyUri(emptyResId)
				.showImageOnFail(emptyResId)
				.cacheOnDisc(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		ImageLoader.getInstance().displayImage(
				url,
				img,
				options,
				new ImageLoadErrorHandler(this));
	}

	/**
	 * 
	 * @param url
	 * @param img
	 * @param defaultResId  	本地图片
	 * @param pixels		圆角半径
	 */
	public void display(String url , ImageView img,
			int defaultResId, int pixels) {
		
		// A new listener is created per call; it holds no state, because the record of faded URLs
		// is the static list.
		ImageLoadListener imageLoadListener = new ImageLoadListener();
		// Memory and disc caching are both enabled. Corners are rounded with a radius of pixels,
		// and the listener adds the fade after loading completes.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(defaultResId)
				.showImageForEmptyUri(defaultResId)
				.showImageOnFail(defaultResId)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.displayer(new RoundedBitmapDisplayer(pixels))
				.build();
		ImageLoader.getInstance().displayImage(
				url,
				img,
				options,
				imageLoadListener);
	}
	
	private static class ImageLoadListener extends SimpleImageLoadingListener {

		@Override
		public void onLoadingComplete(String url, View view, Bitmap bmp) {
			fadeInIfNew(url, view, bmp);
		}
	}
	
	// 已经淡入显示过的图片地址
	private static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());
	
	/**
	 * Only the first completed load of each URL animates; later loads of the same URL, such as
	 * from cache, appear without animation. A null bitmap adds nothing to the list.
	 */
	private static void fadeInIfNew(String url ,View view ,Bitmap bitmap) {
		if (bitmap != null) {
			// The cast holds because display, the only caller through its listener, passes an
			// ImageView.
			ImageView curImageView = (ImageView) view;
			boolean firstDisplay = !displayedImages.contains(url);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(curImageView, 500);
				displayedImages.add(url);
			}
		}
	}
	
	
	/**
	 * 显示本地文件图片
	 * @param path
	 * @param img
	 * @param emptyResId
	 */
	public void displayLocalImage(String path , ImageView img, int emptyResId) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(emptyResId)
				.showImageForEmptyUri(emptyResId)
				.showImageOnFail(emptyResId)
				.resetViewBeforeLoading(true)
				.cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(300))
				.build();

		ImageLoader.getInstance().displayImage("file://" + path,img,options);
	}
	
}

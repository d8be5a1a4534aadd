/*
 * Handles image-loader callbacks for one photo page, and only a finished load does any work. The
 * bitmap is wrapped in a BitmapDrawable using the app's resources and set on the holder's
 * ImageView. A PhotoViewAttacher is then attached so the image can be zoomed. The started, failed
 * and cancelled callbacks are empty, so on failure the view keeps whatever its layout gave it.
 */
package com.zalvazo.wenwan.ui.buyer.setting.business;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.zalvazo.wenwan.util.AppSession;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class PhotoLoadListener implements ImageLoadingListener {
    final PhotoPageAdapter adapter;
    private final PhotoPageAdapter.PhotoViewHolder holder;

    PhotoLoadListener(PhotoPageAdapter adapter, PhotoPageAdapter.PhotoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingStarted(String s, View view) {

    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        BitmapDrawable drawable = new BitmapDrawable(AppSession.getContext().getResources(), bitmap);
        holder.imageView.setImageDrawable(drawable);

        // Attached only after the drawable is set, so the attacher works on the loaded image.
        new uk.co.senab.photoview.PhotoViewAttacher(holder.imageView);
    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}

/*
 * Stores a delivered photo list in photoEntities and passes that same list reference to
 * photoAdapter.setData.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.PhotoEntity;

import java.util.List;

/**
 * Receives the loaded photo list and updates the adapter.
 */
class PhotoListHandler extends Handler {

    final PhotoImageGridActivity activity;

    PhotoListHandler(PhotoImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what == 1 is handled; msg.obj must be a List of PhotoEntity, because the unchecked
        // cast is not checked until elements are read.
        if (msg.what == 1) {
            activity.photoEntities = (List<PhotoEntity>) msg.obj;
            activity.photoAdapter.setData(activity.photoEntities);
        }
    }
}

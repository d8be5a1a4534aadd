/*
 * Scans the public DCIM directory through the activity's collectImages. It posts the result,
 * last-collected first, as a what-1 message to the activity's handler, which handles it on that
 * handler's thread.
 */
package com.zalvazo.wenwan.ui.buyer;

import com.zalvazo.wenwan.entity.PhotoEntity;
import com.zalvazo.wenwan.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects photos and sends them, in reverse order, to the activity's handler.
 */
class PhotoLoadRunnable implements Runnable {

    final PhotoImageGridActivity activity;

    PhotoLoadRunnable(PhotoImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<PhotoEntity> src = new ArrayList<PhotoEntity>();
        List<PhotoEntity> dest = new ArrayList<PhotoEntity>();
        activity.collectImages(CommonUtils.getPublicDcimDirectory(), src);

        // Reverse the collected order
        for (int i = src.size() - 1; i >= 0; i--) {
            // For example, a collected list [a, b, c] is sent as [c, b, a]; an empty scan still
            // sends an empty list.
            dest.add(src.get(i));
        }

        activity.handler.sendMessage(activity.handler.obtainMessage(1, dest));
    }
}

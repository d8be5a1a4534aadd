/*
 * Shows a short toast from a thread that may not have a Looper.
 */
package com.zalvazo.wenwan.recevice;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

class ToastRunnable implements Runnable {

    private final Context context;
    private final String message;

    ToastRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        // Toast needs a Looper on this thread; loop then blocks here while it handles the toast's
        // messages.
        Looper.prepare();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        Looper.loop();
    }
}

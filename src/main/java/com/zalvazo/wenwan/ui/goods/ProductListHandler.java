/*
 * Translates message codes into UI actions on its ProductListActivity, so work running elsewhere
 * can drive the screen by sending codes to this handler; codes it does not list are dropped.
 */
package com.zalvazo.wenwan.ui.goods;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

/**
 * ProductListActivity的消息处理器.
 * 
 *
 */
class ProductListHandler extends Handler {
    
    /** activity对象. */
    final ProductListActivity activity;
    
    /**
     * Instantiates a new product list handler.
     *
     * @param activity the activity
     */
    ProductListHandler(final ProductListActivity activity) {
        super();
        this.activity = activity;
    }
    
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            activity.progressDialog.show();
            break;
        case 1:
            // The showing check lets code 1 arrive more than once, or before any code 0, without
            // cancelling a dialog that is not up.
            if (activity.progressDialog.isDialogShowing()) {
                activity.progressDialog.cancel();
            }
            break;
        case 4:
            Toast.makeText(AppSession.getContext(), R.string.network_connection_exception, Toast.LENGTH_SHORT).show();
            break;
            
        // Codes 61 and 62 take the same path, so the activity cannot tell them apart from here.
        case 61:
            activity.onDataLoaded();
            break;
        case 62:
            activity.onDataLoaded();
            break;
        default:
            break;
        }
    }
    


}

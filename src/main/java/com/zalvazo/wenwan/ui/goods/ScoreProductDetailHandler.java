/*
 * Maps message codes to actions on its ScoreProductDetailActivity: 0, 1 and 4 handle the progress
 * dialog and the network-error toast, 66 shows placeholder images, 67 shows the detail and 252
 * opens the photo pager.
 */
package com.zalvazo.wenwan.ui.goods;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

/**
 * ScoreProductDetailActivity的消息处理器.
 * 
 *
 */
class ScoreProductDetailHandler extends Handler {
    
    final ScoreProductDetailActivity activity;
    
    ScoreProductDetailHandler(final ScoreProductDetailActivity activity) {
        super();
        this.activity = activity;
    }
    
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            activity.progressDialog.show();
            break;
        case 1:
            if (activity.progressDialog.isDialogShowing()) {
                activity.progressDialog.cancel();
            }
            break;
        case 4:
            Toast.makeText(AppSession.getContext(), R.string.network_connection_exception, Toast.LENGTH_SHORT).show();
            break;
            
        case 66:
            activity.showPlaceholderImages();
            break;
            
        case 67:
            activity.showDetail();
            break;
            
        case 252:
            // Code 252 must carry a boxed Integer in obj; any other object type throws
            // ClassCastException, and a null obj throws NullPointerException on unboxing.
            activity.openPhotoPager((Integer) msg.obj);
            break;
        default:
            break;
        }
    }
    


}

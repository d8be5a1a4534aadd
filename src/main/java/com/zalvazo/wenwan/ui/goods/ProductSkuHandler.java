/*
 * Maps message codes to actions on its ProductSkuActivity: codes 0, 1 and 4 drive the progress
 * dialog and the network-error toast, 94 closes the screen with a result, and 207 starts an
 * exchange by score.
 */
package com.zalvazo.wenwan.ui.goods;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

/**
 * ProductSkuActivity的消息处理器.
 * 
 *
 */
class ProductSkuHandler extends Handler {
    
    final ProductSkuActivity activity;
    
    ProductSkuHandler(final ProductSkuActivity activity) {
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
            
        case 94:
            // The activity's current intent is handed back as the result data, so whatever extras
            // it carries at this point reach the caller together with RESULT_OK.
            activity.setResult(Activity.RESULT_OK, activity.getIntent());
            activity.finish();
            break;
            
        case 207:
            activity.exchangeByScore();
            break;
            
        default:
            break;
        }
    }
    


}

/*
 * Applies messages posted to this Handler to AddressListActivity. Codes 0 and 1 show and hide the
 * shared progress dialog, and 4 shows a network error toast. Every other known code calls one
 * activity method, passing msg.obj as an Address where that method takes one. Unknown codes are
 * ignored.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.Address;
import com.zalvazo.wenwan.util.AppSession;

class AddressListHandler extends Handler {
    final AddressListActivity activity;

    AddressListHandler(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes 109, 112, 113 and 114 require msg.obj to be an Address or null; any other object
        // makes the cast throw ClassCastException inside handleMessage.
        switch (msg.what) {
            case 0:
                activity.progressDialog.show();
                break;
            case 1:
                // Cancel runs only when the dialog reports it is showing, so a hide code with no
                // open dialog does nothing.
                if (activity.progressDialog.isDialogShowing()) {
                    activity.progressDialog.cancel();
                }
                break;
            case 4:
                Toast.makeText(AppSession.getContext(), R.string.network_connection_exception, Toast.LENGTH_SHORT).show();
                break;
            case 103:
                activity.clearAndReloadAddresses();
                break;
            case 101:
                activity.refreshAddresses();
                break;
            case 109:
                activity.setDefaultAddress((Address) msg.obj);
                break;
            case 112:
                activity.editAddress((Address) msg.obj);
                break;
            case 113:
                activity.confirmDeleteAddress((Address) msg.obj);
                break;
            case 105:
                activity.deleteSelectedAddress();
                break;
            case 114:
                activity.selectAddress((Address) msg.obj);
                break;
            default:
                break;
        }
    }
}

/*
 * Dialog button listener that dismisses the dialog it was clicked in, whichever button was
 * pressed.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.content.DialogInterface;

class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
    DismissDialogListener(AddressListActivity activity) {
        this.activity = activity;
    }

    final AddressListActivity activity;

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

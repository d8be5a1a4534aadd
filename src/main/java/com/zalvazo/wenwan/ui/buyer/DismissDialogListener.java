package com.zalvazo.wenwan.ui.buyer;

import android.content.DialogInterface;

class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
    DismissDialogListener(AddressListActivity paramAddressListActivity) {
        activity = paramAddressListActivity;
    }

    final AddressListActivity activity;

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
    }
}

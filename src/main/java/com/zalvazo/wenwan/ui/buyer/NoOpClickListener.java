package com.zalvazo.wenwan.ui.buyer;

import android.content.DialogInterface;

class NoOpClickListener implements android.content.DialogInterface.OnClickListener {
    NoOpClickListener(SettingBuyerActivity paramSettingBuyerActivity) {
        activity = paramSettingBuyerActivity;
    }

    final SettingBuyerActivity activity;

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    }
}

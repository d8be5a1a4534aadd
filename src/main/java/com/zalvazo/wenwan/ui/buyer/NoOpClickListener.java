/*
 * Dialog button listener whose onClick runs no code, for a button that needs no action of its own.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.content.DialogInterface;

class NoOpClickListener implements android.content.DialogInterface.OnClickListener {
    NoOpClickListener(SettingBuyerActivity activity) {
        this.activity = activity;
    }

    final SettingBuyerActivity activity;

    public void onClick(DialogInterface dialog, int which) {
    }
}

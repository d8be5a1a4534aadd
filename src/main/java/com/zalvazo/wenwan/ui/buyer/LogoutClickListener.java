/*
 * On a dialog click, logs the account out through the settings activity, opens the login screen
 * and then finishes the settings screen.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.content.DialogInterface;
import android.content.Intent;

import com.zalvazo.wenwan.ui.login.LoginActivity;

class LogoutClickListener implements android.content.DialogInterface.OnClickListener {
    LogoutClickListener(SettingBuyerActivity activity) {
        this.activity = activity;
    }

    final SettingBuyerActivity activity;

    public void onClick(DialogInterface dialog, int which) {
        activity.logoutAccount();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        // Finishing after starting the login screen takes the settings screen off the back stack.
        activity.finish();
    }
}

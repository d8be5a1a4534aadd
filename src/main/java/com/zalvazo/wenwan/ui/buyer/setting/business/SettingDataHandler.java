/*
 * Receives service replies for SettingDataManager and reports them to the caller's Handler. Every
 * reply first posts 1 to that Handler. The reply is then routed by the code that was passed with
 * the request: 199, 201 and 319 pass the payload to the matching manager callback, and 4 is passed
 * on to the caller as 4. Any other code produces only the 1.
 */
package com.zalvazo.wenwan.ui.buyer.setting.business;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.AboutData;
import com.zalvazo.wenwan.entity.data.HelpListData;
import com.zalvazo.wenwan.entity.data.UserLevelData;

class SettingDataHandler extends Handler {
    final SettingDataManager manager;

    SettingDataHandler(SettingDataManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message message) {
        // any reply ends the pending request
        manager.handler.sendMessage(manager.handler.obtainMessage(1));

        // Each cast expects the service to put the data type that matches the code in obj; a
        // different type throws ClassCastException.
        switch (message.what) {
            case 199:
                manager.onUserLevelsLoaded((UserLevelData) message.obj);
                break;
            case 201:
                manager.onHelpItemsLoaded((HelpListData) message.obj);
                break;
            case 319:
                manager.onAboutLoaded((AboutData) message.obj);
                break;
            case 4:
                manager.handler.sendMessage(manager.handler.obtainMessage(4));
                break;
        }
        super.handleMessage(message);
    }
}

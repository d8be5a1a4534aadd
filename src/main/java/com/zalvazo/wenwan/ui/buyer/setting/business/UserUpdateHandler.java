/*
 * Routes replies for UserInfoUpdater. Every reply first posts 1 to the owner's Handler. Code 229
 * then passes the payload, cast to BaseData, to handleResult, and code 4 is passed on as 4. Any
 * other code produces only the 1.
 */
package com.zalvazo.wenwan.ui.buyer.setting.business;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.BaseData;

class UserUpdateHandler extends Handler {
    final UserInfoUpdater owner;

    UserUpdateHandler(UserInfoUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        // any reply ends the pending request
        owner.handler.sendMessage(owner.handler.obtainMessage(1));

        switch (message.what) {
            case 229:
                owner.handleResult((BaseData) message.obj);
                break;
            case 4:
                owner.handler.sendMessage(owner.handler.obtainMessage(4));
                break;
        }
        super.handleMessage(message);
    }
}

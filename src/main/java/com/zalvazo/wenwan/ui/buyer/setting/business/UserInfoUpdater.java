/*
 * Sends profile updates through UserAccountService and reports the outcome to a Handler set by the
 * caller. updateUserMessage posts 0, puts the session user id on the query and sends the query
 * with code 229. UserUpdateHandler passes the reply to handleResult, which posts 230 on success or
 * shows the server's info text in a short Toast on failure.
 */
package com.zalvazo.wenwan.ui.buyer.setting.business;

import android.os.Handler;
import android.widget.Toast;

import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.query.user.UpdateUserMessageQuery;
import com.zalvazo.wenwan.service.api.UserAccountService;
import com.zalvazo.wenwan.service.api.UserServiceImpl;
import com.zalvazo.wenwan.ui.state.UserSession;

public class UserInfoUpdater {
    private static UserInfoUpdater instance;
    private static UserAccountService service;
    Handler handler;

    private Handler updateHandler = new UserUpdateHandler(this);

    public static UserInfoUpdater getInstance() {
        if (instance == null) {
            instance = new UserInfoUpdater();
            service = new UserServiceImpl();
        }
        return instance;
    }

    public UserInfoUpdater setHandler(Handler handler) {
        this.handler = handler;
        return instance;
    }

    public void updateUserMessage(UpdateUserMessageQuery query) {
        // notify the caller that a request has started
        handler.sendMessage(handler.obtainMessage(0));

        // Overwrites any user id already on the query with the logged-in id from UserSession.
        query.setUserId(UserSession.getInstance().getUserId());
        service.updateUserMessage(updateHandler, 229, query);
    }

    void handleResult(BaseData result) {
        // A null result shows nothing and posts nothing beyond the 1 already sent by
        // UserUpdateHandler.
        if(result != null) {
            // A failure reaches the caller only through the Toast and the earlier 1; no failure
            // code is posted.
            if(!result.isFlag()) {
                Toast.makeText(AppSession.getContext(), result.getInfo(), Toast.LENGTH_SHORT).show();
            } else {
                handler.sendMessage(handler.obtainMessage(230));
            }
        }
    }
}

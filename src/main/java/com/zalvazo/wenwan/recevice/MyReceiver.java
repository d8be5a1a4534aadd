/*
 * Handles JPush broadcasts by logging each action and opening a detail page when the user taps a
 * notification. The extras JSON is parsed into a MessageValue for every broadcast, before the
 * action is checked, but only the notification-opened branch uses the result. That branch hands
 * the payload over through a shared holder before it starts HtmlDetailActivity.
 */
package com.zalvazo.wenwan.recevice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.zalvazo.wenwan.entity.MessageValue;
import com.zalvazo.wenwan.ui.HtmlDetailActivity;
import com.zalvazo.wenwan.util.GsonUtils;

/**
 * Jpush推送自定义广播.
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String LOG_TAG = "MyReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d(LOG_TAG, "extra_extra :  " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        
        Gson gson = GsonUtils.getGson();
        // Gson's fromJson returns null for a null string, so messageValue is null when the
        // broadcast carries no extra JSON.
        MessageValue messageValue =  gson.fromJson(bundle.getString(JPushInterface.EXTRA_EXTRA), new MessageTypeToken(this).getType());
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Log.d(LOG_TAG, "接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_UNREGISTER.equals(intent.getAction())) {
            Log.d(LOG_TAG, "接收UnRegistration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(LOG_TAG, "接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            handleCustomMessage(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(LOG_TAG, "接收到推送下来的通知");
            // Bundle.getInt gives 0 when this extra is absent.
            int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(LOG_TAG, "接收到推送下来的通知的ID: " + notificationId);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(LOG_TAG, "用户点击打开了通知");
            // The holder is set before the activity starts, so the payload is already stored when
            // the activity opens. The stored value may be null if the notification had no extras.
            PushMessageHolder.getInstance().setMessageValue(messageValue);
            
            // 打开自定义的Activity
            Intent detailIntent = new Intent(context, HtmlDetailActivity.class);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-activity context such as the one a receiver gets.
            detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(detailIntent);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(LOG_TAG, "用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
            
        } else {
            Log.d(LOG_TAG, ""
            		+ "Unhandled intent - " + intent.getAction());
        }
    }

    private void handleCustomMessage(Context context, Bundle bundle) {
    }

}

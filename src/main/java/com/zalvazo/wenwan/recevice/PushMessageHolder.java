/*
 * Holds one MessageValue for push messages behind a lazily created singleton.
 */
package com.zalvazo.wenwan.recevice;

import com.zalvazo.wenwan.entity.MessageValue;

public class PushMessageHolder {

    private static PushMessageHolder instance;
    
    private static MessageValue messageValue;

    public static PushMessageHolder getInstance() {
        if (instance == null) {
            instance = new PushMessageHolder();
            // The value is static, so setMessageValue on any instance replaces it for every
            // reader; it is first created together with the instance.
            messageValue = new MessageValue();
        }
        return instance;
    }

    public MessageValue getMessageValue() {
        return messageValue;
    }

    public void setMessageValue(MessageValue messageValue) {
        PushMessageHolder.messageValue = messageValue;
    }
}

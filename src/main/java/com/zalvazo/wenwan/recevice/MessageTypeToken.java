/*
 * Gson type token naming MessageValue as the parse target; holds the receiver that built it.
 */
package com.zalvazo.wenwan.recevice;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.MessageValue;

class MessageTypeToken extends TypeToken<MessageValue> {

	final com.zalvazo.wenwan.recevice.MyReceiver receiver;

	MessageTypeToken(com.zalvazo.wenwan.recevice.MyReceiver receiver) {
		super();
		this.receiver = receiver;
	}
}

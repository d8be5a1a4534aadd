/*
 * Relays each incoming message to its NoticeManager owner, passing the NoticeData payload on for
 * codes 33 and 34 and forwarding code 4.
 */
package com.zalvazo.wenwan.ui.business;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.NoticeData;

class NoticeHandler extends Handler {
	
	final NoticeManager owner;
	
	NoticeHandler(NoticeManager owner) {
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		// This runs before the switch, so message 1 reaches the owner for every code, including
		// unmatched ones.
		owner.handler.sendMessage(owner.handler.obtainMessage(1));
		
		switch(msg.what) {
		
			case 33:
			case 34:
				owner.handleNoticeData((NoticeData) msg.obj);
				break;
				
			case 4:
				owner.handler.sendMessage(owner.handler.obtainMessage(4));
				break;
		}
		super.handleMessage(msg);
	}
}

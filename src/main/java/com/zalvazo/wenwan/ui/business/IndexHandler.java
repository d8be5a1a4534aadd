/*
 * Receives replies to the index request and relays them to the loader's handler. Every message
 * first sends code 1 there. Code 4 is then forwarded as 4, and code 25 passes its IndexData to
 * IndexLoader.handleData.
 */
package com.zalvazo.wenwan.ui.business;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.IndexData;

class IndexHandler extends Handler {

	final IndexLoader loader;

	IndexHandler(IndexLoader loader) {
		this.loader = loader;
	}

	@Override
	public void handleMessage(Message msg) {

		// 收到任何响应都通知请求结束
		loader.handler.sendMessage(loader.handler
				.obtainMessage(1));

		switch (msg.what) {

		case 4:
			loader.handler.sendMessage(loader.handler
					.obtainMessage(4));
			break;
		case 25:
			// The cast assumes that a code 25 message carries an IndexData, or null, in obj.
			// IndexLoader.loadIndex asks for this code.
			loader.handleData((IndexData) msg.obj);
			break;
		default:
			break;
		}

		super.handleMessage(msg);
	}

}

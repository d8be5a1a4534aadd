/*
 * Relays service replies for OpinionPresenter to the presenter's outward handler. Every message
 * first sends 1 there; code 4 is then forwarded as 4, and 186 passes its BaseData to
 * onOpinionResult.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.os.Handler;

import com.zalvazo.wenwan.entity.data.BaseData;

class OpinionHandler extends Handler {
	
	final OpinionPresenter presenter;
	
	OpinionHandler(OpinionPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void handleMessage(android.os.Message msg) {
		presenter.handler.sendMessage(presenter.handler.obtainMessage(1));
		switch (msg.what) {
		case 4:
			presenter.handler.sendMessage(presenter.handler.obtainMessage(4));
			break;
		case 186:
			presenter.onOpinionResult((BaseData)msg.obj);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}

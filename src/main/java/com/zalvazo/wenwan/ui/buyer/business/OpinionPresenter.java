/*
 * Sends user feedback text to a MiscService and reports through a caller-set handler. Callers take
 * the shared instance, call setHandler, then submitOpinion, which sends 0 to that handler and
 * passes the request to the service with the inner OpinionHandler and code 186.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.os.Handler;
import android.widget.Toast;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.query.user.OpinionBackQuery;
import com.zalvazo.wenwan.service.api.MiscService;
import com.zalvazo.wenwan.service.api.SystemApiImpl;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.util.AppSession;

public class OpinionPresenter {

	private static OpinionPresenter INSTANCE;
	private static MiscService service;
	Handler handler;
	
	public static OpinionPresenter getInstance() {
		if(INSTANCE == null){
			INSTANCE = new OpinionPresenter();
			service = new SystemApiImpl();
		}
		return INSTANCE;
	}
	
	public OpinionPresenter setHandler(Handler handler) {
		this.handler = handler;
		return INSTANCE;
	}
	
	public void submitOpinion(String content){
		handler.sendMessage(handler.obtainMessage(0));
		String uid = UserSession.getInstance().getUserId();
		service.submitOpinion(innerHandler,186,
				new OpinionBackQuery(uid, content));
	}
	
	/**
	 * A reply with its flag set sends 187 to the outward handler; otherwise its info text is shown
	 * as a toast, and a null reply does nothing.
	 */
	protected void onOpinionResult(BaseData data) {
		if(data != null){
			if(data.isFlag()){
				handler.sendMessage(handler.obtainMessage(187));
			}else{
				Toast.makeText(AppSession.getContext(), data.getInfo(), Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	private Handler innerHandler = new OpinionHandler(this);
}

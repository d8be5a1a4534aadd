/*
 * Lazily created singleton that asks MiscService for info and reports back through a handler the
 * caller supplies. requestInfo posts what 0 to the caller, then calls loadMisc with the internal
 * InfoHandler and code 188. InfoHandler routes the reply to onInfoResult, which stores the text
 * and posts what 189 for getInfo readers. setHandler must be called before requestInfo, since both
 * use the caller handler.
 */
package com.zalvazo.wenwan.ui.login.manager;

import android.os.Handler;
import android.widget.Toast;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.query.BaseQuery;
import com.zalvazo.wenwan.service.api.MiscService;
import com.zalvazo.wenwan.service.api.SystemApiImpl;
import com.zalvazo.wenwan.util.AppSession;

public class InfoRequest {
	/**
	 * 单例对象引用
	 */
	private static InfoRequest instance;
	/**
	 * System服务
	 */
	private static MiscService service;
	/**
	 * Handler对象
	 */
	Handler handler;
	/**
	 * 数据
	 */
	private String info;

	/**
	 * 服务请求回调handler
	 */
	private Handler internalHandler = new InfoHandler(this);

	/**
	 * 静态获取单例对象方法
	 */
	public static InfoRequest getInstance() {
		// The instance and the static service are created together, on the first call only.
		if (instance == null) {
			instance = new InfoRequest();
			service = new SystemApiImpl();
		}
		return instance;
	}
	
	/**
	 * 设置Handler对象
	 * 
	 * @param handler
	 *            Handler对象
	 */
	public InfoRequest setHandler(Handler handler) {
		this.handler = handler;
		
		return instance;
	}

	/**
	 * 请求获取信息
	 */
	public void requestInfo() {
		handler.sendMessage(handler.obtainMessage(0));
		service.loadMisc(internalHandler, 188, new BaseQuery());
	}

	/**
	 * 处理请求返回数据
	 * 
	 * @param data
	 *            返回的数据实体对象
	 */
	protected void onInfoResult(BaseData data) {
		// A null result sends the caller nothing further. A false flag shows the returned info as
		// a toast and leaves the stored info unchanged.
		if (data != null) {
			if (!data.isFlag()) {
				Toast.makeText(AppSession.getContext(), data.getInfo(), Toast.LENGTH_SHORT).show();
				return;
			}
			
			info= data.getInfo();
			handler.sendMessage(handler.obtainMessage(189));
		}
	}

	/**
	 * 获取数据
	 */
	public String getInfo() {
		return this.info;
	}
}

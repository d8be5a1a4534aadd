/*
 * Process-wide singleton that loads and adds logistics companies through OrderService and relays
 * results to the UI handler set last. setHandler must be called before loadExpressList or
 * addExpress, since both first post 0 (show loading) to it. Service replies go to responseHandler,
 * an ExpressHandler over this manager, tagged 261 or 264. A successful load replaces the shared
 * list and posts 262; an add result posts 265 on success or failure, with a toast on failure.
 */
package com.zalvazo.wenwan.ui.seller.story;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.widget.Toast;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.query.BaseQuery;
import com.zalvazo.wenwan.entity.seller.Express;
import com.zalvazo.wenwan.entity.seller.data.ExpressData;
import com.zalvazo.wenwan.entity.seller.query.AddExpressQuery;
import com.zalvazo.wenwan.service.seller.OrderService;
import com.zalvazo.wenwan.service.seller.OrderServiceImpl;
import com.zalvazo.wenwan.util.AppSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流公司管理器
 * 
 */
public class ExpressManager {

	// 数据
	private static ExpressManager instance;
	private static OrderService service;

	Handler uiHandler;// 界面更新信息发送器
	@SuppressLint("HandlerLeak")
	private Handler responseHandler = new ExpressHandler(this);// 服务器响应信息监听器

	private static List<Express> expressList;// 物流公司列表

	// 方法
	public static ExpressManager getInstance() {
		// Service and list are made only with the first instance, so every caller shares them.
		if (instance == null) {
			instance = new ExpressManager();
			service = new OrderServiceImpl();
			expressList = new ArrayList<Express>();
		}
		return instance;
	}

	public ExpressManager setHandler(Handler uiHandler) {
		this.uiHandler = uiHandler;
		return instance;
	}

	// 业务
	public void loadExpressList() {
		uiHandler.sendMessage(uiHandler.obtainMessage(0));
		service.loadExpressList(responseHandler, 261, new BaseQuery());
	}

	public void addExpress(AddExpressQuery query) {
		uiHandler.sendMessage(uiHandler.obtainMessage(0));
		service.addExpress(responseHandler, 264, query);
	}

	// 结果
	void onExpressLoaded(ExpressData data) {
		// On null or failed data nothing is posted and the previous list stays.
		if (data != null && data.isFlag()) {
			expressList = data.getData();
			uiHandler.sendMessage(uiHandler.obtainMessage(262));
		}
	}

	protected void onBaseResult(BaseData data) {
		if (data != null) {
			if (!data.isFlag()) {
				Toast.makeText(AppSession.getContext(), data.getInfo(),
						Toast.LENGTH_SHORT).show();
			}
			// Posted for both outcomes; only null data posts nothing, which leaves the loading
			// state to the UI.
			uiHandler.sendMessage(uiHandler.obtainMessage(265));
		}
	}

	// getter
	public List<Express> getExpressList() {
		return expressList;
	}

}

/*
 * Process-wide singleton for a shop's payment settings: it loads and updates accepted pay types
 * and reads and switches the seven-return setting through ShopService, each request carrying the
 * manager id from UserSession. Every request first posts 0 to the UI handler from setHandler, so
 * setHandler must come first. Replies reach responseHandler, a PayTypeHandler over this manager,
 * under codes 310, 312, 333 and 335. The result methods post 311, 313, 334 or 336 only for
 * non-null successful data, and a failed pay-type update shows the server's info as a toast
 * instead.
 */
package com.zalvazo.wenwan.ui.seller.story;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.widget.Toast;

import com.zalvazo.wenwan.entity.ShopPayType;
import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.data.ShopPayTypeData;
import com.zalvazo.wenwan.entity.seller.query.ChangeSevenReturnQuery;
import com.zalvazo.wenwan.entity.seller.query.ManagerIdQuery;
import com.zalvazo.wenwan.entity.seller.query.SetPaytypeQuery;
import com.zalvazo.wenwan.service.seller.ShopService;
import com.zalvazo.wenwan.service.seller.ShopServiceImpl;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.util.AppSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式管理器
 * 
 */
public class PayTypeManager {

	// 数据
	private static PayTypeManager instance;
	private static ShopService service;

	Handler uiHandler;
	@SuppressLint("HandlerLeak")
	private Handler responseHandler = new PayTypeHandler(this);

	private static List<ShopPayType> payTypes;// 列表

	// 方法
	public static PayTypeManager getInstance() {
		// Service and list are created only here, so other methods rely on getInstance having run
		// first.
		if (instance == null) {
			instance = new PayTypeManager();
			service = new ShopServiceImpl();
			payTypes = new ArrayList<ShopPayType>();
		}
		return instance;
	}

	public PayTypeManager setHandler(Handler uiHandler) {
		this.uiHandler = uiHandler;
		return instance;
	}

	// 业务

	public void loadPayTypes() {
		uiHandler.sendMessage(uiHandler.obtainMessage(0));
		// Read on each call, so a change of managed account is picked up by the next request.
		String accountId = UserSession.getInstance().getManageId();
		service.loadPayType(responseHandler, 310, new ManagerIdQuery(
				accountId));
	}

	public void setPayType(String payType) {
		uiHandler.sendMessage(uiHandler.obtainMessage(0));
		String accountId = UserSession.getInstance().getManageId();
		service.updatePayType(responseHandler, 312, new SetPaytypeQuery(
				accountId, payType));
	}

	public void changeSevenReturn(String flag) {
		uiHandler.sendMessage(uiHandler.obtainMessage(0));
		String accountId = UserSession.getInstance().getManageId();
		service.switchSevenReturn(responseHandler, 333,
				new ChangeSevenReturnQuery(accountId, flag));
	}

	public void loadSevenReturnStatus() {
		uiHandler.sendMessage(uiHandler.obtainMessage(0));
		String accountId = UserSession.getInstance().getManageId();
		service.loadRefunds(responseHandler, 335, new ManagerIdQuery(
				accountId));
	}

	// 结果

	protected void onPayTypesLoaded(ShopPayTypeData data) {
		if (data != null && data.isFlag()) {
			// Replaces the shared list; on null or failed data the old list stays.
			payTypes = data.getData();
			uiHandler.sendMessage(uiHandler.obtainMessage(311));
		}
	}

	protected void onSetPayTypeResult(BaseData data) {
		if (data != null) {
			if (!data.isFlag()) {
				Toast.makeText(AppSession.getContext(), data.getInfo(),
						Toast.LENGTH_SHORT).show();
			} else {
				uiHandler.sendMessage(uiHandler.obtainMessage(313));
			}
		}
	}

	protected void onSevenReturnChanged(BaseData data) {
		if (data != null && data.isFlag()) {
			uiHandler.sendMessage(uiHandler.obtainMessage(334));
		}
	}

	protected void onSevenReturnStatusResult(BaseData data) {
		if (data != null && data.isFlag()) {
			// The status string from the reply's info travels as the message's obj.
			uiHandler.sendMessage(uiHandler.obtainMessage(336,
					data.getInfo()));
		}
	}

	// getter
	public List<ShopPayType> getPayTypes() {
		return payTypes;
	}
}

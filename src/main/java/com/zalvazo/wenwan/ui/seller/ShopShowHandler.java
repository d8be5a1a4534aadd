/*
 * Turns message codes into actions on the shop introduction screen. Codes 0 and 1 show and hide
 * the loading dialog, 4 shows a network-error toast, 176 and 177 both call showStories, 203 asks
 * before deleting a story, 205 removes the selected story, and 228 opens the photo pager.
 */
package com.zalvazo.wenwan.ui.seller;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.seller.SellerStoryItem;
import com.zalvazo.wenwan.util.AppSession;

/**
 * 店铺介绍-弹出处理器
 * 
 */
class ShopShowHandler extends Handler {

	// 数据
	final ShopShowActivity activity;

	// 方法

	ShopShowHandler(ShopShowActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:// 显示
			activity.loadingDialog.show();
			break;
		case 1:// 隐藏
			if (activity.loadingDialog.isDialogShowing()) {
				activity.loadingDialog.cancel();
			}
			break;
		case 4:// 网络异常
			Toast.makeText(AppSession.getContext(),
					R.string.network_connection_exception, Toast.LENGTH_SHORT)
					.show();
			break;
		case 176:
			activity.showStories();
			break;
		case 177:
			activity.showStories();
			break;
		case 203:// 确认删除说说
			// msg.obj must hold the SellerStoryItem to delete; any other type throws
			// ClassCastException here.
			ShopShowActivity.showDeleteDialog(activity, (SellerStoryItem) msg.obj);
			break;
		case 205:// 说说已删除
			activity.deleteSelectedStory();
			break;
		case 228:// 打开图片浏览
			ShopShowActivity.showPhotoPager(activity, (Integer) msg.obj);
			break;
		default:
			break;
		}
	}
}

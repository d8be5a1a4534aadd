/*
 * Shows the help items in a list. initViews reuses the items SettingDataManager already holds and
 * only asks it to load them when that list is null or empty. When the load finishes,
 * UserHelpHandler calls refreshHelpItems, which pulls the manager's list into the adapter. The
 * loading dialog is built before any load starts because the handler shows it when the request
 * begins.
 */
package com.zalvazo.wenwan.ui.buyer.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.HelpItem;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.buyer.setting.business.HelpAdapter;
import com.zalvazo.wenwan.ui.buyer.setting.business.SettingDataManager;
import com.zalvazo.wenwan.util.LoadingDialog;

import java.util.List;

/**
 * 用户系帮助中心
 * 
 */
public class UserHelpActivity extends BaseActivity {
	/**
	 * Public so that UserHelpHandler can show and cancel it.
	 */
	public LoadingDialog loadingDialog;
	private List<HelpItem> helpItems;
	private HelpAdapter helpAdapter;
	@SuppressLint("HandlerLeak")
	private Handler handler = new UserHelpHandler(this);

	/**
	 * OnCreate方法
	 * 
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_more_layout);
		initViews();
	}

	/**
	 * 初始化视图
	 * 
	 */
	private void initViews() {
		((TextView) findViewById(R.id.title_name)).setText(R.string.help_center);
		loadingDialog = new LoadingDialog(UserHelpActivity.this,
				R.style.MyProgressDialog, getString(R.string.loading));
		ListView listView = (ListView) findViewById(R.id.more_listview);
		helpAdapter = new HelpAdapter();
		listView.setAdapter(helpAdapter);
		helpItems = SettingDataManager.getInstance().getHelpItems();
		// A non-null, non-empty list is shown at once and no request is made. An empty list counts
		// as not loaded and triggers a load.
		if (helpItems != null && helpItems.size() != 0) {
			helpAdapter.setItems(helpItems);
		} else {
			// This screen's handler is registered before the load, so the end-of-load message 202
			// reaches refreshHelpItems.
			SettingDataManager.getInstance().setHandler(handler).loadHelpItems();
		}
	}

	/**
	 * 刷新帮助项目
	 * 
	 */
	protected void refreshHelpItems() {
		// Reads the list from the manager again, because the load stores its result there and not
		// in this field.
		helpItems = SettingDataManager.getInstance().getHelpItems();
		helpAdapter.setItems(helpItems);
	}

}

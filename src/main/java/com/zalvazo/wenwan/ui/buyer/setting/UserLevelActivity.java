/*
 * Shows the user level rules in a list, using the shared list layout with the score_rule title.
 * initViews reuses the levels SettingDataManager already holds and only asks it to load them when
 * that list is null or empty. UserLevelHandler calls refreshLevels once the load finishes, which
 * moves the manager's list into the adapter. The loading dialog is created before any load,
 * because the handler shows it when the request starts.
 */
package com.zalvazo.wenwan.ui.buyer.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.UserLevel;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.buyer.setting.business.SettingDataManager;
import com.zalvazo.wenwan.ui.buyer.setting.business.UserLevelAdapter;
import com.zalvazo.wenwan.util.LoadingDialog;

import java.util.List;

/**
 * 用户等级说明
 * 
 */
public class UserLevelActivity extends BaseActivity {
	/**
	 * Public so that UserLevelHandler can show and cancel it.
	 */
	public LoadingDialog loadingDialog;
	private List<UserLevel> levels;
	private UserLevelAdapter levelAdapter;
	@SuppressLint("HandlerLeak")
	private Handler handler = new UserLevelHandler(this);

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
		((TextView) findViewById(R.id.title_name)).setText(R.string.score_rule);
		loadingDialog = new LoadingDialog(UserLevelActivity.this,
				R.style.MyProgressDialog, getString(R.string.loading));
		ListView listView = (ListView) findViewById(R.id.more_listview);
		levelAdapter = new UserLevelAdapter();
		listView.setAdapter(levelAdapter);
		levels = SettingDataManager.getInstance().getUserLevels();
		// A non-null, non-empty list is shown without a request. An empty list is treated as not
		// loaded and is requested again.
		if (levels != null && levels.size() != 0) {
			levelAdapter.setLevels(levels);
		} else {
			// 加载用户级别
			SettingDataManager.getInstance().setHandler(handler)
					.loadUserLevels();
		}
	}

	/**
	 * 刷新级别
	 * 
	 */
	protected void refreshLevels() {
		// Reads the list from the manager again, because the load stores its result there and not
		// in this field.
		levels = SettingDataManager.getInstance().getUserLevels();
		levelAdapter.setLevels(levels);
	}

}

/*
 * A picker that lists courier companies and returns the chosen one to its caller. It reuses
 * ExpressManager's list when that list is already filled, and otherwise asks the manager to load
 * it, with this activity's handler. loadExpresses then re-reads the list into the adapter. Tapping
 * a row returns its position and finishes this screen.
 */
package com.zalvazo.wenwan.ui.seller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.seller.Express;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.seller.story.ExpressAdapter;
import com.zalvazo.wenwan.ui.seller.story.ExpressManager;
import com.zalvazo.wenwan.util.LoadingDialog;

import java.util.List;

/**
 * 
 * 选择快递公司
 *
 */
public class SelectLogisticsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	@SuppressLint("HandlerLeak")
	private Handler handler = new SelectLogisticsHandler(this);
	
	public LoadingDialog loadingDialog;

	/**
	 * 快递公司列表
	 */
	private List<Express> expresses;
	
	/**
	 * 快递公司列表适配器
	 */
	private ExpressAdapter expressAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_logistics);
		initViews();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		loadingDialog = new LoadingDialog(this, R.style.MyProgressDialog,
				getString(R.string.loading));
		
		ListView listView = (ListView) findViewById(R.id.deal_with_express_listview);
		listView.setOnItemClickListener(this);
		expressAdapter = new ExpressAdapter();
		listView.setAdapter(expressAdapter);
		
		expresses = ExpressManager.getInstance().getExpressList();
		// The list is only fetched when the shared list is null or empty, so later visits show it
		// without a new request.
		if (expresses != null && expresses.size() != 0) {
			expressAdapter.setExpresses(expresses);
		} else {
			ExpressManager.getInstance().setHandler(handler).loadExpressList();
		}
	}
	
	/**
	 * 等到快递公司列表数据
	 */
	protected void loadExpresses() {
		expresses = ExpressManager.getInstance().getExpressList();
		expressAdapter.setExpresses(expresses);
	}

	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = getIntent();
		// The launching intent is reused as the result. The adapter position equals the index into
		// ExpressManager's list, which DealWithOrderActivity relies on.
		intent.putExtra("position", position);
		setResult(Activity.RESULT_OK, intent);
		finish();
    }
}

/*
 * Shows a pull-to-refresh list of notices loaded through the NoticeManager singleton, which
 * reports back through NoticeHandler. Every request sends the "position" intent extra; refresh
 * sends the first notice id and load-more sends the last, the first load an empty id. showNotices
 * reads the manager's list into the adapter or shows the empty view, and finish() clears that
 * list.
 */
package com.zalvazo.wenwan.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.NoticeItem;
import com.zalvazo.wenwan.ui.business.NoticeListAdapter;
import com.zalvazo.wenwan.ui.business.NoticeManager;
import com.zalvazo.wenwan.ui.xlistview.XListView;
import com.zalvazo.wenwan.util.LoadingDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NoticeActivity extends BaseActivity implements AdapterView.OnItemClickListener,XListView.OnRefreshListener {
	
	public LoadingDialog progressDialog ;
	
	private LinearLayout emptyView;
	/**
	 * Category-like value from the launching intent, defaulting to 0, passed with every
	 * NoticeManager request.
	 */
	private int position = 0;
	private XListView listView;
	private NoticeListAdapter noticeAdapter;
	/**
	 * Starts empty so onItemClick has a list before the first load.
	 */
	private List<NoticeItem> notices = new ArrayList<NoticeItem>();
	@SuppressLint("HandlerLeak")
	private Handler handler = new NoticeHandler(this) ;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_layout);
		initViews();
	}

	private void initViews(){
		setupListView();
		loadNotices();
	}
	
	private void setupListView(){
		progressDialog = new LoadingDialog(this,R.style.MyProgressDialog,getString(R.string.loading));
		listView = (XListView) findViewById(R.id.news_listview);
		emptyView = (LinearLayout) findViewById(R.id.listview_data_isnull);
		listView.setPullLoadEnable(true);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		noticeAdapter = new NoticeListAdapter();
		listView.setAdapter(noticeAdapter);
		// Also stops any refresh or load-more animation; showNotices calls it again after each
		// load.
		updateRefreshTime();
	}
	
	private void loadNotices(){
		position = getIntent().getIntExtra("position", 0);
		// An empty id asks for the first page.
		NoticeManager.getInstance().setHandler(handler).loadMoreNotices("",position);
	}

	private void updateRefreshTime(){
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(getString(R.string.recently_updated)+ new Date().toLocaleString());
	}

	@Override
	public void onRefresh() {
		String headId = NoticeManager.getInstance().getFirstNoticeId();
		NoticeManager.getInstance().setHandler(handler).refreshNotices(headId,position);
	}
	
	@Override
	public void onLoadMore() {
		String footId = NoticeManager.getInstance().getLastNoticeId();
		NoticeManager.getInstance().setHandler(handler).loadMoreNotices(footId, position);
	}
	
	/**
	 * Package-private so the handler can call it once data is in; both the refresh and load-more
	 * paths end here.
	 */
	final void showNotices(){
		updateRefreshTime();
		notices = NoticeManager.getInstance().getNotices();
		if(null == notices || 0 == notices.size() ){
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}else{
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			noticeAdapter.setNotices(notices);
		}
	}

	@Override
	public void finish() {
		// NoticeManager is a shared singleton, so its list is cleared here to keep these notices
		// from showing on the next open.
		NoticeManager.getInstance().clearNotices();
		super.finish();
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		Intent intent = new Intent(this, HtmlDetailActivity.class);
		// The index is shifted down by one for a header row ahead of the notices.
		intent.putExtra("id", notices.get(position-1).getNoticeId());
		intent.putExtra("html_detail", 2);
		startActivity(intent);
	}


}

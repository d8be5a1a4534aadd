/*
 * Lists stories from the shared StoryListManager cache in a pull-to-refresh XListView. loadData
 * shows the cached list if one exists, and otherwise asks the manager to load with an empty id.
 * Refresh passes the first cached id and load-more passes the last one, and each request hands
 * over this activity's StoryUserHandler. refreshData and removeSelectedStory re-bind the adapter,
 * confirmDelete asks before a delete, and openPhotoPager opens the pager at a given position.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.entity.StoryItem;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.buyer.business.StoryListAdapter;
import com.zalvazo.wenwan.ui.buyer.business.StoryListManager;
import com.zalvazo.wenwan.ui.buyer.setting.PhotoPagerActivity;
import com.zalvazo.wenwan.ui.xlistview.XListView;

import java.util.Date;
import java.util.List;

public class StoryUserActivity extends BaseActivity implements XListView.OnRefreshListener {
	public LoadingDialog progressDialog;
	private XListView listView;
	private StoryListAdapter storyAdapter;
	@SuppressLint("HandlerLeak")
	Handler handler = new StoryUserHandler(this);
	private List<StoryItem> stories;
	StoryItem selectedStory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.story_user_layout);
		initViews();
	}

	private void initViews() {
		initListView();
		loadData();
	}

	private void initListView() {
		progressDialog = new LoadingDialog(this, R.style.MyProgressDialog, getString(R.string.loading));
		listView = (XListView) findViewById(R.id.story_listview);
		listView.setPullLoadEnable(true);
		listView.setOnRefreshListener(this);

		// The adapter gets the same handler instance that is passed to StoryListManager with each
		// request.
		storyAdapter = new StoryListAdapter(handler, this);
		listView.setAdapter(storyAdapter);

		updateRefreshTime();
	}

	private void loadData() {
		stories = StoryListManager.getInstance().getStoryList();
		// A null list and an empty list both start a load through the manager; otherwise the
		// cached list is shown at once with no request.
		if (stories == null || stories.size() == 0) {
			StoryListManager.getInstance().setHandler(handler).loadMore("");
		} else {
			refreshData();
		}
	}

	void openPhotoPager(Integer position) {
		Intent intent = new Intent(this, PhotoPagerActivity.class);
		intent.putExtra("position", position);
		startActivity(intent);
	}

	final void updateRefreshTime() {
		// Both loading indicators are stopped each time, because this one method ends a refresh
		// and a load-more alike.
		listView.stopRefresh();
		listView.stopLoadMore();

		// The label is the recently-updated text followed directly by the current time in the
		// device locale.
		listView.setRefreshTime(new StringBuilder(getString(R.string.recently_updated)).append(new Date().toLocaleString()).toString());
	}

	final void removeSelectedStory() {
		// Removes by equals and re-binds, so selectedStory must be set beforehand; if it is null
		// or not in the list, the list stays unchanged.
		stories.remove(selectedStory);
		storyAdapter.setItems(stories);
	}

	void confirmDelete(StoryItem item) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.story_delete_be_sure)).setTitle(getString(R.string.dialog_title))
				.setPositiveButton(R.string.be_sure, new StoryItemClickListener(this, item)).setNegativeButton(R.string.be_cancle, null);

		builder.create().show();
	}

	final void refreshData() {
		updateRefreshTime();
		// Re-reads the list from the manager instead of reusing stories, so whatever the manager
		// now holds replaces the local reference.
		stories = StoryListManager.getInstance().getStoryList();
		storyAdapter.setItems(stories);
	}

	@Override
	public void onRefresh() {
		// Refresh is keyed by the first cached story id, and load-more below by the last.
		String firstId = StoryListManager.getInstance().getFirstStoryId();
		StoryListManager.getInstance().setHandler(handler).refresh(firstId);
	}

	@Override
	public void onLoadMore() {
		String lastId = StoryListManager.getInstance().getLastStoryId();
		StoryListManager.getInstance().setHandler(handler).loadMore(lastId);
	}

	@Override
	public void finish() {
		// Every close that goes through finish reports RESULT_OK with the original intent.
		setResult(RESULT_OK, getIntent());
		super.finish();
	}
}

/*
 * Lists the seller's stories held by SellerStoryManager in a pull-to-refresh XListView. On the
 * first visit the manager is asked to load only when its cache is empty. Refresh and load-more
 * pass the first or last cached story id, and showStories re-reads the manager's list each time it
 * is called. The same handler goes to the adapter, and static helpers let other package classes
 * open the delete confirmation or the photo pager.
 */
package com.zalvazo.wenwan.ui.seller;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.seller.SellerStoryItem;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.buyer.StoryIssueActivity;
import com.zalvazo.wenwan.ui.buyer.setting.PhotoPagerActivity;
import com.zalvazo.wenwan.ui.seller.story.SellerStoryAdapter;
import com.zalvazo.wenwan.ui.seller.story.SellerStoryManager;
import com.zalvazo.wenwan.ui.xlistview.XListView;
import com.zalvazo.wenwan.util.LoadingDialog;

import java.util.Date;
import java.util.List;

public class ShopShowActivity extends BaseActivity implements XListView.OnRefreshListener {

	private XListView listView;
	private LinearLayout emptyView;
	private SellerStoryAdapter adapter;
	private List<SellerStoryItem> stories;
	/**
	 * deleteSelectedStory removes whichever item this holds; when it is null or not in the list,
	 * nothing is removed.
	 */
	SellerStoryItem selectedStory;
	
	public LoadingDialog loadingDialog;

	@SuppressLint("HandlerLeak")
	Handler handler = new ShopShowHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_show_layout);

		init();
	}

	private void init() {
		initViews();
		loadStories();
	}
	
	private void initViews() {
		loadingDialog = new LoadingDialog(this, R.style.MyProgressDialog, getString(R.string.loading));
		
		listView = (XListView) findViewById(R.id.story_listview);
		listView.setPullLoadEnable(true);
		listView.setOnRefreshListener(this);
		adapter = new SellerStoryAdapter(handler);
		listView.setAdapter(adapter);
		emptyView = (LinearLayout) findViewById(R.id.listview_data_isnull);
		// Called before any load so the header starts with no spinner and a fresh update time.
		resetList();
	}
	
	private void loadStories() {
		stories = SellerStoryManager.getInstance().getStories();
		// A null or empty cache starts a load with an empty id; otherwise the cached list is shown
		// without asking the manager to load.
		if(stories == null || stories.size() == 0){
			SellerStoryManager.getInstance().setHandler(handler).loadMore("");
		}else{
			showStories();
		}
	}
	
	// Lets the handler and listeners of this package reach the private dialog method.
	static void showDeleteDialog(ShopShowActivity activity, SellerStoryItem story) {
		activity.confirmDeleteStory(story);
	}
	
	private void confirmDeleteStory(SellerStoryItem story) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The positive button's listener gets this activity and the story; the null negative
		// listener lets that button simply dismiss the dialog.
		builder.setMessage(getString(R.string.story_delete_be_sure))
				.setTitle(getString(R.string.dialog_title))
				.setPositiveButton(R.string.be_sure, new ShopShowStoryListener(this, story))
				.setNegativeButton(R.string.be_cancle, null);
		builder.create().show();
	}
	
	final void deleteSelectedStory() {
		// The shortened list is handed back to the adapter so the removed row disappears.
		stories.remove(selectedStory);
		adapter.setItems(stories);
	}
	
	// Lets the handler and listeners of this package reach the private pager method.
	static void showPhotoPager(ShopShowActivity activity, Integer urlIndex) {
		activity.openPhotoPager(urlIndex);
	}
	
	private void openPhotoPager(Integer urlIndex) {
		Intent intent = new Intent(this, PhotoPagerActivity.class);
		intent.putExtra("position", urlIndex);
		startActivity(intent);
	}
	
	private void resetList() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(getString(R.string.recently_updated) + new Date().toLocaleString());
	}

	final void showStories() {
		// Stops both spinners first, whether or not any stories came back.
		resetList();
		stories = SellerStoryManager.getInstance().getStories();
		if(stories == null || stories.size() == 0){
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}else{
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			adapter.setItems(stories);
		}
	}

	@Override
	public void onRefresh() {
		// Refresh anchors on the first cached story id; load-more below anchors on the last.
		String storyId = SellerStoryManager.getInstance().getFirstStoryId();
		SellerStoryManager.getInstance().setHandler(handler).refresh(storyId);
	}

	@Override
	public void onLoadMore() {
		String storyId = SellerStoryManager.getInstance().getLastStoryId();
		SellerStoryManager.getInstance().setHandler(handler).loadMore(storyId);
	}
	
	public void storyIssueClick(View view) {
		Intent intent = new Intent(this, StoryIssueActivity.class);
		// is_user_issue false is forwarded, and request 216 brings a RESULT_OK back here as a
		// refresh.
		intent.putExtra("is_user_issue", false);
		startActivityForResult(intent, 216);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 216:
				// Reuses the pull-to-refresh path from the current first story id.
				onRefresh();
				break;
			default:
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

}

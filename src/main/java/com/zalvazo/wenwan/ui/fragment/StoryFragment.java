/*
 * Shows a story feed in an XListView with an ad banner as its header; the stories and ads are
 * cached in StoryManager. Setup builds the list and the header, then either uses the cached
 * stories and ads or requests them. Pulling to refresh sends the first story id to loadLatestPage,
 * and loading more sends the last id to loadNextPage. Request results and adapter events come back
 * through the shared handler, and the package-private entry points let that code update the
 * screen. An action that needs login first opens the login screen with its own request code.
 * onActivityResult then replays the action, using selectedStory for like and report.
 */
package com.zalvazo.wenwan.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.MainADImage;
import com.zalvazo.wenwan.entity.StoryItem;
import com.zalvazo.wenwan.entity.StoryUserFace;
import com.zalvazo.wenwan.service.location.LocationInfo;
import com.zalvazo.wenwan.ui.HtmlDetailActivity;
import com.zalvazo.wenwan.ui.buyer.ReportActivity;
import com.zalvazo.wenwan.ui.buyer.StoryIssueActivity;
import com.zalvazo.wenwan.ui.buyer.StoryUserActivity;
import com.zalvazo.wenwan.ui.buyer.setting.PhotoPagerActivity;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.ui.fragment.adapter.BannerAdapter;
import com.zalvazo.wenwan.ui.fragment.adapter.StoryAdapter;
import com.zalvazo.wenwan.ui.fragment.adapter.StoryManager;
import com.zalvazo.wenwan.ui.login.LoginActivity;
import com.zalvazo.wenwan.ui.shop.ShopActivity;
import com.zalvazo.wenwan.ui.viewflow.CircleFlowIndicator;
import com.zalvazo.wenwan.ui.viewflow.ViewFlow;
import com.zalvazo.wenwan.ui.xlistview.XListView;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StoryFragment extends Fragment implements OnClickListener,
		XListView.OnRefreshListener {
	@SuppressLint("HandlerLeak")
	private Handler handler = new StoryHandler(this);

	/** 加载进度条 */
	public LoadingDialog loadingDialog;

	/** 刷新 */
	private XListView listView;

	/** 适配器 */
	private StoryAdapter adapter;

	/** 留言数据 */
	private List<StoryItem> stories;

	/** 轮播图 */
	private ViewFlow adViewFlow;

	/** 轮播图指示器 */
	private CircleFlowIndicator adIndicator;

	/** 轮播图数据 */
	private List<MainADImage> adImages;

	/**
	 * Story most recently liked or reported. It is kept so that a replay after login and
	 * onLikeSuccess act on the same item.
	 */
	private StoryItem selectedStory;

	/** 当前跳转广告类型 */
	private int currentAdType;

	public static StoryFragment newInstance() {
		return new StoryFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.story_layout, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		initialize();
	}

	/** 初始化 */
	private void initialize() {
		// Order matters: initListView creates listView, which addAdHeader needs, and addAdHeader
		// creates adViewFlow, which showAdImages needs when cached ads exist.
		initListView();
		addAdHeader();
		loadStoriesAndAds();
	}

	private void initListView() {
		loadingDialog = new LoadingDialog(getActivity(), R.style.MyProgressDialog,getString(R.string.loading));

		listView = (XListView) getView().findViewById(R.id.story_listview);
		listView.setPullLoadEnable(true);
		listView.setOnRefreshListener(this);

		adapter = new StoryAdapter(handler, getActivity());
		listView.setAdapter(adapter);
		
		getView().findViewById(R.id.story_issue).setOnClickListener(this);
		getView().findViewById(R.id.back).setOnClickListener(this);

		// Sets the first "recently updated" label and resets the list's refresh and load-more
		// states.
		updateRefreshTime();
	}
	
	/** 加载留言和轮播图 */
	private void loadStoriesAndAds() {

		stories = StoryManager.getInstance().getStoryItems();
		// Cached stories are shown without a request; an empty cache requests a page with an empty
		// id.
		if (stories == null || stories.size() == 0) {
			StoryManager.getInstance().setHandler(handler).loadNextPage("");
		} else {
			adapter.setStories(stories);
		}
		
		adImages = StoryManager.getInstance().getAdImages();
		if (adImages == null || adImages.size() == 0) {
			// Ads are requested for the city currently held by LocationInfo.
			String city = LocationInfo.getInstance().getCity();
			StoryManager.getInstance().setHandler(handler).loadAds(city);
		} else {
			showAdImages(adImages);
		}
	}

	/** 添加轮播图头部 */
	private void addAdHeader() {
		// The header is inflated with the application context and no parent view.
		View headView = LayoutInflater.from(AppSession.getContext()).inflate(R.layout.index_head, null);
		adViewFlow = (ViewFlow) headView.findViewById(R.id.ad_viewflow);
		listView.addHeaderView(headView);
	}

	/** 显示轮播图 */
	private void showAdImages(List<MainADImage> images) {
		BannerAdapter adapter = new BannerAdapter(handler);
		adapter.setImages(images);
		adViewFlow.setAdapter(adapter);

		// The side buffer equals the image count.
		adViewFlow.setSideBuffer(images.size());
		// If the fragment's view is gone, the banner adapter is still set, but the indicator and
		// auto-scroll timer are skipped.
		if (getView() != null) {
			adIndicator = (CircleFlowIndicator) getView().findViewById(R.id.ad_viewflowindic);
			adViewFlow.setFlowIndicator(adIndicator);
			adViewFlow.setTimeSpan(4500L);
			// The starting selection is a multiple of the image count; for example, 3 images give
			// 3000. The banner advances every 4500 ms.
			adViewFlow.setSelection(images.size() * 1000);
			adViewFlow.startAutoFlowTimer();
		}
	}

	/** 显示默认广告 */
	protected void showDefaultAd() {
		// Fallback used when no ads are loaded: a list holding one image built from an empty
		// string.
		List<MainADImage> images = new ArrayList<MainADImage>();
		images.add(new MainADImage(""));
		showAdImages(images);
	}

	@Override
	public void onClick(View v) {
		// The two checks are independent ifs; one view id can match at most one of them.
		if(R.id.back == v.getId()){
			openStoryUser();
		}
		if(R.id.story_issue == v.getId()){
			openStoryIssue();
		}
	}
	
	/** 个人中心 */
	private void openStoryUser() {
		if (!AppSession.isLoggedIn()) {
			startActivityForResult(new Intent(getActivity(), LoginActivity.class), 193);
			return;
		}
		
		// After login, only user type 0 opens the page; any other type does nothing.
		if (UserSession.getInstance().getUserType() == 0) {
			startActivityForResult(new Intent(getActivity(), StoryUserActivity.class), 231);
		}
	}

	/** 发布留言 */
	private void openStoryIssue() {
		if (!AppSession.isLoggedIn()) {
			startActivityForResult(new Intent(getActivity(), LoginActivity.class), 185);
			return;
		}
		
		if (UserSession.getInstance().getUserType() == 0) {
			startActivityForResult(new Intent(getActivity(), StoryIssueActivity.class), 216);
		}
	}

	static void handleAdClick(StoryFragment fragment, MainADImage image) {
		fragment.onAdClicked(image);
	}

	private void onAdClicked(MainADImage adImage) {
		currentAdType = adImage.getAdvType();
		// Type 1 opens an HTML detail page unless the URL is "#". Type 2 treats the URL as a shop
		// id and opens ShopActivity. Any other type is ignored.
		if (currentAdType == 1) {
			if (!adImage.getAdvUrl().equals("#")) {
				Intent intent = new Intent(getActivity(), HtmlDetailActivity.class);
				intent.putExtra("id", adImage.getAdvUrl());
				intent.putExtra("html_detail", 0);
				startActivity(intent);
			}
		} else if (currentAdType == 2) {
			Intent intent = new Intent(getActivity(), ShopActivity.class);
			intent.putExtra("id", adImage.getAdvUrl());
			startActivity(intent);
		}
	}
	
	/** 打开店铺 */
	protected void openShop(StoryItem story) {
		Intent intent = new Intent(getActivity(), ShopActivity.class);
		// The intent is always built but started only when the story has a shop id.
		if (!StringUtils.isEmpty(story.getShopId())) {
			intent.putExtra("id", story.getShopId());
			startActivity(intent);
		}
	}
	
	/** 留言点赞成功 */
	final void onLikeSuccess() {
		// Updates the story in place instead of reloading: the count goes up by one and the
		// current user's face is appended. It relies on likeStory having set selectedStory.
		Toast.makeText(AppSession.getContext(), R.string.click_zan_success, Toast.LENGTH_SHORT).show();
		int count = selectedStory.getCount();
		selectedStory.setCount(count + 1);
		
		String userFace = StoryManager.getInstance().getUserFace();
		List<StoryUserFace> faceList = selectedStory.getFaceList();
		// A story with no face list gets a new list, so the first like still adds a face.
		if(faceList == null){
			faceList = new ArrayList<StoryUserFace>();
		}
		faceList.add(new StoryUserFace(userFace));
		selectedStory.setFaceList(faceList);
		
		adapter.notifyDataSetChanged();
	}
	
	/** 刷新刷新时间 */
	final void updateRefreshTime() {
		listView.stopRefresh();
		listView.stopLoadMore();
		// The label is the recently_updated text followed by the current date and time in the
		// device locale.
		listView.setRefreshTime(getString(R.string.recently_updated) + new Date().toLocaleString());
	}

	static void handlePhotoClick(StoryFragment fragment, Integer position) {
		fragment.openPhotoPager(position);
	}
	
	/** 打开图片浏览 */
	private void openPhotoPager(Integer position) {
		Intent intent = new Intent(getActivity(), PhotoPagerActivity.class);
		intent.putExtra("position", position);
		startActivity(intent);
	}

	/** 打开举报界面 */
	final void openReport(StoryItem story) {
		// The story is stored before the login check so that code 182 can reopen the report for
		// it.
		selectedStory = story;
		if (!AppSession.isLoggedIn()) {
			startActivityForResult(new Intent(getActivity(), LoginActivity.class), 182);
			return;
		}
		
		if (UserSession.getInstance().getUserType() == 0) {
			Intent intent = new Intent(getActivity(), ReportActivity.class);
			intent.putExtra("id", story.getStoryId());
			startActivity(intent);
			return;
		}
	}
	
	/** 点赞 */
	final void likeStory(StoryItem story) {
		selectedStory = story;
		if (!AppSession.isLoggedIn()) {
			startActivityForResult(new Intent(getActivity(), LoginActivity.class), 181);
			return;
		}
		
		// The clicked flag is set before the praise request, so repeated taps on one story send
		// one request. Non-buyer users cannot like.
		if (UserSession.getInstance().getUserType() == 0 && !story.isClicked()) {
			story.setClicked(true);
			StoryManager.getInstance().setHandler(handler).praiseStory(story.getStoryId());
			return;
		}
	}

	final void refreshStories() {
		updateRefreshTime();

		// Takes the manager's current list, so after clearStories the feed shows whatever the
		// cleared cache holds.
		stories = StoryManager.getInstance().getStoryItems();
		adapter.setStories(stories);
	}
	
	/** 刷新轮播图 */
	final void refreshAds() {
		adImages = StoryManager.getInstance().getAdImages();
		if (adImages == null || adImages.size() == 0) {
			showDefaultAd();
		} else {
			showAdImages(adImages);
		}
	}

	@Override
	public void onRefresh() {
		String id = StoryManager.getInstance().getFirstStoryId();
		StoryManager.getInstance().setHandler(handler).loadLatestPage(id);
	}

	@Override
	public void onLoadMore() {
		String id = StoryManager.getInstance().getLastStoryId();
		StoryManager.getInstance().setHandler(handler).loadNextPage(id);
	}
	
	/** 重新加载留言 */
	private void reloadAfterPost() {
		// Clears the cache and redraws before requesting again, so the old stories do not stay on
		// screen while the new first page loads.
		StoryManager.getInstance().clearStories();
		refreshStories();

		StoryManager.getInstance().setHandler(handler).loadNextPage("");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any non-OK result returns at once, and super is then not called.
		if(resultCode != Activity.RESULT_OK){
			return;
		}
		switch (requestCode) {
		// A result from StoryUserActivity clears and reloads the feed, while a result from
		// StoryIssueActivity (216) only pulls the latest stories.
		case 231:
			reloadAfterPost();
			break;
		
		// Codes 185, 193, 181 and 182 come back from login and replay issue, user page, like and
		// report.
		case 185:
			openStoryIssue();
			break;
		case 216:
			onRefresh();
			break;
		case 193:
			openStoryUser();
			break;
		case 181:
			likeStory(selectedStory);
			break;
		case 182:
			openReport(selectedStory);
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}

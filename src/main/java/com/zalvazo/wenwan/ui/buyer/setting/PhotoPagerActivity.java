/*
 * Shows the story images held by StoryImageManager as swipeable pages, with a "current/total"
 * label. The starting page comes from the "position" Intent extra, defaulting to 0. Each time a
 * page is selected, the label is refreshed.
 */
package com.zalvazo.wenwan.ui.buyer.setting;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.StoryImage;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.buyer.setting.business.PhotoPageAdapter;
import com.zalvazo.wenwan.ui.state.StoryImageManager;

import java.util.List;

/**
 * 图片浏览类
 * 
 */
public class PhotoPagerActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener {
	private PhotoPageAdapter adapter;// 适配器
	private ViewPager viewPager; // ViewPager控件
	private TextView pageNumView; // 页数视图
	private int pageCount; // 页数

	/**
	 * OnCreate方法
	 * 
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_pager);
		initViews();
	}

	/**
	 * 初始化视图
	 * 
	 */
	private void initViews() {
		adapter = new PhotoPageAdapter();
		List<StoryImage> imgList = StoryImageManager.getInstance()
				.getImages();
		// pageCount stays 0 when the list is null or empty, so the label then reads "1/0".
		if (imgList != null && imgList.size() != 0) {
			pageCount = imgList.size();
		}
		pageNumView = (TextView) findViewById(R.id.photo_pager_num);
		adapter.setImages(imgList);
		viewPager = (ViewPager) findViewById(R.id.photo_pager);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
		// The index is used as given, without being checked against the image count.
		int index = getIntent().getIntExtra("position", 0);
		viewPager.setCurrentItem(index);
		// The label is set directly, because selecting the starting item may not fire
		// onPageSelected, for example when the index is already 0.
		updatePageNum(index);
	}

	/**
	 * 翻页状态变化回调
	 * 
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * 翻页滚动回调
	 * 
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	/**
	 * 页面选中回调
	 * 
	 */
	@Override
	public void onPageSelected(int position) {
		updatePageNum(position);
	}

	/**
	 * 更新翻页符号
	 * 
	 * @param position
	 */
	private void updatePageNum(int position) {
		// Positions are zero-based, so position 2 of five images displays "3/5".
		pageNumView.setText((position + 1) + "/" + pageCount);
	}

}

/*
 * Shows image files in a grid with one extra leading cell, and hands the checked ones back through
 * the shared PhotoSelector singleton. onCreate attaches an adapter holding no photos, then starts
 * a background thread running PhotoLoadRunnable. collectImages can walk a directory tree into
 * PhotoEntity objects, and the adapter's setData swaps in a list and redraws. beSureImageClick
 * passes the checked entries of photoEntities to PhotoSelector and finishes with RESULT_OK.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.PhotoEntity;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.state.PhotoSelector;
import com.zalvazo.wenwan.ui.view.PhotoImageItemView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoImageGridActivity extends BaseActivity {
	private GridView gridView;
	PhotoGridAdapter photoAdapter;
	List<PhotoEntity> photoEntities;

	/**
	 * Read once when the activity object is constructed, so a later change to the selector's limit
	 * does not reach a screen that is already open.
	 */
	public int maxSelectCount = PhotoSelector.getInstance().getMaxSelectCount();
	public int selectedCount = 0;
	Handler handler = new PhotoListHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_image_grid_layout);
		gridView = (GridView) findViewById(R.id.grid_view);
		photoAdapter = new PhotoGridAdapter();
		gridView.setAdapter(photoAdapter);

		loadPhotos();
	}

	private void loadPhotos() {
		// Loading runs on a plain new thread, so anything it produces has to reach the adapter on
		// the main thread, for example through handler.
		new Thread(new PhotoLoadRunnable(this)).start();
	}

	public class PhotoGridAdapter extends BaseAdapter {
		private List<PhotoEntity> data = new ArrayList<PhotoEntity>();

		public void setData(List<PhotoEntity> dataList) {
			// Keeps the caller's list by reference, not a copy, so later changes to that list
			// appear on the next redraw.
			data = dataList;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// One more than the photo count: with 3 photos the grid shows 4 cells, position 0 plus
			// positions 1 to 3 for data indexes 0 to 2.
			return data.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Only a new cell is inflated and given a holder in its tag; a recycled cell reuses
			// that holder and skips the findViewById lookup.
			if (null == convertView) {
				convertView = LayoutInflater.from(PhotoImageGridActivity.this)
						.inflate(R.layout.photo_item_view, null);
				holder = new ViewHolder();
				holder.imageView = (PhotoImageItemView) convertView
						.findViewById(R.id.photo_image_view);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			bindView(position, holder);
			return convertView;
		}

		// Position 0 is bound without a photo; the rest are shifted by one.
		private void bindView(int position, ViewHolder holder) {
			holder.imageView.bind(position, 0 == position ? null : data.get(position - 1));
		}

		public List<PhotoEntity> getData() {
			return data;
		}

		private class ViewHolder {
			private PhotoImageItemView imageView;
		}
	}

	// Recursively collects jpg/png files, skipping thumbnail folders.
	public void collectImages(File rootDir, List<PhotoEntity> result) {
		// listFiles returns null when the path is not a readable directory, which ends this branch
		// of the recursion.
		File[] files = rootDir.listFiles();
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			File file = files[i];

			// Only the four listed suffixes match, so photo.Jpg or a .jpeg file is not collected;
			// a .thumbnails directory falls to the else branch and is dropped because its name has
			// none of them.
			if (file.isDirectory()
					&& !file.toString().endsWith(".thumbnails")) {
				collectImages(file, result);
			} else if (file.toString().endsWith(".jpg")
					|| file.toString().endsWith(".JPG")
					|| file.toString().endsWith(".png")
					|| file.toString().endsWith(".PNG")) {
				result.add(new PhotoEntity(file.toString()));
			}
		}
	}

	private List<PhotoEntity> getCheckedPhotos() {
		List<PhotoEntity> result = new ArrayList<PhotoEntity>();
		// Keeps the order of photoEntities; if nothing is checked, an empty list is passed on.
		for (PhotoEntity photo : photoEntities) {
			if (photo.isChecked()) {
				result.add(photo);
			}
		}
		return result;
	}

	public void beSureImageClick(View view) {
		List<PhotoEntity> selectedPhotos = getCheckedPhotos();
		PhotoSelector.getInstance().setSelectedPhotos(selectedPhotos);
		// The launching intent goes back unchanged, since the selection travels through
		// PhotoSelector rather than intent extras.
		setResult(RESULT_OK, getIntent());
		finish();
	}
}

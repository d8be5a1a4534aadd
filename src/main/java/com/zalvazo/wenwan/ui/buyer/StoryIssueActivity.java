/*
 * Publishes a story made of text plus up to nine photos. Photos are held in photoEntities, which
 * also keeps an empty-path entry acting as the grid's "add" slot while there is room. That slot
 * opens PhotoImageGridActivity, and photos picked there are merged back from the shared
 * PhotoSelector. Submitting sends the text through StoryIssueManager. uploadNext then sends one
 * compressed photo per call, in list order, and closes the screen with RESULT_OK once every entry
 * has been sent.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.StringUtils;
import com.zalvazo.wenwan.entity.PhotoEntity;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.buyer.business.PhotoAdapter;
import com.zalvazo.wenwan.ui.buyer.business.StoryIssueManager;
import com.zalvazo.wenwan.ui.state.PhotoSelector;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.ui.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class StoryIssueActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	public LoadingDialog progressDialog;
	private List<PhotoEntity> photoEntities;
	@SuppressLint("HandlerLeak")
	private Handler handler = new StoryIssueHandler(this);

	private PhotoAdapter imageAdapter;
	private NoScrollGridView imageGrid;
	private TextView countText;
	private EditText contentEdit;
	private int maxContentLength;
	/**
	 * Position in photoEntities of the next photo that uploadNext will send.
	 */
	private int uploadIndex = 0;
	/**
	 * With 9 real photos no add slot is appended. With 8, a slot is appended, making 9 entries.
	 */
	private final int maxImageCount = 9;
	/**
	 * Decides whose id publishes the story: the user id by default, or the manage id when the
	 * intent extra is false.
	 */
	private boolean isUserIssue = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.story_issue_layout);
		init();
	}

	private void init() {
		initViews();
		initPhotos();
	}

	private void initViews() {
		progressDialog = new LoadingDialog(this, R.style.MyProgressDialog, getString(R.string.loading_submit));

		contentEdit = (EditText) findViewById(R.id.story_issue_content);
		countText = (TextView) findViewById(R.id.story_issue_num);
		imageGrid = (NoScrollGridView) findViewById(R.id.story_issue_image_gridview);
		imageGrid.setOnItemClickListener(this);
		imageAdapter = new PhotoAdapter(handler);
		imageGrid.setAdapter(imageAdapter);

		maxContentLength = getResources().getInteger(R.integer.story_issue_max_num);
		// The counter shows the remaining characters out of the maximum, so it starts full, as
		// "N/N".
		countText.setText(new StringBuilder(String.valueOf(maxContentLength)).append("/").append(maxContentLength).toString());

		contentEdit.addTextChangedListener(new ContentTextWatcher());
		isUserIssue = getIntent().getBooleanExtra("is_user_issue", true);
	}

	private void initPhotos() {
		photoEntities = new ArrayList<PhotoEntity>();
		// The list was just created, so this always adds the single empty add slot the grid starts
		// with.
		if (null == photoEntities || 0 == photoEntities.size()) {
			photoEntities.add(new PhotoEntity(""));
		}
		imageAdapter.setPhotos(photoEntities);
	}

	public void onSubmitClick(View view) {
		String content = contentEdit.getText().toString();
		if (StringUtils.isEmpty(content)) {
			contentEdit.setError(getString(R.string.story_issue_hint));
		} else {
			String userId = null;
			if (isUserIssue) {
				userId = UserSession.getInstance().getUserId();
			} else {
				userId = UserSession.getInstance().getManageId();
			}
			StoryIssueManager.getInstance().setHandler(handler).publishStory(content, userId);
		}
	}

	final void uploadNext() {
		int uploadCount = photoEntities.size();
		// The count includes any empty add slot, for which compressImage returns an empty string.
		// For example, two photos plus a slot give a size of 3, so three calls upload and the
		// fourth sends message 1, sets the result and finishes.
		if (uploadCount == uploadIndex) {
			handler.sendMessage(handler.obtainMessage(1));
			setResult(RESULT_OK, getIntent());
			finish();
		} else {
			// upload
			String imagePath = compressImage(uploadIndex);
			// Message 0 is sent before each upload request, and the total count is passed along
			// with the image.
			handler.sendMessage(handler.obtainMessage(0));
			StoryIssueManager.getInstance().setHandler(handler).uploadStoryImage(imagePath, uploadCount);
			// The index advances only after the request is made, so each later call moves on to
			// the next entry.
			uploadIndex++;
		}
	}

	private String compressImage(int index) {
		String path = photoEntities.get(index).getPath();
		String result = "";
		// A blank path skips compression and yields "". Otherwise the image is compressed with the
		// value 600 into a file in the compress directory, named by the current time to the
		// second, and that file's contents are read back as a string.
		if (!"".equals(path) && !TextUtils.isEmpty(path)) {
			result = CommonUtils.readFileAsString(CommonUtils.compressImage(
					path,
					new StringBuilder(CommonUtils.getCompressDirectory()).append("/")
							.append(CommonUtils.formatDate("yyyyMMddHHmmss")).append(".jpg").toString(), 600));
		}
		return result;
	}

	void removePhoto(PhotoEntity entity) {
		// The photo is removed from the shared selector too, so the picker's selection stays in
		// step with the grid. The refresh then re-adds an add slot.
		PhotoSelector.getInstance().getSelectedPhotos().remove(entity);
		photoEntities.remove(entity);
		refreshPhotoList();
	}

	private void reloadSelectedPhotos() {
		// Appends every photo the selector holds. refreshPhotoList then drops the old empty slot
		// and adds a new one at the end if there is room.
		photoEntities.addAll(PhotoSelector.getInstance().getSelectedPhotos());
		refreshPhotoList();
	}

	// Drops empty entries, then appends an empty "add" slot while below the image limit.
	private void refreshPhotoList() {
		// The return value is unused. The call is made for its side effect of removing empty
		// entries in place.
		getValidPhotos();
		if (null == photoEntities || 0 == photoEntities.size()) {
			photoEntities.add(new PhotoEntity(""));
		} else if (maxImageCount > photoEntities.size()) {
			photoEntities.add(new PhotoEntity(""));
		}
		imageAdapter.setPhotos(photoEntities);
	}

	/**
	 * Removes null and blank-path entries from photoEntities itself and returns that same list.
	 */
	public List<PhotoEntity> getValidPhotos() {
		for (int i = 0; i < photoEntities.size(); ++i) {
			PhotoEntity entity = photoEntities.get(i);
			if (null == entity || StringUtils.isEmpty(entity.getPath())) {
				photoEntities.remove(i);
			}
		}
		return photoEntities;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only tapping an empty-path slot opens the picker. The limit of 10 minus the list size
		// counts the slot, so 3 photos plus the slot (size 4) allow 6 more, for 9 in total.
		if (StringUtils.isEmpty(photoEntities.get(position).getPath())) {
			PhotoSelector.getInstance().setMaxSelectCount(10 - photoEntities.size());
			startActivityForResult(new Intent(this, PhotoImageGridActivity.class), 210);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		// Results other than RESULT_OK skip the super call as well.
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
			case 210:
				reloadSelectedPhotos();
				break;

			default:
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void finish() {
		// Resets the shared selection so the next use of PhotoSelector starts empty.
		PhotoSelector.getInstance().setSelectedPhotos(new ArrayList<PhotoEntity>());
		super.finish();
	}

	/**
	 * Updates the remaining-character counter on every edit and trims text that goes past
	 * maxContentLength.
	 */
	private class ContentTextWatcher implements TextWatcher {
		private CharSequence temp;
		private int selectionStart;
		private int selectionEnd;

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			temp = s;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			selectionStart = contentEdit.getSelectionStart();
			selectionEnd = contentEdit.getSelectionEnd();
			countText.setText(new StringBuilder(String.valueOf(maxContentLength - s.length())).append("/").append(maxContentLength).toString());
			// When the text is over the limit, it deletes from one before the selection start to
			// the selection end, then puts the cursor back and shows 0. For example, with a limit
			// of 140 and the cursor at 141, delete(140, 141) removes the character just typed.
			if (temp.length() > maxContentLength) {
				s.delete(selectionStart - 1, selectionEnd);
				int tempSelection = selectionStart;
				contentEdit.setText(s);
				contentEdit.setSelection(tempSelection);
				countText.setText("0/" + maxContentLength);
			}
		}
	}
}

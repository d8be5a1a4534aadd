/*
 * Lets the buyer view and edit their avatar, nickname and email. On creation it clears any
 * previously captured image path and asks BuyerManager to load the buyer, with this activity's
 * handler as the callback; showUserInfo then fills the views from the cached BuyerUser. Picking a
 * gallery or camera image stores its path in the shared CapturePathHolder and previews it.
 * saveClick reads that same holder, validates the text fields and sends an update query through
 * UserInfoUpdater, again reporting to the same handler.
 */
package com.zalvazo.wenwan.ui.buyer.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.BuyerUser;
import com.zalvazo.wenwan.entity.query.user.UpdateUserMessageQuery;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.buyer.setting.business.UserInfoUpdater;
import com.zalvazo.wenwan.ui.fragment.adapter.BuyerManager;
import com.zalvazo.wenwan.util.CapturePathHolder;
import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.util.ImageLoader2;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.StringUtils;

/**
 * 个人信息设置
 * 
 */
public class PersonalInfoActivity extends BaseActivity {
	private ImageView userImageView; // 用户头像
	private EditText nicknameEdit;// 昵称编辑框
	private EditText emailEdit;// EMAIL编辑框
	private String nickname; // 昵称
	private String email; // EMAIL
	public LoadingDialog loadingDialog;
	@SuppressLint("HandlerLeak")
	private Handler handler = new PersonalInfoHandler(this);

	/**
	 * OnCreate方法
	 * 
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_information_setting);
		initViews();
	}

	/**
	 * 初始化视图
	 * 
	 */
	private void initViews() {
		loadingDialog = new LoadingDialog(PersonalInfoActivity.this,
				R.style.MyProgressDialog, getString(R.string.loading));
		// Resets the shared path so that an image captured earlier elsewhere is not previewed or
		// uploaded from this screen.
		CapturePathHolder.getInstance().setCapturedPath("");
		userImageView = (ImageView) findViewById(R.id.user_image);
		nicknameEdit = (EditText) findViewById(R.id.nickname);
		emailEdit = (EditText) findViewById(R.id.email);
		// Loading is asynchronous: the views stay empty until the handler receives the buyer data.
		BuyerManager.getInstance().setCallback(handler).requestBuyerUser();
	}

	public void saveClick(View view) {
		UpdateUserMessageQuery query = new UpdateUserMessageQuery();
		String capturedPath = CapturePathHolder.getInstance().getCapturedPath();
		// A new avatar is sent only when one was picked since this screen opened; otherwise the
		// query carries no face and only the text fields are sent.
		if (!"".equals(capturedPath) && !TextUtils.isEmpty(capturedPath)) {
			// The timestamped name gives each save its own file, for example 20240101120000.jpg
			// under the compress directory.
			String compressedPath = CommonUtils.getCompressDirectory() + "/"
					+ CommonUtils.formatDate("yyyyMMddHHmmss") + ".jpg";
			capturedPath = CommonUtils.compressImage(capturedPath, compressedPath, 600);
			// The face field carries the compressed file's contents as a string, not its path.
			capturedPath = CommonUtils.readFileAsString(capturedPath);
			query.setFace(capturedPath);
		}
		nickname = nicknameEdit.getText().toString();
		// Nickname is required, so an empty field stops the save and shows an inline error.
		if (StringUtils.isEmpty(nickname)) {
			nicknameEdit.setError(getString(R.string.nickname_hint));
			return;
		} else {
			query.setNickName(nickname);
		}
		email = emailEdit.getText().toString();
		// Email is optional: it is validated and sent only when something was entered.
		if (!StringUtils.isEmpty(email)) {
			if (!StringUtils.isEmail(email)) {
				emailEdit.setError(getString(R.string.email_error));
				return;
			} else {
				query.setEmail(email);
			}
		}
		/**
		 * 更新用户信息的请求
		 */
		UserInfoUpdater.getInstance().setHandler(handler)
				.updateUserMessage(query);
	}

	/**
	 * 显示用户信息
	 * 
	 */
	final void showUserInfo() {
		// Must run only after BuyerManager has loaded the buyer, because the user returned here is
		// dereferenced without a null check.
		BuyerUser user = BuyerManager.getInstance().getBuyerUser();
		String face = user.getFace();
		ImageLoader2.getInstance().display(face, userImageView,
				R.drawable.buyer_center_image_bg, 0);
		nicknameEdit.setText(user.getNickName());
		emailEdit.setText(user.getEmail());
	}

	public void imageClick(View view) {
		CommonUtils.showCameraChooser(this);
	}

	private void showLocalAvatar() {
		// The preview is skipped entirely when no SD card path is available.
		if (CommonUtils.getSdCardPath().length() != 0) {
			String path = CapturePathHolder.getInstance().getCapturedPath();
			if (!StringUtils.isEmpty(path)) {
				userImageView.setImageBitmap(BitmapFactory.decodeFile(path));
			}
		}
	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		// Cancelled or failed picks change nothing, and in that case the base class is not called
		// either.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 5:// 相册
				// For the gallery, the returned content URI is resolved to a file path and stored
				// so that saveClick uploads it.
				String picturePath = CommonUtils.getPathFromUri(this,
						data.getData());
				CapturePathHolder.getInstance().setCapturedPath(picturePath);
				showLocalAvatar();
				break;
			case 6:// 照相机
				// For the camera, no path is read from the Intent; the preview uses whatever path
				// is already in CapturePathHolder.
				showLocalAvatar();
				break;
			default:
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}

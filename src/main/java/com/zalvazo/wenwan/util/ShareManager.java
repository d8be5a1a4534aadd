/*
 * Singleton that remembers an Activity and a QQ SSO handler given to setupQqAuth, so setupQqAuth
 * must run before share or the stored activity is null. share shows a dialog: entry 0 starts QQ
 * authorization, and entries 1 and 2 go to the Kakao and Flickr handlers. Those handlers get the
 * image and text entity only after an AsyncTask finishes. A later setupQqAuth call replaces both
 * stored objects.
 */
package com.zalvazo.wenwan.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.umeng.socialize.bean.a_2;
import com.umeng.socialize.bean.n;
import com.umeng.socialize.flickr.a.FlickrShareHandler;
import com.umeng.socialize.kakao.share.KakaoShareHandler;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.zalvazo.wenwan.R;

/**
 * 分享：QQ登录及Kakao、Flickr
 */
public class ShareManager {
	private static ShareManager instance;
	/**
	 * The static singleton keeps a reference to this activity until setupQqAuth is called again.
	 */
	private Activity activity;
	private UMQQSsoHandler qqHandler;

	public static synchronized ShareManager getInstance() {
		if (instance == null) {
			instance = new ShareManager();
		}
		return instance;
	}

	public ShareManager setupQqAuth(Activity activity) {
		this.activity = activity;
		qqHandler = new UMQQSsoHandler(activity, activity.getString(R.string.qq_auth_id), activity.getString(R.string.qq_auth_key));
		return this;
	}

	public void share(String title, String content, String url, String imageUrl) {
		final Activity activity = this.activity;
		final UMImage image = new UMImage(activity, imageUrl);
		// The shared text is the content and the URL joined by a space; title is only used as the
		// dialog title.
		final n entity = new n("com.umeng.share", content + " " + url, image);
		final a_2[] platforms = { new KakaoShareHandler(activity).d(), new FlickrShareHandler(activity).d() };
		// The order of names matches the dialog's item index, so platform entries sit one position
		// after their index in platforms.
		String[] names = { activity.getString(R.string.umeng_socialize_text_qq_key), platforms[0].b, platforms[1].b };
		new AlertDialog.Builder(activity).setTitle(title).setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					qqHandler.authorize();
					return;
				}
				final a_2 platform = platforms[which - 1];
				// 图片在后台下载好再交给平台
				new AsyncTask<Void, Void, Void>() {
					@Override
					protected Void doInBackground(Void... params) {
						if (!image.n()) {
							image.o();
						}
						return null;
					}

					@Override
					protected void onPostExecute(Void result) {
						// onPostExecute runs on the UI thread, so the platform handler is called
						// there after the background step finishes.
						platform.k.onClick(activity, entity, null);
					}
				}.execute();
			}
		}).show();
	}
}

/*
 * Builds one avatar item by inflating story_user_face_item into this LinearLayout and loading the
 * user's face image into its ImageView through ImageLoader2.
 */
package com.zalvazo.wenwan.ui.fragment.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.StoryUserFace;
import com.zalvazo.wenwan.util.ImageLoader2;

public class StoryUserFaceView extends LinearLayout {
	public StoryUserFaceView(Context context, StoryUserFace userFace) {
		super(context);
		inflate(context, R.layout.story_user_face_item, this);
		
		// The lookup only finds the ImageView because inflate has already attached the layout to
		// this view.
		ImageView imageView = (ImageView) findViewById(R.id.story_userface_item);
		// userFace must be non-null, as getFace() is called on it directly.
		ImageLoader2.getInstance().display(userFace.getFace(), imageView, R.drawable.buyer_center_image_bg, 40);
	}

}

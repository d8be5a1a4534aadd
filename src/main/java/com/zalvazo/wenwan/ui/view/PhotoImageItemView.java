/*
 * One cell of the photo picker grid. bind fills the cell from a PhotoEntity, or blanks it when the
 * photo is null. A tap on the image opens the photo, and a tap on the checkbox toggles the photo's
 * checked flag. The click handler reads and updates selectedCount on the hosting
 * PhotoImageGridActivity, so the view only works inside that activity. After each click the
 * checkbox is set from the photo's flag.
 */
package com.zalvazo.wenwan.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.PhotoEntity;
import com.zalvazo.wenwan.ui.buyer.PhotoDisplayActivity;
import com.zalvazo.wenwan.ui.buyer.PhotoImageGridActivity;
import com.zalvazo.wenwan.util.ImageLoaderHelper;

/** 选图页的一格: 点图片看大图, 点勾选框选中 (选中数不超过页面的 maxSelectCount) */
public class PhotoImageItemView extends FrameLayout implements View.OnClickListener {
	private ImageView image;
	private CheckBox check;
	private PhotoEntity photo;

	public PhotoImageItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.photo_image_item_view, this);
		image = (ImageView) findViewById(R.id.photo);
		check = (CheckBox) findViewById(R.id.is_check);
		image.setOnClickListener(this);
		check.setOnClickListener(this);
	}

	public void bind(int position, PhotoEntity photo) {
		this.photo = photo;
		// A null photo marks an empty cell: the checkbox is hidden, the image is cleared, and
		// onClick ignores taps.
		check.setVisibility(photo == null ? GONE : VISIBLE);
		if (photo == null) {
			image.setImageDrawable(null);
			return;
		}
		check.setChecked(photo.isChecked());
		ImageLoaderHelper.create(3, ImageLoaderHelper.QueueOrder.LIFO).display(photo.getPath(), image);
	}

	@Override
	public void onClick(View v) {
		if (photo == null) {
			return;
		}
		// The context is cast directly, so hosting this view in any other activity throws
		// ClassCastException on the first tap.
		PhotoImageGridActivity activity = (PhotoImageGridActivity) getContext();
		if (v == image) {
			PhotoDisplayActivity.openPhoto(activity, photo.getPath());
		} else if (!photo.isChecked() && activity.selectedCount >= activity.maxSelectCount) {
			Toast.makeText(activity, activity.getString(R.string.photo_select_maxnum, activity.maxSelectCount), Toast.LENGTH_SHORT).show();
		} else {
			photo.setChecked(!photo.isChecked());
			activity.selectedCount += photo.isChecked() ? 1 : -1;
		}
		// CheckBox toggles itself when clicked, so this line sets it back from the photo's flag.
		// That undoes the toggle when a selection is refused.
		check.setChecked(photo.isChecked());
	}
}

/*
 * Drives an endlessly scrolling banner: the adapter reports Integer.MAX_VALUE items and maps each
 * position back onto the image list with a modulo, while views are recycled through a holder kept
 * in each view's tag. setImages swaps in a new list and refreshes, and each bound image gets a
 * click listener tied to its entry.
 */
package com.zalvazo.wenwan.ui.fragment.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.MainADImage;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends BaseAdapter {
	Handler handler;
	private LayoutInflater inflater;
	private List<MainADImage> images;

	public BannerAdapter(Handler handler) {
		this.handler = handler;
		inflater = LayoutInflater.from(AppSession.getContext());
		images = new ArrayList();
	}

	public void setImages(List<MainADImage> images) {
		this.images = images;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The huge count means the carousel never reaches an end; bindView wraps each position
		// back into the real list.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BannerHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.index_image_flow_item, null);
			holder = new BannerHolder();
			holder.image =
					((ImageView) convertView.findViewById(R.id.ad_image_src));
			holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
			convertView.setTag(holder);
		} else {
			holder = (BannerHolder) convertView.getTag();
		}
		bindView(position, holder);
		return convertView;
	}

	private void bindView(int position, BannerHolder holder) {
		// The list must be non-empty before any view is bound, because an empty list makes this
		// modulo divide by zero; with 3 images, position 7 shows index 1.
		MainADImage image = images.get(position % images.size());
		ImageLoader2.getInstance().displayImage(image.getAdvImage(), holder.image,
				R.drawable.main_image_nor);
		holder.image.setOnClickListener(new BannerClickListener(this, image));
	}

	private class BannerHolder {
		public ImageView image;

		private BannerHolder() {
		}
	}

}

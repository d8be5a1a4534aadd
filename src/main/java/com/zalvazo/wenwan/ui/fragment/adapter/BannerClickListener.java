/*
 * Forwards a banner tap as message 57, carrying its MainADImage, through the adapter's handler,
 * and leaves the response to that handler's owner.
 */
package com.zalvazo.wenwan.ui.fragment.adapter;

import android.view.View;

import com.zalvazo.wenwan.entity.MainADImage;

class BannerClickListener implements View.OnClickListener {
	final BannerAdapter adapter;
	private final MainADImage image;

	BannerClickListener(BannerAdapter adapter, MainADImage image) {
		this.adapter = adapter;
		this.image = image;
	}

	@Override
	public void onClick(View v) {
		adapter.handler.sendMessage(adapter.handler.obtainMessage(57, image));
	}
}

/*
 * Click listener that posts message 211, carrying the PhotoEntity it was built with, to the
 * handler of the owning PhotoAdapter.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.view.View;

import com.zalvazo.wenwan.entity.PhotoEntity;

class PhotoDeleteClickListener implements View.OnClickListener {
	
	final PhotoAdapter adapter;
	private final PhotoEntity entity;

	PhotoDeleteClickListener(PhotoAdapter adapter, PhotoEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		adapter.handler.sendMessage(adapter.handler.obtainMessage(211, entity));
	}

};

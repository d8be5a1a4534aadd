/*
 * Click listener that posts message 113, carrying the Address it was built with, to the handler of
 * the owning AddressAdapter.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.view.View;

import com.zalvazo.wenwan.entity.Address;

class AddressDeleteClickListener implements View.OnClickListener {
	
	final AddressAdapter owner;
	private final Address address;

	AddressDeleteClickListener(AddressAdapter owner, Address address) {
		this.owner = owner;
		this.address = address;
	}

	@Override
	public void onClick(View v) {
		owner.handler.sendMessage(owner.handler.obtainMessage(113, address));
	}

};

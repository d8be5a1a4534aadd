/*
 * Receives AddressManager's service replies and forwards them. Every message first sends 1 to the
 * manager's UI handler. Code 4 is then relayed as 4, and codes 100, 102, 104 and 106 have their
 * payload cast to the matching data type and passed to the manager's handle methods.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.data.AddAddressData;
import com.zalvazo.wenwan.entity.data.AddressData;
import com.zalvazo.wenwan.entity.data.BaseData;

class AddressHandler extends Handler {
	
	final AddressManager manager;
	
	AddressHandler(AddressManager manager){
		this.manager = manager;
	}
	
	@Override
	public void handleMessage(Message msg) {
		manager.handler.sendMessage(manager.handler.obtainMessage(1));
		switch (msg.what) {
		case 4:
			manager.handler.sendMessage(manager.handler.obtainMessage(4));
			break;
		case 100:
			manager.handleAddressList((AddressData)msg.obj);
			break;
		case 102:
			manager.handleAddedAddress((AddAddressData)msg.obj);
			break;
		case 104:
			manager.handleDeleteResult((BaseData)msg.obj);
			break;
		case 106:
			manager.handleAddResult((AddAddressData)msg.obj);
			break;
		}
		super.handleMessage(msg);
	}
}

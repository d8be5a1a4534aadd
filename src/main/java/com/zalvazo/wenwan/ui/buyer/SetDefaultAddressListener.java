/*
 * On a dialog click, points the shared AddressManager at the address-list activity's handler and
 * passes it the stored address's default flag and id through deleteAddress.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.content.DialogInterface;

import com.zalvazo.wenwan.entity.Address;
import com.zalvazo.wenwan.ui.buyer.business.AddressManager;

class SetDefaultAddressListener implements android.content.DialogInterface.OnClickListener {
    final AddressListActivity activity;
    private final Address address;
    SetDefaultAddressListener(AddressListActivity activity, Address address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The handler is set on the shared instance right before the request, since other screens
        // may set their own.
        AddressManager.getInstance().setHandler(activity.handler)
                .deleteAddress(address.getIsDefault(), address.getAddressId());
    }
}

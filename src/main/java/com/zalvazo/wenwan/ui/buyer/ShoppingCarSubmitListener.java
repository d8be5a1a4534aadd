/*
 * Binds the shared ShoppingCarManager to the cart activity's handler before the request, and sends
 * the selected ids as one string.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.content.DialogInterface;

import com.zalvazo.wenwan.ui.buyer.business.ShoppingCarManager;

/**
 * Dialog listener that deletes selected items on confirm.
 */
class ShoppingCarSubmitListener implements android.content.DialogInterface.OnClickListener {

    final ShoppingCarActivity activity;
    /**
     * Held by reference and read only at click time, so ids appended to this buffer after
     * construction are still sent.
     */
    private final StringBuffer selectedIds;

    ShoppingCarSubmitListener(ShoppingCarActivity activity, StringBuffer selectedIds) {
        this.activity = activity;
        this.selectedIds = selectedIds;
    }

    public void onClick(DialogInterface dialog, int which) {
        ShoppingCarManager.getInstance().setHandler(activity.handler)
                .deleteCarItem(selectedIds.toString());
    }
}

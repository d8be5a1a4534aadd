/*
 * Turns a click on a shop row into message 120 on the adapter's handler, with the whole ShopItem
 * of that row as the payload.
 */
package com.zalvazo.wenwan.ui.shop.api;

import android.view.View;

import com.zalvazo.wenwan.entity.ShopItem;

class ShopClickListener implements android.view.View.OnClickListener {
    private final ShopItem item;
    final ShopListAdapter adapter;

    ShopClickListener(ShopListAdapter adapter, ShopItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view) {
        adapter.handler
                .sendMessage(adapter.handler.obtainMessage(120, item));
    }
}

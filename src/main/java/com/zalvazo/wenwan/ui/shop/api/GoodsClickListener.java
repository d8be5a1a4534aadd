/*
 * Turns a tap on a cell of one shop's goods grid into message 121 on the adapter's handler,
 * carrying that shop's goods entry at the tapped position.
 */
package com.zalvazo.wenwan.ui.shop.api;

import android.view.View;
import android.widget.AdapterView;

import com.zalvazo.wenwan.entity.ShopItem;

class GoodsClickListener implements android.widget.AdapterView.OnItemClickListener {
    private final ShopItem item;
    final ShopListAdapter adapter;

    GoodsClickListener(ShopListAdapter adapter, ShopItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.adapter.handler
                .sendMessage(adapter.handler.obtainMessage(121, item.getGoods().get(position)));
    }
}

/*
 * Forwards a tap on a product image to the adapter's callback as message 252, carrying that
 * image's position.
 */
package com.zalvazo.wenwan.ui.goods.business;

import android.view.View;

class ProductImageClickListener implements View.OnClickListener {
    final ProductImageAdapter adapter;
    private final int position;
    
    ProductImageClickListener(ProductImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    public void onClick(View view) {
        // The position is fixed at construction, so each image needs its own listener.
        adapter.callback.sendMessage(adapter.callback
                .obtainMessage(252, Integer.valueOf(position)));
    }
}

package com.zalvazo.wenwan.ui.goods.business;

import android.view.View;

class ProductImageClickListener implements View.OnClickListener {
    final ProductImageAdapter adapter;
    private final int position;
    
    ProductImageClickListener(ProductImageAdapter adapter, int p) {
        this.adapter = adapter;
        position = p;
    }
    
    public void onClick(View view) {
        adapter.callback.sendMessage(adapter.callback
                .obtainMessage(252, Integer.valueOf(position)));
    }
}

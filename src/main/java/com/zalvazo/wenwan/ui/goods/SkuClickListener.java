/*
 * Handles a tap on one SKU option of ProductSkuActivity: the option whose tag matches the tapped
 * view is highlighted, all others are reset, then this listener's SKU becomes the activity's
 * selection and drives its count limit, price and stock text.
 */
package com.zalvazo.wenwan.ui.goods;

import android.view.View;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ProductSku;
import com.zalvazo.wenwan.util.CommonUtils;

class SkuClickListener implements View.OnClickListener {
    
    final ProductSkuActivity activity;
    
    private final View clickedView;
    
    private final ProductSku selectedSku;
    
    SkuClickListener(ProductSkuActivity activity, View view, ProductSku sku) {
        this.activity = activity;
        clickedView = view;
        selectedSku = sku;
    }
    
    public void onClick(View view) {
        for (int i = 0; i < activity.skuLayout.getChildCount(); i++) {
            // Children are matched by tag with equals, not by identity, so the tapped view needs a
            // non-null tag and every child whose tag equals it is highlighted.
            if (clickedView.getTag().equals(activity.skuLayout.getChildAt(i).getTag())) {
                (activity.skuLayout.getChildAt(i)).setBackgroundResource(R.drawable.product_detail_sku_sel_bg);
            } else {
                (activity.skuLayout.getChildAt(i)).setBackgroundResource(R.drawable.product_detail_sku_nor_bg);
            }
        }
        activity.selectedSku = selectedSku;
        activity.numChooser.setMaxCount(activity.selectedSku.getCount());
        activity.priceView.setText(activity.getString(R.string.price_start) + CommonUtils.formatTwoDecimals(activity.selectedSku.getRatePrice()));
        activity.stockView.setText(activity.getString(R.string.stock_) + activity.selectedSku.getCount());
    }

}

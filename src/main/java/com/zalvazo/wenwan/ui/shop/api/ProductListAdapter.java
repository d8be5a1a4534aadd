/*
 * Supplies product rows for an Android list view. getView inflates a new row or recycles an old
 * one, caching its child views in a ProductItemHolder through the view tag, and bindItem fills
 * them from the ProductItem at that position. setItems swaps the backing list and asks the view to
 * redraw.
 */
package com.zalvazo.wenwan.ui.shop.api;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ProductItem;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Starts empty, so getCount returns 0 before setItems is called. The list passed to setItems
     * is kept by reference, not copied, and must not be null because getCount calls size on it.
     */
    private List<ProductItem> items;

    public ProductListAdapter() {
        inflater = LayoutInflater.from(AppSession.getContext());
        items = new ArrayList<ProductItem>();
    }

    public void setItems(List<ProductItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductItemHolder holder;
        // A null convertView means there is no row to recycle. Otherwise the holder stored in its
        // tag is reused and findViewById is skipped.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.shop_product_item, null);
            holder = new ProductItemHolder();
            holder.image = (ImageView) convertView
                    .findViewById(R.id.product_image);
            holder.promotionBadge = (ImageView) convertView
                    .findViewById(R.id.product_ispromotion);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.product_name);
            holder.priceView = (TextView) convertView
                    .findViewById(R.id.product_price);
            holder.praiseView = (TextView) convertView
                    .findViewById(R.id.product_praise);
            convertView.setTag(holder);
        } else {
            holder = (ProductItemHolder) convertView.getTag();
        }
        bindItem(items.get(position), holder);
        return convertView;
    }

    private void bindItem(ProductItem item, ProductItemHolder holder) {
        ImageLoader2.getInstance().display(item.getProductImage(),
                holder.image, R.drawable.square_iamge_nor, 0);
        // Both branches set visibility because a recycled row keeps the badge state of the product
        // it showed before.
        if (item.ispromotion()) {
            holder.promotionBadge.setVisibility(View.VISIBLE);
            holder.promotionBadge.setImageResource(R.drawable.product_cu_image);
        } else {
            holder.promotionBadge.setVisibility(View.GONE);
        }
        holder.nameView.setText(item.getProductName());

        Resources resource = AppSession.getContext().getResources();
        // The price text is the price_start string followed by the rate price as formatted by
        // formatTwoDecimals.
        holder.priceView.setText(resource.getString(R.string.price_start)
                + CommonUtils.formatTwoDecimals(item.getRatePrice()));
        holder.praiseView.setText(resource.getString(
                R.string.popularity_clicks_num, item.getShowClicks()));
    }

    public class ProductItemHolder {
        private ImageView image;
        private ImageView promotionBadge;
        private TextView nameView;
        private TextView priceView;
        private TextView praiseView;

        public ProductItemHolder() {
        }
    }
}

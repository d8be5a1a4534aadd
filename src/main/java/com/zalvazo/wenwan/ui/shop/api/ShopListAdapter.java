/*
 * Supplies shop rows for a list view, where each row shows a logo, a name, an optional distance
 * and a nested grid of that shop's goods. getView recycles rows through a ShopItemHolder kept in
 * the view tag. bindItem refills the holder and attaches a ShopClickListener and a
 * GoodsClickListener, which report clicks as messages on the handler passed to the constructor.
 */
package com.zalvazo.wenwan.ui.shop.api;

import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ShopItem;
import com.zalvazo.wenwan.ui.fragment.adapter.GoodsAdapter;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.ImageLoader2;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ShopItem> items;
    /**
     * Package-visible so the two click listeners can post their messages to it: 120 for a shop and
     * 121 for a goods entry.
     */
    Handler handler;

    public ShopListAdapter(Handler handler) {
        this.handler = handler;
        this.inflater = LayoutInflater.from(AppSession.getContext());
        items = new ArrayList<ShopItem>();
    }

    /**
     * Keeps the given list by reference and redraws; a null list would make getCount throw.
     */
    public void setItems(List<ShopItem> items) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.shop_list_item, null);

            holder = new ShopItemHolder();
            holder.itemLayout = (RelativeLayout) convertView
                    .findViewById(R.id.shop_item_relative);
            holder.logo = (ImageView) convertView.findViewById(R.id.shop_logo);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.shop_name);
            holder.distanceView = (TextView) convertView
                    .findViewById(R.id.shop_item_distance);
            holder.goodsGrid = (GridView) convertView
                    .findViewById(R.id.shop_item_goods);
            convertView.setTag(holder);
        } else {
            holder = (ShopItemHolder) convertView.getTag();
        }
        ShopItem item = items.get(position);
        bindItem(item, holder);
        return convertView;
    }

    private void bindItem(ShopItem item, ShopItemHolder holder) {
        ImageLoader2.getInstance().display(item.getShopLogo(), holder.logo,
                R.drawable.list_null_image, 80);
        holder.nameView.setText(item.getShopName());

        Resources resource = AppSession.getContext().getResources();
        // An empty distance hides the view, so the nearly text set here is not shown. Otherwise a
        // distance of 1.5 reads as the about string, then 1.5, then the km string.
        if (StringUtils.isEmpty(item.getDistance())) {
            holder.distanceView.setVisibility(View.GONE);
            holder.distanceView.setText(resource.getString(R.string.nearly));
        } else {
            holder.distanceView.setVisibility(View.VISIBLE);
            holder.distanceView.setText(resource.getString(R.string.about)
                    + item.getDistance()
                    + resource.getString(R.string.km));
        }

        // A new GoodsAdapter is made on every bind and attached only when the shop has goods; a
        // hidden grid keeps whatever adapter it had before.
        GoodsAdapter goodsAdapter = new GoodsAdapter();
        if (item.getGoods() == null || item.getGoods().size() == 0) {
            holder.goodsGrid.setVisibility(View.GONE);
        } else {
            holder.goodsGrid.setVisibility(View.VISIBLE);

            goodsAdapter.setGoods(item.getGoods());
            holder.goodsGrid.setAdapter(goodsAdapter);
        }
        // Listeners are replaced on every bind so a recycled row reports clicks for its current
        // shop, not the one it showed earlier. The grid listener is set even when the grid is
        // hidden.
        holder.goodsGrid
                .setOnItemClickListener(new GoodsClickListener(this, item));
        holder.itemLayout.setOnClickListener(new ShopClickListener(this, item));
    }

    public class ShopItemHolder {
        private RelativeLayout itemLayout;
        private ImageView logo;
        private TextView nameView;
        private TextView distanceView;
        private GridView goodsGrid;

        public ShopItemHolder() {
        }
    }
}

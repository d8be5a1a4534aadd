/*
 * Binds a list of seller coupons to list rows, showing for each a numbered title, an optional
 * description, optional validity dates and a styled amount line. getView inflates a row once,
 * caches its views in a ViewHolder stored as the view tag, and bindView fills it. Because rows are
 * recycled, every optional field is set to VISIBLE or GONE and the background is set on both
 * branches. setItems swaps in a new list and refreshes the attached view.
 */
package com.zalvazo.wenwan.ui.seller.manager.business;

import android.content.res.Resources;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.seller.SellerCouponsItem;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SellerCouponsAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<SellerCouponsItem> items;

    /**
     * items starts empty, so getCount is 0 until setItems is called.
     */
    public SellerCouponsAdapter() {
        inflater = LayoutInflater.from(AppSession.getContext());
        items = new ArrayList<SellerCouponsItem>();
    }


    /**
     * Stores the given list itself; it must be non-null because getCount and getItem read it
     * directly.
     */
    public void setItems(List<SellerCouponsItem> items) {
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
        // The position doubles as the id, so ids change when the list is replaced or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if ( convertView == null ) {
            convertView = inflater.inflate(R.layout.seller_coupons_item, null);
            holder = new ViewHolder();
            holder.background = (LinearLayout) convertView.findViewById(R.id.coupons_linear_bg);
            holder.titleView = (TextView) convertView.findViewById(R.id.coupons_title);
            holder.descView = (TextView) convertView.findViewById(R.id.coupons_des);
            holder.dateView = (TextView) convertView.findViewById(R.id.coupons_date);
            holder.moneyView = (TextView) convertView.findViewById(R.id.coupons_money);
            // Tagging the holder lets a recycled convertView skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        bindView(position, holder);
        return convertView;
    }

    private void bindView(int position, ViewHolder holder) {
        SellerCouponsItem item = items.get(position);
        if (item.isUse()) {
            holder.background.setBackgroundResource(R.drawable.coupons_item_failed);
        } else {
            holder.background.setBackgroundResource(R.color.white);
        }
        Resources resources = AppSession.getContext().getResources();
        // Numbering is one-based: position 0 with title "A" shows "1、A".
        holder.titleView.setText( ( position + 1 ) + "、" + item.getCouponsTitle());
        if ( ! StringUtils.isEmpty(item.getCouponsDesc())) {
            holder.descView.setVisibility(View.VISIBLE);
            holder.descView.setText(item.getCouponsDesc());
        } else {
            holder.descView.setVisibility(View.GONE);
        }
        // Dates show only when both start and end are non-empty; if either is missing, the whole
        // line is hidden.
        if ( (!StringUtils.isEmpty( item.getStartTime() ))&& ( !StringUtils.isEmpty( item.getEndTime() )) ) {
            holder.dateView.setVisibility(View.VISIBLE);
            holder.dateView.setText(resources.getString(R.string.coupons_date) + CommonUtils.normalizeDate(item.getStartTime()) + " " + resources.getString(R.string.coupons_to) + " " + CommonUtils.normalizeDate(item.getEndTime()) );
        } else {
            holder.dateView.setVisibility(View.GONE);
        }
        // The amount line is HTML so the values can be coloured with top_bg; the denomination is
        // formatted without decimals and followed by the price_end text.
        String moneyStr = resources.getString(R.string.coupons_vertical) + "<font color=\"" + resources.getColor(R.color.top_bg) + "\">" + CommonUtils.formatNoDecimal(item.getDenomination()) + resources.getString(R.string.price_end) + "</font>";
        // A non-empty setTotal is prepended, so the line reads: fill text, coloured setTotal, then
        // the denomination part.
        if ( ! StringUtils.isEmpty(item.getSetTotal())) {
            moneyStr = resources.getString(R.string.coupons_fill) + "<font color=\"" + resources.getColor(R.color.top_bg) + "\">" + item.getSetTotal() + resources.getString(R.string.price_end) + "</font>" + moneyStr;
        }

        // Total and received quantities are appended only when quality is non-empty;
        // getGetQuantity itself is not checked.
        if (!StringUtils.isEmpty(item.getQuality())) {
            moneyStr = moneyStr + resources.getString(R.string.total_quality) + item.getQuality() + resources.getString(R.string.quality);
            moneyStr = moneyStr+ "  "+ resources.getString(R.string.coupons_receive)+"<font color=\"" + resources.getColor(R.color.top_bg) + "\">" + item.getGetQuantity() + resources.getString(R.string.quality) + "</font>";
        }

        holder.moneyView.setText(Html.fromHtml(moneyStr));

    }



    public class ViewHolder {
        private LinearLayout background;
        private TextView titleView;
        private TextView descView;
        private TextView dateView;
        private TextView moneyView;
    }
}

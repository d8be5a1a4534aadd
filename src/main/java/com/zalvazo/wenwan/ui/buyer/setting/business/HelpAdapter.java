/*
 * Feeds a list view with numbered help entries. setItems swaps in a new list and tells the view to
 * redraw, while getCount and getItem read straight from that list. getView inflates a row only
 * when no recycled row is handed in, keeps its two text views in a holder stored as the row's tag,
 * and passes the holder to bindItem to fill in the text.
 */
package com.zalvazo.wenwan.ui.buyer.setting.business;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.entity.HelpItem;

import java.util.ArrayList;
import java.util.List;

public class HelpAdapter extends BaseAdapter {
    /**
     * Built from the app-wide context when the adapter is created, so AppSession must already hold
     * a context at that point.
     */
    public LayoutInflater inflater = LayoutInflater.from(AppSession.getContext());
    public List<HelpItem> items = new ArrayList<HelpItem>();

    public void setItems(List<HelpItem> items) {
        this.items = items;
        // Makes the attached list ask again for getCount and getView, so rows for the old list are
        // not left on screen.
        this.notifyDataSetChanged();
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        HelpViewHolder holder;
        // A null view means nothing can be recycled; otherwise the tag still holds the holder made
        // when that row was first inflated.
        if (view == null) {
            holder = new HelpViewHolder();
            view = inflater.inflate(R.layout.user_help_item, null);

            holder.titleView = (TextView) view.findViewById(R.id.help_title);
            holder.contentView = (TextView) view.findViewById(R.id.help_content);

            view.setTag(holder);
        } else {
            holder = (HelpViewHolder) view.getTag();
        }

        bindItem(position, holder);
        return view;
    }

    public void bindItem(int position, HelpViewHolder holder) {
        HelpItem item = items.get(position);

        // The number shown is 1-based: position 2 with title "Refunds" becomes "3", then the
        // position_mark string, then "Refunds".
        holder.titleView.setText((position + 1) + AppSession.getContext().getResources().getString(R.string.position_mark) + item.getTitle());
        // Four leading spaces indent the body text.
        holder.contentView.setText("    " + item.getHelpContent());
    }

    public class HelpViewHolder {
        public TextView titleView;
        public TextView contentView;
    }
}

/*
 * Lists user levels, one text row per level, each showing the score range that level covers. Rows
 * are recycled through a holder kept in the view's tag, as in the other list adapters. bindLevel
 * takes a range's lower bound from the previous level's score plus one, and the first level starts
 * at zero. The ranges therefore only read as continuous when levels arrive in ascending score
 * order.
 */
package com.zalvazo.wenwan.ui.buyer.setting.business;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.entity.UserLevel;

import java.util.ArrayList;
import java.util.List;

public class UserLevelAdapter extends BaseAdapter {
    public LayoutInflater inflater = LayoutInflater.from(AppSession.getContext());
    public List<UserLevel> levels = new ArrayList<UserLevel>();

    public void setLevels(List<UserLevel> levels) {
        this.levels = levels;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return levels.size();
    }

    @Override
    public Object getItem(int position) {
        return levels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        LevelViewHolder holder;
        if (view == null) {
            holder = new LevelViewHolder();
            // Inflated without a parent, so any layout params on the item's root are not applied.
            view = inflater.inflate(R.layout.userlever_item, null);

            holder.scoreView = (TextView) view.findViewById(R.id.userlever_value);

            view.setTag(holder);
        } else {
            holder = (LevelViewHolder) view.getTag();
        }

        bindLevel(position, holder);
        return view;
    }

    /**
     * Builds "number, position_mark, name, colon, low, to, high, grade_score". With scores 100 and
     * 300, row 0 reads 0 to 100 and row 1 reads 101 to 300.
     */
    public void bindLevel(int position, LevelViewHolder holder) {
        UserLevel level = levels.get(position);
        Resources resources = AppSession.getContext().getResources();
        // The first level has no previous level to read, so its range starts at a fixed "0".
        if (position == 0) {
            holder.scoreView.setText(
                (position + 1) + resources.getString(R.string.position_mark) +
                level.getLevelName() + resources.getString(R.string.colon) + "0" + resources.getString(R.string.to) + level.getLevelScore() + resources.getString(R.string.grade_score)
            );
        } else {
            // Reads the entry at position - 1, so this branch runs only when position is at least
            // 1.
            holder.scoreView.setText(
                (position + 1) + resources.getString(R.string.position_mark) + level.getLevelName() + resources.getString(R.string.colon) +
                        (levels.get(position - 1).getLevelScore() + 1) + resources.getString(R.string.to) + level.getLevelScore() + resources.getString(R.string.grade_score)
            );
        }
    }

    public class LevelViewHolder {
        public TextView scoreView;
    }
}

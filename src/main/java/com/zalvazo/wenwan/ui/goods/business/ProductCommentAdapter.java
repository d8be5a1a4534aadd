/*
 * Feeds a ListView with comment rows: each row view is inflated once, its child views are cached
 * in a CommentViewHolder stored as the view's tag, and bindView fills them from the CommentItem at
 * that position. setComments replaces the whole list and tells the list view to redraw. A row
 * shows the nickname or, when it is empty, the masked user id, a fixed text when the comment body
 * is empty, and a shop reply block that is hidden when no reply text is present.
 */
package com.zalvazo.wenwan.ui.goods.business;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.CommentItem;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.util.GradeBinder;
import com.zalvazo.wenwan.util.ImageLoader2;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表的适配器.
 * 
 *
 */
public class ProductCommentAdapter extends BaseAdapter {
    
    /** 布局解析器. */
    private LayoutInflater inflater = LayoutInflater.from(AppSession.getContext());
    
    /** 评论列表. */
    private List<CommentItem> comments = new ArrayList<CommentItem>();
    
    /**
     * 设置评论列表数据.
     *
     * @param comments 评论列表
     */
    public void setComments(List<CommentItem> comments) {
        // The list is held by reference, not copied; getCount calls size on it, so a null list
        // throws and an empty list is the way to show no rows.
        this.comments = comments;
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        return this.comments.size();
    }

    @Override
    public Object getItem(int position) {
        return this.comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a row slot rather than a particular
        // comment.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflating with a null parent means layout parameters on the row's root element are
            // not applied.
            convertView = inflater.inflate(R.layout.comment_item, null);
            viewHolder = new CommentViewHolder();
            /*
             * 初始化评论项.
             */
            viewHolder.avatar = (ImageView) convertView.findViewById(R.id.user_image);
            viewHolder.username = (TextView) convertView.findViewById(R.id.username);
            viewHolder.content = (TextView) convertView.findViewById(R.id.comment_content);
            viewHolder.grade = (TextView) convertView.findViewById(R.id.my_grade);
            viewHolder.date = (TextView) convertView.findViewById(R.id.comment_date);
            viewHolder.skuName = (TextView)convertView.findViewById(R.id.product_sku_name);
            viewHolder.shopComment = (TextView)convertView.findViewById(R.id.shop_commtent);
            viewHolder.shopCommentDate = (TextView)convertView.findViewById(R.id.shop_commtent_date);
            viewHolder.shopCommentLayout = (LinearLayout)convertView.findViewById(R.id.shop_commtent_linear);
            // The holder is stored as the tag so a recycled view skips the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            // Recycled views carry the holder set above; bindView resets every field that stays
            // visible, so text from the previous row does not show through.
            viewHolder = (CommentViewHolder) convertView.getTag();
        }
        bindView(comments.get(position), viewHolder);
        
        
        return convertView;
    }
    
    /**
     * 使用数据填充ListView里的评论项. 
     *
     * @param comment 评论对象
     * @param viewHolder 评论项布局对象
     */
    private void bindView(CommentItem comment, CommentViewHolder viewHolder) {
        /*
         * 绑定头像.
         */
        ImageLoader2.getInstance().display(comment.getFace(), viewHolder.avatar, R.drawable.square_iamge_nor, 0);
        /*
         * 绑定用户昵称.
         */
        if(!StringUtils.isEmpty(comment.getNickName())){
            viewHolder.username.setText(comment.getNickName());
        }else{
            // When the nickname is empty, the user id passed through maskPhoneNumber stands in as
            // the display name.
            viewHolder.username.setText(CommonUtils.maskPhoneNumber(comment.getUserId()));
        }
        /*
         * 绑定评论内容.
         */
        if(StringUtils.isEmpty(comment.getReplyConment())){
            // An empty comment body shows a fixed placeholder string instead of a blank row.
            viewHolder.content.setText(R.string.commtent_content_null);
        }else{
            viewHolder.content.setText(comment.getReplyConment());
        }
        
        /*
         * 绑定等级.
         */
        GradeBinder.bind(AppSession.getContext(), viewHolder.grade, comment.getExp());
        /*
         * 绑定评论发布时间.
         */
        viewHolder.date.setText(comment.getPubDate());
        /*
         * 绑定评论SKU属性
         */
        viewHolder.skuName.setText(comment.getSkuName());
        /*
         * 绑定商家回复
         */
        if(StringUtils.isEmpty(comment.getContent())){
            // The shop reply block is driven by getContent, while the user's own text comes from
            // getReplyConment above; when getContent is empty the whole block is hidden.
            viewHolder.shopCommentLayout.setVisibility(View.GONE);
        }else{
            // Visibility is set on both branches because a recycled row may arrive with the block
            // hidden.
            viewHolder.shopCommentLayout.setVisibility(View.VISIBLE);
            // The reply text is prefixed with the shop_commtent string resource, and the reply
            // time is shown beside it.
            viewHolder.shopComment.setText(AppSession.getContext().getResources().getString(R.string.shop_commtent)+comment.getContent());
            viewHolder.shopCommentDate.setText(comment.getReplyTime());
        }
        
    }
    
    /**
     * 评论项的记载器. 
     *
     * 
     *
     */
    public class CommentViewHolder {
        
        /** 用户头像. */
        private ImageView avatar;
        
        /** 用户昵称. */
        private TextView username;
        
        /** 评论发布日期. */
        private TextView date;
        /** 回复时间 */
        private TextView shopCommentDate;
        
        /** 用户等级. */
        private TextView grade;
        
        /** 评论内容. */
        private TextView content;

        /**
         * Shows the comment item's SKU name.
         */
        private TextView skuName;
        
        private TextView shopComment;
        
        /**
         * Wraps the shop reply text and its time so both can be hidden together.
         */
        private LinearLayout shopCommentLayout;
        
    }

}

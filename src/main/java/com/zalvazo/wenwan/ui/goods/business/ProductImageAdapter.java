/*
 * Supplies image views for a looping product image strip: it reports an almost endless item count
 * and maps each position back onto the image list with a modulo, so scrolling keeps cycling
 * through the same images. Each bound image gets a ProductImageClickListener built with this
 * adapter and the real image index. The callback Handler is given at construction and kept on the
 * adapter.
 */
package com.zalvazo.wenwan.ui.goods.business;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ProductImage;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.ImageLoader2;

import java.util.List;

/**
 * 商品详情页面的顶部滚动适配器.
 * 
 * <p>滚动的图片需要有通用的点击事件，因此使用外部的Handler类标识具体
 * 的行为，在动态构建图片项的时候绑定对应的通用行为事件.
 *
 */
public class ProductImageAdapter extends BaseAdapter {
    
    /**
     * 滚动图片的项.
     *
     */
    private class ImageViewHolder {
        
        /** 图片缓存对象. */
        public ImageView image;
    }
    
    /** 外部事件处理类. */
    Handler callback;
    
    /** 布局构造器. */
    private LayoutInflater inflater = LayoutInflater.from(AppSession.getContext());
    
    /** 商品图片数据. */
    private List<ProductImage> images;
    
    /**
     * 适配器构造.
     *
     * @param callback 外部事件处理对象
     */
    public ProductImageAdapter(Handler callback) {
        this.callback = callback;
    }
    
    /**
     * 设置数据.
     *
     * @param data 数据列表
     */
    public void setImages(List<ProductImage> data) {
        // Call this with a non-empty list before any row is bound, since bindView takes the
        // position modulo the list size.
        images = data;
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        /**
         * 返回极大的主要原因是模拟图片轮转的视图效果.
         */
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw position rather than an image, because positions run far past the list
        // size.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.product_detail_image_flow_item, null);
            holder = new ImageViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.ad_image_src);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }
        bindView(position, holder);
        return convertView;
    }
    
    /**
     * 数据绑定.
     *
     * @param position 项数据下标位置
     * @param holder 项对应的视图缓存对象
     */
    private void bindView(int position, ImageViewHolder holder) {
        // With 3 images, positions 0, 3 and 6 all show image 0 and position 7 shows image 1; an
        // empty list makes this modulo throw ArithmeticException.
        int currentPos = position % images.size();
        ProductImage image = images.get(currentPos);
        /*
         * 加载商品图片，加载完成前显示默认图片.
         */
        ImageLoader2.getInstance().displayImage(image.getImagePath(), holder.image, 
                R.drawable.main_image_nor);
        // A new listener is made on each bind so a recycled view always reports the index of the
        // image it now shows, not the one it held before.
        holder.image.setOnClickListener(new ProductImageClickListener(this, currentPos));
        
    }

}

/*
 * Shows story images as pages in a ViewPager. setImages replaces the list and notifies the pager.
 * instantiateItem inflates a page, puts its ImageView in a holder and starts an asynchronous load
 * whose PhotoLoadListener fills in the image later. The inflated view is also the page's key
 * object, which isViewFromObject and destroyItem rely on. No pager state is saved or restored.
 */
package com.zalvazo.wenwan.ui.buyer.setting.business;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.entity.StoryImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PhotoPageAdapter extends PagerAdapter {
    private LayoutInflater inflater = LayoutInflater.from(AppSession.getContext());
    private List<StoryImage> images = new ArrayList<>();

    public void setImages(List<StoryImage> images) {
        this.images = images;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so a page matches only its
        // own view.
        return view.equals(object);
    }

    @Override
    public void startUpdate(View view) {

    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // The container supplies layout params, but attachToRoot is false because the view is
        // added to the pager explicitly just below.
        View itemView = inflater.inflate(R.layout.photo_page_item, view, false);

        PhotoViewHolder holder = new PhotoViewHolder();
        holder.imageView = (ImageView) itemView.findViewById(R.id.photo);
        // Only starts the load; the image appears once the listener receives the bitmap, possibly
        // after the page is already showing.
        bindImage(position, holder);
        ((ViewPager) view).addView(itemView, 0);

        return itemView;
    }

    private void bindImage(int position, PhotoViewHolder holder) {
        StoryImage image = images.get(position);
        // The holder goes to the listener so the finished bitmap reaches this page's ImageView.
        ImageLoader.getInstance().loadImage(image.getStoryPath(), new PhotoLoadListener(this, holder));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public Parcelable saveState() {
        // Returning null means nothing is kept across state saves.
        return null;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {

    }

    @Override
    public void finishUpdate(View view) {

    }

    class PhotoViewHolder {
        public ImageView imageView;

        /**
         * The private constructor limits creation to the enclosing adapter.
         */
        private PhotoViewHolder() {
        }
    }
}

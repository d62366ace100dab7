/*
 * Backs a ViewPager of focus images. Each page is built fresh in instantiateItem: its picture is
 * loaded through BitmapHelper and it gets a new click listener that finds the entry from the
 * position tag. The page is later taken out of the container in destroyItem.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.letv.bbs.bean.FocusImages.FocusImage;
import com.letv.bbs.bitmap.BitmapHelper;

import java.util.List;

/**
 * Pager of focus images; each page is a bare ImageView, so the page object is the view itself.
 */
public class GroupFocusImagePagerAdapter extends PagerAdapter {
    Context context;
    List<FocusImage> images;

    public GroupFocusImagePagerAdapter(List<FocusImage> images, Context context) {
        this.images = images;
        this.context = context;
    }

    public int getCount() {
        // The list is not copied, so changes to the caller's list change the page count; images
        // must not be null.
        return this.images.size();
    }

    /**
     * True only when the view is the object returned by instantiateItem.
     */
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        // The position tag lets the click listener find the image entry.
        imageView.setTag(Integer.valueOf(position));
        // FIT_XY stretches the picture to fill the page and ignores its aspect ratio.
        imageView.setScaleType(ScaleType.FIT_XY);
        BitmapHelper.display((View) imageView, this.images.get(position).image);
        // Every page gets a new listener that holds only the adapter, so the position tag is what
        // tells the pages apart.
        imageView.setOnClickListener(new FocusImageClickListener(this));
        container.addView(imageView);
        return imageView;
    }

    /**
     * Removes exactly the view added in instantiateItem.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

/*
 * Pages a growing list of image URLs for a ViewPager. Each page is a new ImageView that Glide
 * fills from the URL at that position, showing the default banner drawable until the image
 * arrives. URLs are only appended, through addUrls, which then refreshes the pager.
 * isViewFromObject works because instantiateItem returns the ImageView itself as the page key, and
 * destroyItem simply detaches it.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.letv.bbs.R;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> urls;

    public BannerPagerAdapter(Context context) {
        this.urls = new ArrayList<String>();
        this.context = context;
    }

    public void addUrls(List<String> urls) {
        this.urls.addAll(urls);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        // DiskCacheStrategy.NONE keeps these images out of Glide's disk cache, and dontAnimate
        // swaps the placeholder for the image without a fade.
        com.bumptech.glide.Glide.with(container.getContext()).load(urls.get(position)).
                placeholder(R.drawable.bg_banner_default).dontAnimate().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(imageView);
        container.addView(imageView);
        return imageView;
    }
}

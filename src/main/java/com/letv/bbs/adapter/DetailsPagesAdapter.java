/*
 * Pages through image URLs, creating one image view per page and removing it when the page is
 * destroyed. A URL ending in ".jpg" gets a PhotoView loaded by displayWithTagCheck, and any other
 * URL gets a plain ImageView loaded by glideDisplayWithTarget. A tap or click on either view calls
 * the host's onCloseRequest.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.widget.PhotoView;

import java.util.ArrayList;

public class DetailsPagesAdapter extends PagerAdapter{
    private String TAG = "DetailsPagesAdapter";
    public Context context;
    public ArrayList<String> imageUrls = new ArrayList<String>();
    public DetailsCallback listener;
    
    public DetailsPagesAdapter(Context context) {
        super();
        this.context = context;
        // The context must implement DetailsCallback, or this cast throws ClassCastException.
        this.listener = (DetailsCallback) context;
    }
    
    public void addImageUrls(ArrayList<String> urls) {
        imageUrls.addAll(urls);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }
    
    
    @Override
    public int getItemPosition(Object object) {
        // Marking every page as gone makes the pager rebuild all pages after notifyDataSetChanged,
        // so newly added URLs appear.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the added view itself as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        Context context = container.getContext();
        if (imageUrls.get(position).endsWith(".jpg")) {
            PhotoView photoView = new PhotoView(context);
            BitmapHelper.displayWithTagCheck(container.getContext(), imageUrls.get(position), photoView);
            container.addView(photoView);
            photoView.setOnViewTapListener(new PhotoViewTapHandler(this));
            view = photoView;
        } else {
            ImageView imageView = new ImageView(context);
            // This branch loads with the adapter's stored context rather than the container's
            // context.
            BitmapHelper.glideDisplayWithTarget(this.context, imageUrls.get(position), imageView);
            container.addView(imageView);
            imageView.setOnClickListener(new PageClickHandler(this));
            view = imageView;
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);      
    }
    
}

/*
 * Feeds focus images to a ViewPager as an endless loop of ImageViews. Clicking an image opens its
 * link in ShowWebActivity. Each page maps its position back to an image by remainder and stores
 * that index as its tag for onClick. Each page also gets a FocusImageTouchListener that works the
 * shared auto-scroll handler.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.bean.FocusImages.FocusImage;
import com.letv.bbs.bitmap.ImageLoader;
import com.letv.bbs.focus.FocusAutoScrollHandler;
import com.letv.bbs.report.ReportDispatcher;

import java.util.ArrayList;
import java.util.List;

public class FocusImagePagerAdapter extends PagerAdapter implements View.OnClickListener{
  
    private List<FocusImage> images = new ArrayList<FocusImage>();
    
    /**
     * An empty list is ignored and the old images stay; a non-empty one replaces the contents of
     * the adapter's own list.
     */
    public void setImages(List<FocusImage> images) {
        if (!images.isEmpty()) {
            this.images.clear();
            this.images.addAll(images);
            notifyDataSetChanged();
        }
    }   
    
    public List<FocusImage> getImages() {
        return images;
    }   


    @Override
    public int getCount() {
        // repeat the images so the pager can keep scrolling in a loop
        return images.size() * 10000;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext(), null);
        view.setAdjustViewBounds(true);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        // With 3 images, position 30001 maps to index 2, so the pages repeat the images in order.
        ImageLoader.loadViewImage(view, images.get(position % images.size()).image);
        view.setTag(position % images.size());
        view.setContentDescription(images.get(position % images.size()).title);
        view.setOnClickListener(this);
        view.setOnTouchListener(new FocusImageTouchListener(this));
        container.addView(view);
        return view;
    }
    
 

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		 container.removeView((View)object);
	}
	
	@Override
	public int getItemPosition(Object object) {
	    // Reporting every page as changed makes the pager rebuild its pages after
	    // notifyDataSetChanged, so replaced images appear.
	    return POSITION_NONE;
	}	
	
   private Context mcontext;
    
    public FocusImagePagerAdapter(Context context, FocusAutoScrollHandler handler) {
    	this.mcontext = context;
        this.handler = handler;
    }
    
    /**
     * Shared with FocusImageTouchListener, which pauses and restarts auto scrolling through it.
     */
    FocusAutoScrollHandler handler;

	@Override
	public void onClick(View v) {
		// The tag is already the image index, not the pager position, so it indexes images
		// directly.
		int position = (Integer)v.getTag();
		ReportDispatcher.getInstance(mcontext).setKeyValue(images.get(position).tid,  images.get(position).title);
		Intent intent = new Intent(mcontext, ShowWebActivity.class);
	    // The page type for "show_page" is read by ShowWebActivity.
	    intent.putExtra("show_page", ShowWebActivity.PAGE_URL);
	    intent.putExtra("url",images.get(position).url);
	    mcontext.startActivity(intent);
	}

}

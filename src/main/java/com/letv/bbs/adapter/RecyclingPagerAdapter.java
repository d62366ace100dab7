/*
 * Base PagerAdapter that recycles pages. destroyItem detaches a page and gives it to a
 * ViewRecycler keyed by position and view type. instantiateItem then takes a scrap view of the
 * same type and passes it to createView as convertView, much as BaseAdapter.getView works.
 * Subclasses implement createView and may override the view-type methods. notifyDataSetChanged
 * moves all active views to scrap before the pager re-queries its pages.
 */
package com.letv.bbs.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.letv.bbs.widget.ViewRecycler;

/**
 * 对PagerAdapter子类的重写：<br />
 * 将被销毁的View回收，并重用于需要被创建的View上。
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    static final int NO_POSITION = -1;
    private final ViewRecycler recycler;

    public RecyclingPagerAdapter() {
        this(new ViewRecycler());
    }

    RecyclingPagerAdapter(ViewRecycler recycler) {
        this.recycler = recycler;
        // getViewTypeCount runs from the constructor, before subclass fields are initialised, so
        // an override must not depend on instance state.
        this.recycler.setViewTypeCount(this.getViewTypeCount());
    }

    @Override
    public void notifyDataSetChanged() {
        this.recycler.scrapActiveViews();
        super.notifyDataSetChanged();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view=null;
        int viewType=this.getItemViewType(position);
        // A view type of NO_POSITION opts an item out of recycling: it gets no convertView and is
        // not kept as scrap.
        if (viewType != NO_POSITION){
            view=this.recycler.getScrapView(position,viewType);
        }
        // convertView may be null, and createView must then build a new view.
        view=this.createView(position,view,container);
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view=(View)object;
        container.removeView(view);
        int viewType=this.getItemViewType(position);
        if (viewType != NO_POSITION){
            this.recycler.addScrapView(view,position,viewType);
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Pages are their own key objects, because instantiateItem returns the view itself.
        return view==object;
    }

    public int getViewTypeCount(){
        return 1;
    }

    public int getItemViewType(int position){
        return 0;
    }

    /**
     * 在该方法里创建View，详情请参考BaseAdapter
     * @param position 在适配器中的位置
     * @param convertView 需要构建的别回收使用的View
     * @param container 容器，即ViewPager
     * @return 需要构建的View
     */
    public abstract View createView(int position, View convertView, ViewGroup container);

}

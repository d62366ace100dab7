/*
 * Pages share channels in a ViewPager. Each page is a non-scrolling grid with a fixed column
 * count, filled by a ShareGridAdapter from that page's list. Pages are found by using the position
 * as a map key. A position with no key gets a null list, which ShareGridAdapter shows as an empty
 * grid.
 */
package com.letv.bbs.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.letv.bbs.constants.ShareChannel;
import com.letv.bbs.widget.GridViewWithoutScroll;

import java.util.HashMap;
import java.util.List;

public class SharePageAdapter extends PagerAdapter {
    private static final String TAG = "SharePageAdapter";
    private HashMap<Integer, List<ShareChannel>> pages;
    private int columns;

    public SharePageAdapter(HashMap<Integer, List<ShareChannel>> pages, int columns) {
        this.pages = pages;
        this.columns = columns;
    }

    @Override
    public int getCount() {
        // A null map gives zero pages.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the grid view itself as the page object, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridViewWithoutScroll gridView = new GridViewWithoutScroll(container.getContext());
        gridView.setNumColumns(columns);
        ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
        // The width fills the pager and the height wraps the grid's rows.
        layoutParams.height = ViewPager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewPager.LayoutParams.MATCH_PARENT;
        gridView.setLayoutParams(layoutParams);
        gridView.setAdapter(new ShareGridAdapter(pages.get(position)));
        container.addView(gridView);
        return gridView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView done in instantiateItem.
        container.removeView((View) object);
    }
}

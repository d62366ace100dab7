/*
 * Keeps the indicator dots in step with the focus pager by telling the holder which dot to select
 * whenever a page is selected; scroll progress and scroll state changes are ignored.
 */
package com.letv.bbs.focus;

import android.support.v4.view.ViewPager;

import java.util.List;

class FocusPageChangeListener implements ViewPager.OnPageChangeListener {

    final FocusImageHolder holder;
    final List images;

    FocusPageChangeListener(FocusImageHolder holder, List images) {
        this.holder = holder;
        this.images = images;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The modulo keeps the index within the image count.
        holder.selectDot(position % images.size());

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

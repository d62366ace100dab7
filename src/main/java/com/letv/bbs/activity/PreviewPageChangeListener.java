/*
 * Keeps DetailsPagesPreviewActivity in step as the image pager moves. Selecting a page updates
 * currentIndex and the page counter and cancels any gif or jpeg download still running.
 * Scroll-state changes are only logged.
 */
package com.letv.bbs.activity;

import android.support.v4.view.ViewPager;

import com.letv.bbs.utils.SharedState;
import com.letv.bbs.utils.LemeLog;

public class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {

    final DetailsPagesPreviewActivity activity;

    public PreviewPageChangeListener(DetailsPagesPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.currentIndex = position;
        // The counter is one-based over the shared preview list, so position 0 of 5 images shows
        // "1/5".
        activity.pageIndicator.setText((activity.currentIndex + 1) + "/" + SharedState.previewImageList.size());


        // Each download handle is checked for null, since either one may not have been started.
        if (activity.gifDownload != null) {
            activity.gifDownload.cancel();
        }
        if (activity.jpegDownload != null) {
            activity.jpegDownload.cancel();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                LemeLog.printD(activity.logTag, "SCROLL_STATE_IDLE");
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                LemeLog.printD(activity.logTag, "SCROLL_STATE_DRAGGING");
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                LemeLog.printD(activity.logTag, "SCROLL_STATE_SETTLING");
                break;
        }
    }
}

/*
 * One of the two tab callbacks SlidingTabStrip calls. By the time it runs, the tapped tab is
 * already selected.
 */
package com.letv.bbs.widget;

import android.view.View;

/**
 * Tap on a tab of a SlidingTabStrip.
 */
public interface OnTabClickListener {
    void onViewClick(View view, int position);
}

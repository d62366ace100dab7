/*
 * The second tab callback of SlidingTabStrip, called after OnTabClickListener.
 */
package com.letv.bbs.widget;

import android.view.View;

/**
 * Tap on a tab of a SlidingTabStrip.
 */
public interface TabClickListener {
    void onTabClick(View view, int position);
}

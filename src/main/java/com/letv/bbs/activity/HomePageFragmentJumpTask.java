/*
 * Selects a sub-tab on the home activity's current fragment when it is a DiscoverFragment or
 * PlazaFragment; any other fragment, or null, is left alone. As a Runnable, it can run later, once
 * the wanted fragment is current.
 */
package com.letv.bbs.activity;

import android.support.v4.app.Fragment;

import com.letv.bbs.home.DiscoverFragment;
import com.letv.bbs.home.PlazaFragment;

class HomePageFragmentJumpTask implements Runnable {

    final HomePageActivity activity;
    final int index;

    HomePageFragmentJumpTask(HomePageActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        Fragment f = activity.getCurrentFragment();
        if (f instanceof DiscoverFragment) {
            ((DiscoverFragment) f).selectTab(index);
        } else if (f instanceof PlazaFragment) {
            ((PlazaFragment) f).selectTab(index);
        }
    }
}

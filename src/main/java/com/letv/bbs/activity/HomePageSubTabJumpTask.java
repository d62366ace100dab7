/*
 * Forwards a sub-tab index to the home activity's current fragment, using the call each fragment
 * type offers: onTabChange for HomeFragment, selectTab for PlazaFragment and DiscoverFragment, and
 * selectPage for FollowPageFragment. For ProfileFragment the index is ignored and the tab host is
 * switched to tab 4. Any other fragment, or null, does nothing.
 */
package com.letv.bbs.activity;

import android.support.v4.app.Fragment;

import com.letv.bbs.home.DiscoverFragment;
import com.letv.bbs.home.FollowPageFragment;
import com.letv.bbs.home.HomeFragment;
import com.letv.bbs.home.PlazaFragment;
import com.letv.bbs.home.ProfileFragment;
import com.letv.bbs.utils.LemeLog;

class HomePageSubTabJumpTask implements Runnable {

    final HomePageActivity activity;
    final int subTab;

    HomePageSubTabJumpTask(HomePageActivity activity, int subTab) {
        this.activity = activity;
        this.subTab = subTab;
    }

    @Override
    public void run() {
        LemeLog.printE("jump", "subtab:" + subTab);
        Fragment f = activity.getCurrentFragment();
        if (f instanceof HomeFragment) {
            ((HomeFragment) f).onTabChange(subTab);
        } else if (f instanceof PlazaFragment) {
            ((PlazaFragment) f).selectTab(subTab);
        } else if (f instanceof DiscoverFragment) {
            ((DiscoverFragment) f).selectTab(subTab);
        } else if (f instanceof FollowPageFragment) {
            ((FollowPageFragment) f).selectPage(subTab);
        } else if (f instanceof ProfileFragment) {
            activity.tabHost.setCurrentTab(4);
        }
    }
}

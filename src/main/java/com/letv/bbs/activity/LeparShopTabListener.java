/*
 * Reacts to tab changes on the shop detail page. Each selection records the tab in currentTab and
 * moves the pager to it. It shows or hides the menu button, expands the app bar for some tabs,
 * reinitializes all fragments and sends one report per known tab.
 */
package com.letv.bbs.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.letv.bbs.base.BaseFragment;
import com.letv.bbs.report.ReportDispatcher;

class LeparShopTabListener extends TabLayout.ViewPagerOnTabSelectedListener {
    final LeparShopDetailActivity activity;
    LeparShopTabListener(LeparShopDetailActivity activity, ViewPager viewPager) {
        super(viewPager);
        this.activity = activity;
    }
    /**
     * super.onTabSelected is not called, so the pager is moved here explicitly.
     */
    @Override public void onTabSelected(TabLayout.Tab tab) {
        activity.currentTab = tab.getPosition();
        activity.viewPager.setCurrentItem(activity.currentTab);
        // The menu button shows only on tab 2, and only when shopId belongs to the current user;
        // every other tab hides it.
        if (activity.currentTab == 2) {
            if (activity.isCurrentUser(activity.shopId))
                activity.menuButton.setVisibility(View.VISIBLE);
            else
                activity.menuButton.setVisibility(View.GONE);
        } else {
            activity.menuButton.setVisibility(View.GONE);
        }
        // The app bar expands on tab 0, and on tab 3 when the intro fragment exists and shows its
        // empty view.
        if(activity.currentTab == 0 ||
                (activity.currentTab == 3 && activity.introFragment != null && activity.introFragment.isEmptyShown()))
            activity.appBar.setExpanded(true, true);

        // Every tab change reinitializes every fragment, and each fragment must be a BaseFragment
        // or the cast throws.
        for (Fragment fragment : activity.fragments) {
            ((BaseFragment) fragment).initView();
        }
        // Tab indexes above 3 send no report.
        switch (activity.currentTab) {
            case 0:
                ReportDispatcher.getInstance(activity.appContext).sign();
                break;
            case 1:
                ReportDispatcher.getInstance(activity.appContext).verify();
                break;
            case 3:
                ReportDispatcher.getInstance(activity.appContext).encode();
                break;
            case 2:
                ReportDispatcher.getInstance(activity.appContext).unseal();
                break;
        }
    }
    @Override public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}

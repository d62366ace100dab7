/*
 * Handles tab selection for the official account detail pager. This override does not call super,
 * so it sets the pager item itself. It then re-initializes every fragment and records the tab
 * index. For tab 1, it expands the app bar when the detail fragment shows an empty state. Finally
 * it sends one report call per tab.
 */
package com.letv.bbs.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.letv.bbs.base.BaseFragment;
import com.letv.bbs.report.ReportDispatcher;

class OfficialAccountsTabListener extends TabLayout.ViewPagerOnTabSelectedListener {
    final OfficialAccountsDetailActivity activity;

    OfficialAccountsTabListener(OfficialAccountsDetailActivity activity, ViewPager viewPager) {
        super(viewPager);
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());
        // Each entry in fragments must be a BaseFragment, or the cast throws. All of them are
        // re-initialized, not only the selected one.
        for (Fragment fragment : activity.fragments) {
            ((BaseFragment) fragment).initView();
        }
        // currentTab is written before the checks below, which depend on it.
        activity.currentTab = tab.getPosition();
        // Expands only for tab 1, only when detailFragment exists and reports its empty view as
        // shown.
        if (activity.currentTab == 1 && activity.detailFragment != null && activity.detailFragment.isEmptyShown()) {
            activity.appBarLayout.setExpanded(true, true);
        }
        // Tabs other than 0 and 1 send no report.
        switch (activity.currentTab) {
            case 0:
                ReportDispatcher.getInstance(activity.appContext).expand();
                break;
            case 1:
                ReportDispatcher.getInstance(activity.appContext).rotate();
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}

/*
 * Keeps the pager in step with the tab bar through the superclass, then records the selected
 * position in DiscoverFragment.currentPageIndex and calls initView on each non-null child
 * fragment.
 */
package com.letv.bbs.home;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.letv.bbs.base.BaseFragment;

import java.util.List;

class DiscoverTabListener extends TabLayout.ViewPagerOnTabSelectedListener {
    final DiscoverFragment discoverFragment;

    DiscoverTabListener(DiscoverFragment discoverFragment, ViewPager viewPager){
        super(viewPager);
        this.discoverFragment = discoverFragment;
    }
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        super.onTabSelected(tab);
        List<Fragment> fragments = discoverFragment.pagerAdapter.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                // Assigned inside the loop, so the index is not updated when the adapter holds no
                // non-null fragment.
                DiscoverFragment.currentPageIndex = tab.getPosition();
                ((BaseFragment) fragment).initView();
            }
        }
    }
}

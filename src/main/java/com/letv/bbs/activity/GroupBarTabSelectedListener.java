package com.letv.bbs.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.letv.bbs.base.BaseTitleFragment;
import com.letv.bbs.report.ReportDispatcher;

/**
 * Changes the fragment when a tab is selected
 */
class GroupBarTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {
	
	final GroupBarDetailActivity activity;
	
	GroupBarTabSelectedListener(GroupBarDetailActivity activity, ViewPager viewPager) {
		super(viewPager);
		this.activity = activity;
	}
	
	/**
	 * Every fragment gets the new page index and rebuilds its view, not only the one now shown.
	 */
	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		activity.viewPager.setCurrentItem(tab.getPosition());
		for (Fragment fragment : activity.fragments) {
			BaseTitleFragment titleFragment = ((BaseTitleFragment) fragment);
			titleFragment.pageState = tab.getPosition();
			titleFragment.initView();
		}
		
		// The report timeout and currentTab both take the tab position, so tab order must match
		// the fragment order.
		ReportDispatcher.getInstance(activity.getApplicationContext()).setTimeout(tab.getPosition());
		activity.currentTab = tab.getPosition();
	}
	
	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
		
	}
	
	@Override
	public void onTabReselected(TabLayout.Tab tab) {
	
	}
}

/*
 * Keeps the carousel indicators and pageIndex in step with the selected page. All indicators are
 * cleared, then the one at the new position is selected if it is within the array.
 */
package com.letv.bbs.activity;

import android.support.v4.view.ViewPager;

public class GroupSecondPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final GroupSecondActivity activity;
	
	public GroupSecondPageChangeListener(GroupSecondActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	
	}
	
	@Override
	public void onPageSelected(int position) {
		if (activity.indicators != null && activity.indicators.length != 0) {
			for (int i = 0; i < activity.indicators.length; i++) {
				activity.indicators[i].setSelected(false);
			}
		}
		boolean position_gt_1 = position >= 0;
		boolean position_lt_length = position < activity.indicators.length;
		if (position_gt_1 & position_lt_length) {
			activity.indicators[position].setSelected(true);
		}
		// GroupSecondHandler reads pageIndex on the next poll tick, so after a manual swipe the
		// carousel continues from the swiped page.
		activity.pageIndex = position;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	
	}
}

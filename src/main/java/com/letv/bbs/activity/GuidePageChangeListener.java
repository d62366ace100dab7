/*
 * On each page change in the guide pager, passes the new position to the guide adapter and moves
 * the indicator selection to it; scroll events are ignored.
 */
package com.letv.bbs.activity;

import android.support.v4.view.ViewPager;

/**
 * 导航页滑动监听
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener{
	
	final GuideActivity activity;
	
	GuidePageChangeListener(GuideActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	
	}
	
	@Override
	public void onPageSelected(int position) {
		activity.guideAdapter.setPosition(position);
		activity.selectIndicator(position);
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	
	}
}

/*
 * Drives the focus image carousel on the handler's thread. Message 2, sent when the images load,
 * installs the pager adapter, the page listener and the indicators, then starts polling. Message
 * 1, sent on each poll tick, moves the pager.
 */
package com.letv.bbs.activity;

import android.os.Handler;
import android.os.Message;

import com.letv.bbs.adapter.GroupFocusImagePagerAdapter;

import java.util.List;

/**
 * Turns the focus image pager and sets it up once the images are loaded
 */
class GroupSecondHandler extends Handler {
	
	final GroupSecondActivity activity;
	
	GroupSecondHandler(GroupSecondActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				if (activity.focusImages == null || activity.focusImages.isEmpty() || activity.focusImages.size() <= 0){
					break;
				}
				// When pageIndex equals the image count, it wraps to 0 on that tick without moving
				// the pager. Otherwise the pager goes to pageIndex, and pageIndex is incremented
				// after it is read. GroupSecondPageChangeListener also rewrites pageIndex.
				if (activity.pageIndex == activity.focusImages.size()){
					activity.pageIndex = 0;
				}else{
					activity.pagerAdapter.notifyDataSetChanged();
					activity.viewPager.setCurrentItem(activity.pageIndex ++);
				}
				break;
			case 2:
				// The list in obj only decides whether setup happens; the adapter itself is built
				// from activity.focusImages, which GroupSecondLoadCallback sets to the same list
				// before sending.
				List imagesList = (List) msg.obj;
				if (imagesList != null && imagesList.size() > 0) {
					activity.pagerAdapter = new GroupFocusImagePagerAdapter(activity.focusImages, activity.getApplicationContext());
					activity.viewPager.setAdapter(activity.pagerAdapter);
					activity.viewPager.addOnPageChangeListener(new GroupSecondPageChangeListener(activity));
					activity.buildIndicators();
					
					//开始轮询
					activity.startRefreshThread();
				}
				break;
		}
	}
}

/*
 * Feeds image URL lists into PreviewActivity's pager on the main thread and ignores every message
 * once the activity is finishing. Each of the four message types appends a non-empty list. Types 1
 * and 2 then update the position counter, while 3 and 4 jump the pager to gridPosition.
 */
package com.letv.bbs.activity;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class PreviewHandler extends Handler {

	final PreviewActivity activity;

	PreviewHandler(PreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		List<String> dataList;
		if (!activity.isFinishing()) {
			switch (msg.what) {
			case 1:
				dataList = (List<String>) msg.obj;
				if (dataList != null && dataList.size() > 0) {
					activity.pagerAdapter.addUrls(dataList);
					// Here the counter's total is the size of this list, so index 0 with 5 URLs
					// shows 1/5; case 2 shows totalCount instead.
					activity.countText.setText((activity.currentIndex + 1) + "/" + dataList.size());
				}
				break;
			case 2:

				dataList = (List<String>) msg.obj;
				if (dataList != null && dataList.size() > 0) {
					activity.pagerAdapter.addUrls(dataList);
					activity.countText.setText((activity.currentIndex + 1) + "/" + activity.totalCount);
				}
				break;
			case 3:
				dataList = (List<String>) msg.obj;
				if (dataList != null && dataList.size() > 0) {
					activity.pagerAdapter.addUrls(dataList);
					activity.viewPager.setCurrentItem(activity.gridPosition);
				}
				break;
			case 4:
				dataList = (List<String>) msg.obj;
				if (dataList != null && dataList.size() > 0) {
					activity.pagerAdapter.addUrls(dataList);
					activity.viewPager.setCurrentItem(activity.gridPosition);
				}
				break;
			default:
				break;
			}
		}
	}
}

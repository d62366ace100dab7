/*
 * Main-thread handler that fills AllGroupActivity's group screen. Message 0 carries the category
 * list, which is shown with its first entry selected and then used to request that category's
 * groups. Message 1 carries a page of groups, which is appended to the activity's list and adapter
 * before the pull-to-refresh is ended.
 */
package com.letv.bbs.activity;

import android.os.Handler;
import android.os.Message;

import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.bean.CateListBean.CateList;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.utils.LemeLog;

import java.util.List;

class AllGroupHandler extends Handler {
	
	final AllGroupActivity activity;

	AllGroupHandler(AllGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.cateList = (List<CateList>) msg.obj;
			if (activity.cateList != null && activity.cateList.size() > 0) {
				// The first category becomes current, and catId goes through Integer.parseInt
				// below, so it must hold a number.
				activity.catId = activity.cateList.get(0).catid;
				activity.groupAdapter.addCategories(activity.cateList);
				activity.groupAdapter.setSelectedPosition(0);
				HttpRequestFactory.getGroupList(activity.context, activity.groupManager.newSubCateListCallBack(), Integer.parseInt(activity.catId), activity.pageNum, activity.pageSize, AccountHelper.getInstance(
						activity.getApplicationContext()).getUserId());
			}
			break;
		case 1:
			List videoList = (List) msg.obj;
			if (videoList != null && videoList.size() > 0) {
				activity.subCateList.addAll(videoList);
				activity.listAdapter.addSubCates(videoList);
				// While refreshing, the scroll position is left alone; otherwise the list jumps
				// back to the top.
				if (activity.isRefreshing) {
					LemeLog.printD("AllGroupActivity", "locationTag111:=" + activity.isRefreshing);
				} else {
					LemeLog.printD("AllGroupActivity", "locationTag222:=" + activity.isRefreshing);
					activity.pullRefreshList.getRefreshableView().setSelection(0);
				}
			} else {
				activity.listAdapter.addSubCates(videoList);
			}
			activity.pullRefreshList.onRefreshComplete();
			break;
		default:
			break;
		}
	}
}

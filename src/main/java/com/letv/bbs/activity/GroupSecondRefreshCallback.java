/*
 * Appends a newly loaded sub-category page to the list when it is non-empty, or shows a
 * no-more-data toast; in both cases it ends the pull-to-refresh. The log shows "null" when nothing
 * came back.
 */
package com.letv.bbs.activity;

import android.widget.Toast;

import com.letv.bbs.manager.CateCompletedListener;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

public class GroupSecondRefreshCallback implements CateCompletedListener {
	
	final GroupSecondActivity activity;
	
	public GroupSecondRefreshCallback(GroupSecondActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
	
	}
	
	@Override
	public void onCompleted(String result, String message) {
		activity.subCates = activity.focusLoader.getSubCateList();
		LemeLog.printI("GroupSecondActivity", "==subCateList==="+(activity.subCates == null ? "null" : activity.subCates.size()));
		if (activity.subCates != null && !activity.subCates.isEmpty() && activity.subCates.size() > 0) {
			// Pages are appended, never replaced, so subCateList grows with each loaded page.
			activity.subCateList.addAll(activity.subCates);
			activity.listAdapter.notifyDataSetChanged();
		} else {
			Toast.makeText(activity, "暂无更多数据", Toast.LENGTH_SHORT).show();
		}
		activity.listView.onRefreshComplete();
	}
}

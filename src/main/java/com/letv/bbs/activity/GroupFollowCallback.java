/*
 * Applies the answer to a request sent from the group's moderator button. Every callback
 * re-enables the button. isAllowedFor marks it selected with groupType "1", and canPerform
 * unselects it with groupType "-1"; each also updates initialState. An error code or a network
 * failure only shows a try-later toast. The boolean callbacks all return false.
 */
package com.letv.bbs.activity;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.manager.JoinCheckListener;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

public class GroupFollowCallback implements JoinCheckListener {
	
	final GroupBarDetailActivity activity;
	
	public GroupFollowCallback(GroupBarDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean isAllowedFor(String title, String message, String targetId) {
		// groupType "1" matches GroupBarDetailHandler's rule that any value other than "-1" means
		// selected.
		activity.moderatorButton.setSelected(true);
		activity.groupType = "1";
		activity.moderatorButton.setEnabled(true);
		activity.initialState = true;
		
		return false;
	}
	
	@Override
	public boolean canPerform(String title, String message, String targetId) {
		activity.moderatorButton.setSelected(false);
		activity.groupType = "-1";
		activity.moderatorButton.setEnabled(true);
		activity.initialState = false;
		
		return false;
	}
	
	@Override
	public boolean isAllowed(String errorCode) {
		activity.moderatorButton.setEnabled(true);
		
		
		ToastUtils.showToast(activity, ResourceIds.string.operate_faild_later);
		
		return false;
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		
		activity.moderatorButton.setEnabled(true);
		
		ToastUtils.showToast(activity, ResourceIds.string.operate_faild_later);

	}
}

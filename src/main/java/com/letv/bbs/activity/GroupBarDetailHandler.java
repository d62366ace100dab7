/*
 * Fills the group detail screen on the handler's thread from a SubCateInfo sent as message 1:
 * icon, header image, name, title, member and thread counts, plus the moderator button state. A
 * null payload leaves the screen unchanged, and other message codes are ignored.
 */
package com.letv.bbs.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.bean.SubCateInfoBean.SubCateInfo;
import com.letv.bbs.bitmap.BitmapHelper;

/**
 * Shows the group info passed in message 1
 */
class GroupBarDetailHandler extends Handler {
	
	final GroupBarDetailActivity activity;
	
	GroupBarDetailHandler(GroupBarDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 1:
				activity.groupInfo = (SubCateInfo) msg.obj;
				if (activity.groupInfo!= null) {
					activity.moderators = activity.groupInfo.moderators;
					BitmapHelper.glideDisplayWithTransform(activity, activity.groupInfo.icon, activity.headerImage);
					activity.loadHeaderImage(activity.groupInfo.icon);
					activity.nameText.setText(activity.groupInfo.fname);
					activity.titleText.setText(activity.groupInfo.fname);
					activity.memberText.setText(activity.groupInfo.membernum);
					activity.postCountText.setText(activity.groupInfo.threads);
					
					activity.groupType  = activity.groupInfo.userlevel;
					//获取订阅该版块的fid
					activity.followState=activity.groupInfo.fid;
					// An empty userlevel hides the button with INVISIBLE, which keeps its layout
					// space, and leaves wasChanged and initialState as they were.
					if (!TextUtils.isEmpty(activity.groupType)) {
						activity.moderatorButton.setVisibility(View.VISIBLE);
						// Any value other than "-1" counts as set. For example, userlevel "1"
						// selects the button and sets both flags true, while "-1" unselects it and
						// sets both flags false.
						if (!TextUtils.equals(activity.groupType, "-1")) {
							activity.moderatorButton.setSelected(true);
							activity.wasChanged = true;
							activity.initialState = true;
						} else {
							activity.moderatorButton.setSelected(false);
							activity.wasChanged = false;
							activity.initialState = false;
						}					
					} else {
						activity.moderatorButton.setVisibility(View.INVISIBLE);						
					}																																																				
				}
				break;
		}
	}
}

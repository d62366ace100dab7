/*
 * Turns the user's first-level tags from the server into push tags. Each catname in the response
 * is copied, in order, into an array that is passed to UmengPushUtils.updatePushTAG. Null or empty
 * data leaves the push tags untouched, and failures are only logged.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.UserTagsBean;
import com.letv.bbs.bean.UserTagsBean.UserTags;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.umeng.push.util.UmengPushUtils;

class UserFirstTagsCallback extends RequestCallBackAdapter<UserTagsBean> {

	final WelcomeActivity activity;

	UserFirstTagsCallback(WelcomeActivity welcomeActivity) {
		this.activity = welcomeActivity;
	}

	@Override
	public void onSuccess(UserTagsBean responseDate) {
		LemeLog.printI("WelcomeActivity", "getUserFirstTags onSuccess "
				+ responseDate);
		if (responseDate != null && responseDate.data != null
				&& responseDate.data.size() > 0) {
			// The array has the same length as the list, so i runs from 0 to size minus 1. For
			// three tags the array holds their catnames at 0, 1 and 2, null catnames included.
			String[] tagNames = new String[responseDate.data.size()];
			int i = 0;
			for (UserTags tag : responseDate.data) {
				tagNames[i] = tag.catname;
				LemeLog.printI("WelcomeActivity", "tag.catname="
						+ tag.catname);
				i++;
			}
			// updatePushTAG is called once, with the full array, after the loop.
			UmengPushUtils.getmInstance(activity.getApplicationContext()).updatePushTAG(tagNames);
		}

		
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LemeLog.printI("WelcomeActivity", "getUserFirstTags onFailure " + error
				+ ", var2: " + msg);
	}
}

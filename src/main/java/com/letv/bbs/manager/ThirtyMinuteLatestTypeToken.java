/*
 * Gson TypeToken subclass that gives ThirtyMinuteLatestCallBack the ThirtyMinuteLatestThreadsBean
 * type to decode its response into.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.ThirtyMinuteLatestThreadsBean;

class ThirtyMinuteLatestTypeToken extends TypeToken<ThirtyMinuteLatestThreadsBean> {
	final ThirtyMinuteLatestCallBack callback;
	ThirtyMinuteLatestTypeToken(ThirtyMinuteLatestCallBack latestCallBack) {
		callback = latestCallBack;
	}
}

/*
 * Gson TypeToken subclass whose getType() yields CityThreadsBean, used by LatestThreadCallBack for
 * the city branch.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.CityThreadsBean;

class LatestThreadTypeToken extends TypeToken<CityThreadsBean> {
	final LatestThreadCallBack callback;
	LatestThreadTypeToken(LatestThreadCallBack latestThreadCallBack) {
		callback = latestThreadCallBack;
	}
}

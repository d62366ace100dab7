/*
 * Gson TypeToken subclass whose getType() yields CityStickthreadsBean, used by StickThreadCallBack
 * for the city branch.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.CityStickthreadsBean;

class StickThreadTypeToken extends TypeToken<CityStickthreadsBean> {
	final StickThreadCallBack callback;
	StickThreadTypeToken(StickThreadCallBack stickThreadCallBack) {
		callback = stickThreadCallBack;
	}
}

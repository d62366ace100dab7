package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.LePaiLiveThreadBean;

/**
 * Type token for casting object to specific type
 * 
 */
class LePaiLiveThreadTypeToken extends TypeToken<LePaiLiveThreadBean> {
	/**
	 * Kept only so the token is built from the callback; getType does not read it.
	 */
	final LePaiLiveThreadListCallBack outer;

	LePaiLiveThreadTypeToken(LePaiLiveThreadListCallBack outer) {
		this.outer = outer;
	}
}

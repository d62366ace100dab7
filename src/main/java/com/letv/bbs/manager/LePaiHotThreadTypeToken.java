package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.LePaiHotThreadBean;

/**
 * Type token for casting object to specific type
 * 
 */
class LePaiHotThreadTypeToken extends TypeToken<LePaiHotThreadBean> {
	/**
	 * The callback is stored but never read here; the token exists to capture the generic
	 * LePaiHotThreadBean type for Gson.
	 */
	final HotThreadCallback hotManager;

	LePaiHotThreadTypeToken(HotThreadCallback hotManager) {
		this.hotManager = hotManager;
	}
}

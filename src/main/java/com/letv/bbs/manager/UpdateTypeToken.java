package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.UpdateBean;

/**
 * Type token for casting object to specific type
 * 
 */
class UpdateTypeToken extends TypeToken<UpdateBean> {
	/**
	 * Unused by the token; it only records the creator.
	 */
	final UpdateParser parser;

	UpdateTypeToken(UpdateParser parser) {
		this.parser = parser;
	}
}

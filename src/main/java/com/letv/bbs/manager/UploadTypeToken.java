package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.UploadBean;

/**
 * Type token for casting object to specific type
 * 
 */
class UploadTypeToken extends TypeToken<UploadBean> {
	/**
	 * Unused by the token; it only records the creator.
	 */
	final UploadParser parser;

	UploadTypeToken(UploadParser parser) {
		this.parser = parser;
	}
}

package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.NoticeSumBean;

/**
 * Type token for casting object to specific type
 */
class NoticeSumTypeToken extends TypeToken<NoticeSumBean> {
	/**
	 * Unused by the token; it only records the creator.
	 */
	final NoticeSumParser parser;

	NoticeSumTypeToken(NoticeSumParser parser) {
		this.parser = parser;
	}
}

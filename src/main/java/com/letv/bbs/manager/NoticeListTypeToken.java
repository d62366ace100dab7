package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.NoticeListBean;

/**
 * Type token for casting object to specific type
 */
class NoticeListTypeToken extends TypeToken<NoticeListBean> {
	/**
	 * Unused by the token; it only records the creator.
	 */
	final NoticeListParser parser;

	NoticeListTypeToken(NoticeListParser parser) {
		this.parser = parser;
	}
}

package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.SendMessageBean;

/**
 * Type token for casting object to specific type
 * 
 */
class SendMessageTypeToken extends TypeToken<SendMessageBean> {
	/**
	 * Unused by the token; it only records the creator.
	 */
	final SendMessageParser parser;

	SendMessageTypeToken(SendMessageParser parser) {
		this.parser = parser;
	}
}

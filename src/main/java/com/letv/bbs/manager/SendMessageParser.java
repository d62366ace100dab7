/*
 * JsonParser for SendMessageBean: getType builds a new SendMessageTypeToken to get the Gson type,
 * and parse returns the bean unchanged.
 */
package com.letv.bbs.manager;

import com.letv.bbs.bean.SendMessageBean;
import com.letv.bbs.utils.JsonParser;

import java.lang.reflect.Type;

class SendMessageParser implements JsonParser<SendMessageBean> {
	final SmallStringManager manager;

	SendMessageParser(SmallStringManager manager) {
		this.manager = manager;
	}

	@Override
	public Type getType() {
		return new SendMessageTypeToken(this).getType();
	}

	@Override
	public SendMessageBean parse(SendMessageBean bean) {
		return bean;
	}
}

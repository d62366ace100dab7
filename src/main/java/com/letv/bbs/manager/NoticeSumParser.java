/*
 * JsonParser for NoticeSumBean: getType builds a new NoticeSumTypeToken to get the Gson type, and
 * parse returns the bean unchanged.
 */
package com.letv.bbs.manager;

import com.letv.bbs.bean.NoticeSumBean;
import com.letv.bbs.utils.JsonParser;

import java.lang.reflect.Type;

class NoticeSumParser implements JsonParser<NoticeSumBean> {
	final NoticeDataManager manager;

	NoticeSumParser(NoticeDataManager manager) {
		this.manager = manager;
	}

	@Override
	public Type getType() {
		return new NoticeSumTypeToken(this).getType();
	}

	@Override
	public NoticeSumBean parse(NoticeSumBean bean) {
		return bean;
	}
}

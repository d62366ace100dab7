/*
 * JsonParser for NoticeListBean: getType builds a new NoticeListTypeToken to get the Gson type,
 * and parse returns the bean unchanged.
 */
package com.letv.bbs.manager;

import com.letv.bbs.bean.NoticeListBean;
import com.letv.bbs.utils.JsonParser;

import java.lang.reflect.Type;

class NoticeListParser implements JsonParser<NoticeListBean> {
	final NoticeDataManager manager;

	NoticeListParser(NoticeDataManager manager) {
		this.manager = manager;
	}

	@Override
	public Type getType() {
		return new NoticeListTypeToken(this).getType();
	}

	@Override
	public NoticeListBean parse(NoticeListBean bean) {
		return bean;
	}
}

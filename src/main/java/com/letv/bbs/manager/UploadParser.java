/*
 * JsonParser for UploadBean: getType builds a new UploadTypeToken to get the Gson type, and parse
 * returns the bean unchanged.
 */
package com.letv.bbs.manager;

import com.letv.bbs.bean.UploadBean;
import com.letv.bbs.utils.JsonParser;

import java.lang.reflect.Type;

class UploadParser implements JsonParser<UploadBean> {
	final SmallStringManager manager;

	UploadParser(SmallStringManager manager) {
		this.manager = manager;
	}

	@Override
	public Type getType() {
		return new UploadTypeToken(this).getType();
	}

	@Override
	public UploadBean parse(UploadBean bean) {
		return bean;
	}
}

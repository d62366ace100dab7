/*
 * JsonParser for UpdateBean: getType builds a new UpdateTypeToken to get the Gson type, and parse
 * returns the bean unchanged.
 */
package com.letv.bbs.manager;

import com.letv.bbs.bean.UpdateBean;
import com.letv.bbs.utils.JsonParser;

import java.lang.reflect.Type;

class UpdateParser implements JsonParser<UpdateBean> {
	final SmallStringManager manager;

	UpdateParser(SmallStringManager manager) {
		this.manager = manager;
	}

	@Override
	public Type getType() {
		return new UpdateTypeToken(this).getType();
	}

	@Override
	public UpdateBean parse(UpdateBean bean) {
		return bean;
	}
}

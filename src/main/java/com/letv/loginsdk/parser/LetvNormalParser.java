/*
 * Base for parsers that read the raw response text themselves. Any non-empty string is accepted,
 * getData passes it through unchanged, and subclasses override parse(String) to build their bean.
 */
package com.letv.loginsdk.parser;

import android.text.TextUtils;

import com.letv.loginsdk.bean.LetvBaseBean;

import org.json.JSONException;

/**
 * <pre>
 * 功能：乐视解析器
 */
public class LetvNormalParser<T extends LetvBaseBean> extends LetvBaseParser<T, String> {

	public LetvNormalParser() {
		this(0);
	}

	public LetvNormalParser(int i) {
		super(i);
	}

	/**
	 * 子类通过实现此方法，以生成自身
	 * 
	 * @throws JSONException
	 */
	@Override
	protected T parse(String data) throws JSONException {
		return null;
	}

	/**
	 * 判断data是否为空
	 */
	@Override
	protected boolean canParse(String data) {
		return !TextUtils.isEmpty(data);
	}

	/**
	 * 无处理
	 */
	@Override
	protected String getData(String data) {
		return data;
	}

}

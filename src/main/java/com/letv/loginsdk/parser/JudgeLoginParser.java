/*
 * Stores the "result" string of the given object as the uid of a JudgeLoginBean.
 */
package com.letv.loginsdk.parser;

import com.letv.loginsdk.bean.JudgeLoginBean;

import org.json.JSONObject;

/**
 * 判断是否登录过
 *
 */
public class JudgeLoginParser extends LetvMasterParser<JudgeLoginBean> {

	@Override
	protected JudgeLoginBean parse(JSONObject data) {
		JudgeLoginBean bean = new JudgeLoginBean();
		bean.setUid(getString(data, "result"));
		return bean;
	}

}

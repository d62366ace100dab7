/*
 * Copies the "reg", "resetpwd" and "cibn_s_num" strings from the given object into a
 * MessageChannelBean, using an empty string for each missing key.
 */
package com.letv.loginsdk.parser;

import com.letv.loginsdk.bean.MessageChannelBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取渠道
 * 
 */
public class MessageChannelParser extends LetvMasterParser<MessageChannelBean> {

	@Override
	protected MessageChannelBean parse(JSONObject data) throws JSONException {
		MessageChannelBean bean = new MessageChannelBean();
		bean.setReg(getString(data, "reg"));
		bean.setResetpwd(getString(data, "resetpwd"));
		bean.setCibn_s_num(getString(data, "cibn_s_num"));
		return bean;
	}

}

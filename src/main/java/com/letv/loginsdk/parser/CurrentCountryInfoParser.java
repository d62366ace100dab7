/*
 * Maps a country-info object into a CurrentCountryInfoBean holding the id, name, code, SSO URL and
 * flag image. Each field defaults to an empty string when missing.
 */
package com.letv.loginsdk.parser;

import com.letv.loginsdk.bean.CurrentCountryInfoBean;
import com.letv.loginsdk.utils.LogInfo;

import org.json.JSONObject;

/** 获取当前所在国家的信息 */
public class CurrentCountryInfoParser extends LetvMasterParser<CurrentCountryInfoBean> {

	@Override
	protected CurrentCountryInfoBean parse(JSONObject data) {
		// Logs the full incoming object under the "YDD" tag before reading it.
		LogInfo.log("YDD", "CurrentCountryInfoBean data==" + data);

		CurrentCountryInfoBean bean = new CurrentCountryInfoBean();
		bean.setCountryID(getString(data, "country_id"));
		bean.setCountryName(getString(data, "country_name"));
		bean.setCountryCode(getString(data, "country_code"));
		bean.setCountrySsoUrl(getString(data, "sso_url"));
		bean.setCountryImage(getString(data, "country_flag"));
		return bean;
	}
}

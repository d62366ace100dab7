/*
 * Flattens a continent-grouped country list into one CountryAreaBeanList. For each continent in
 * the "bean" array, it first adds an entry holding only the continent name. It then adds one entry
 * per country with short name, dial code, name and flag URL, so continent headers and countries
 * share one list in source order. getData hands parse the whole response rather than the "bean"
 * sub-object.
 */
package com.letv.loginsdk.parser;

import com.letv.loginsdk.bean.CountryAreaBeanList;
import com.letv.loginsdk.bean.CountryAreaBeanList.CountryAreaBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryAreaParser extends LetvMasterParser<CountryAreaBeanList> {

	@Override
	protected CountryAreaBeanList parse(JSONObject data) throws JSONException {
		CountryAreaBeanList bean = new CountryAreaBeanList();
		ArrayList<CountryAreaBean> beanList = new ArrayList<CountryAreaBean>();
		//从data中拿到key为bean的json数组
		JSONArray countArray = getJSONArray(data, "bean");
		// getJSONArray returns null when "bean" is missing, so countArray.length() then throws a
		// NullPointerException.
		for (int i = 0; i < countArray.length(); i++) {
			//拿到全部的数据
			JSONObject recommendObject = countArray.getJSONObject(i);
			//创建自定义的类
			CountryAreaBean countryArea = new CountryAreaBean();
			//key为continent对应的大洲数据放入集合中
			String areaName = recommendObject.getString("continent");
			countryArea.setCountryBelongContinent(areaName);
			// For example, one continent with two countries yields three list entries: the
			// continent header, then both countries.
			beanList.add(countryArea);

			//然后从recommendObject中拿到key为contries的jsonArray数组
			JSONArray countryInfoArray = recommendObject.getJSONArray("contries");
			// Each country field is read with a strict getter, so any missing key aborts the whole
			// parse with JSONException.
			for (int j = 0; j < countryInfoArray.length(); j++) {
				//拿到key为contries下的json数据
				JSONObject contryObject = countryInfoArray.getJSONObject(j);
				//封装到CountryAreaBean中
				CountryAreaBean countryAreaBean = new CountryAreaBean();
				//国家简称
				String countryIdName = contryObject.getString("countryId");
				countryAreaBean.setCountryShortName(countryIdName);
				//国家电话区号
				String countryCodeId = contryObject.getString("code");
				countryAreaBean.setCountryAreaId(countryCodeId);
				//国家名称
				String countryName = contryObject.getString("name");
				countryAreaBean.setCountryAreaName(countryName);
				//国家图标
				String conuntryUrl = contryObject.getString("flag_url");
				countryAreaBean.setCountryAreaImage(conuntryUrl);
				beanList.add(countryAreaBean);
			}
		}
		bean.setCountryAreaBeanList(beanList);
		return bean;
	}

	/**
	 * 重写父类的方法getData，直接传递到parse(JSONObject)
	 *
	 * @throws JSONException
	 */
	@Override
	protected JSONObject getData(String data) throws JSONException {
		return new JSONObject(data);
	}
}

/*
 * Builds a PersonalInfoBean from a user profile object, reading every field leniently so that
 * missing keys give 0 or an empty string.
 */
package com.letv.loginsdk.parser;

import android.text.TextUtils;

import com.letv.loginsdk.bean.PersonalInfoBean;

import org.json.JSONObject;

public class PersonalInfoParser extends LetvMasterParser<PersonalInfoBean> {

	@Override
	protected PersonalInfoBean parse(JSONObject data) {
		PersonalInfoBean bean = new PersonalInfoBean();
        bean.setUid(getString(data, "uid"));
		bean.setUsername(getString(data, "username"));
		bean.setStatus(getInt(data, "status"));
		bean.setGender(getInt(data, "gender"));
		bean.setQq(getInt(data, "qq"));
		bean.setBirthday(getString(data, "birthday"));
		bean.setNickname(getString(data, "nickname"));
		bean.setEmail(getString(data, "email"));
		bean.setMobile(getString(data, "mobile"));
		bean.setProvince(getString(data, "province"));
		bean.setCity(getString(data, "city"));
		String picture = getString(data, "picture");
		if (!TextUtils.isEmpty(picture)) {
			// picture is a comma-separated list. The first entry is always used, and the three
			// sized variants are set only when there are exactly four entries. For example,
			// "a,b,c,d" sets picture a, 200x200 b, 70x70 c and 50x50 d, while "a,b" sets only
			// picture a.
			String[] pics = picture.split(",");
			if (pics.length > 0) {
				bean.setPicture(pics[0]);
				if (pics.length == 4) {
					bean.setPicture200x200(pics[1]);
					bean.setPicture70x70(pics[2]);
					bean.setPicture50x50(pics[3]);
				}
			}
		}
		return bean;
	}

}

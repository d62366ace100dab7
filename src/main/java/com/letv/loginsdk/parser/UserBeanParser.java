/*
 * Parses a user response string into a UserBean and, as a side effect, stores any non-empty sso_tk
 * in the shared preferences singleton before the profile fields are read. The nested bean object
 * is read only when status is non-zero, and there getJSONObject throws JSONException if it is
 * absent.
 */
package com.letv.loginsdk.parser;

import android.text.TextUtils;

import com.letv.loginsdk.bean.UserBean;
import com.letv.loginsdk.db.PreferencesManager;
import com.letv.loginsdk.utils.LogInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class UserBeanParser extends LetvNormalParser<UserBean> {

	@Override
	protected UserBean parse(String result) throws JSONException {
		UserBean user = new UserBean();
		JSONObject json = new JSONObject(result);
		user.setStatus(getInt(json, "status"));
		String SsoTK = getString(json, "sso_tk");
		user.setSsoTK(SsoTK);
		// Only a non-empty token is written to preferences, so a response without sso_tk leaves
		// whatever was stored earlier untouched by this parser.
		if (!TextUtils.isEmpty(SsoTK)) {
			PreferencesManager.getInstance().setSso_tk(SsoTK);
		}
		String message = getString(json, "message");
		user.setMessage(message);
		int errorCode = getInt(json, "errorCode");
		user.setErrorCode(errorCode);
		LogInfo.log("data == sso_tk present: " + !TextUtils.isEmpty(SsoTK));
		if (user.getStatus() != 0) {
			JSONObject beanjson = json.getJSONObject("bean");
			String uid = getString(beanjson, "uid");
			user.setUid(uid);
			String username = getString(beanjson, "username");
			user.setUsername(username);
			String nickname = getString(beanjson, "nickname");
			user.setNickname(nickname);
			String picture = getString(beanjson, "picture");
			if (!TextUtils.isEmpty(picture)) {
				// The picture value is a comma-separated list: the first entry always becomes the
				// main picture, and the three sized variants are set only when exactly four
				// entries arrive. For example, "a,b,c,d" gives picture a, 200x200 b, 70x70 c and
				// 50x50 d, while "a,b" sets only a.
				String[] pictures = picture.split(",");
				if (pictures.length > 0) {
					user.setPicture(pictures[0]);
					if (pictures.length == 4) {
						user.setPicture200x200(pictures[1]);
						user.setPicture70x70(pictures[2]);
						user.setPicture50x50(pictures[3]);
					}
				}
			}
			String email = getString(beanjson, "email");
			user.setEmail(email);
			String mobile = getString(beanjson, "mobile");
			user.setMobile(mobile);
			// isReg is optional: when present, only the value 1 marks the user as registered, and
			// when absent the bean keeps its default.
			if (has(beanjson, "isReg")) {
				user.setIsRegister(getInt(beanjson, "isReg") == 1);
			}
		}
		return user;
	}
}

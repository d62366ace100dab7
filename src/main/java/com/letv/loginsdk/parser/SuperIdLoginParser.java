/*
 * Turns a login response JSON string into a SuperIdLoginBean. The top-level status, message and
 * errorCode are always copied. The nested bean object is read only when status is non-zero, and
 * each of its fields is set only if its key is present.
 */
package com.letv.loginsdk.parser;

import com.letv.loginsdk.bean.SuperIdLoginBean;

import org.json.JSONException;
import org.json.JSONObject;

public class SuperIdLoginParser extends LetvNormalParser<SuperIdLoginBean> {

	@Override
	protected SuperIdLoginBean parse(String result) throws JSONException {
		SuperIdLoginBean superlogin = new SuperIdLoginBean();
		JSONObject json = new JSONObject(result);
		superlogin.setStatus(getInt(json, "status"));
		String message = getString(json, "message");
		superlogin.setMessage(message);
		int errorCode = getInt(json, "errorCode");
		superlogin.setErrorCode(errorCode);
		// A non-zero status is the case that carries a payload, so bean must then exist:
		// getJSONObject throws JSONException when it is missing, while absent keys inside it only
		// leave those setters uncalled.
		if (superlogin.getStatus()!= 0) {
			JSONObject beanjson = json.getJSONObject("bean");
			if (beanjson.has("uid")) {
				String uid = getString(beanjson, "uid");
				superlogin.setUid(uid);
			}
			if (beanjson.has("isBind")) {
				String isbind = getString(beanjson, "isBind");
				superlogin.setIsbind(isbind);
			}
			if (beanjson.has("accountname")) {
				String accountname = getString(beanjson, "accountname");
				superlogin.setAccountname(accountname);
			}
			if (beanjson.has("ssotk")) {
				String ssotk = getString(beanjson, "ssotk");
				superlogin.setSsotk(ssotk);
			}
			if (beanjson.has("result")) {
				String resultValue = getString(beanjson, "result");
				superlogin.setResult(resultValue);
			}
			if (beanjson.has("accessToken")) {
				String accessToken = getString(beanjson, "accessToken");
				superlogin.setAccesstk(accessToken);
			}
		}
		return superlogin;
	}

}

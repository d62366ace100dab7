/*
 * Maps an already-parsed response object to an UpdateUserInfoBean that holds only its integer
 * result field, through the LetvMasterParser base.
 */
package com.letv.loginsdk.parser;

import com.letv.loginsdk.bean.UpdateUserInfoBean;

import org.json.JSONObject;

public class UpdateUserInfoParser extends LetvMasterParser<UpdateUserInfoBean>{

	@Override
	protected UpdateUserInfoBean parse(JSONObject obj) {
		UpdateUserInfoBean retBean = new UpdateUserInfoBean();
		retBean.setResult(getInt(obj, "result"));
		return retBean;
	}

}

/*
 * Gson TypeToken subclass giving PraiseCallBack the PraiseOrUnPraiseInfoBean type to decode into.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.PraiseOrUnPraiseInfoBean;

class PraiseInfoTypeToken extends TypeToken<PraiseOrUnPraiseInfoBean> {
	final PraiseCallBack callback;
	PraiseInfoTypeToken(PraiseCallBack praiseCallBack) {
		callback = praiseCallBack;
	}
}

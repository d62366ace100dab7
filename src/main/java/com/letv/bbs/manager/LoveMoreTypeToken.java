/*
 * Gson TypeToken subclass giving LoveMoreCallBack the PraiseOrUnPraiseInfoBean type to decode
 * into.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.PraiseOrUnPraiseInfoBean;

class LoveMoreTypeToken extends TypeToken<PraiseOrUnPraiseInfoBean> {
	final LoveMoreCallBack callback;
	LoveMoreTypeToken(LoveMoreCallBack loveMoreCallBack) {
		callback = loveMoreCallBack;
	}
}

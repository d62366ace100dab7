/*
 * Subclassing Gson's TypeToken makes getType return HotCateBean, the type the JSON is read into.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.HotCateBean;

/**
 * Carries the HotCateBean generic type for Gson; the callback field only links it to its owner.
 */
class HotCateAltTypeToken extends TypeToken<HotCateBean> {
    final HotCateAltCallBack callback;

    HotCateAltTypeToken(HotCateAltCallBack altCallBack) {
        callback = altCallBack;
    }
}

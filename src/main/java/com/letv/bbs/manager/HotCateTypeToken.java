/*
 * Gson TypeToken subclass reporting HotCateBean; the held HotCateCallBack field plays no part in
 * the type.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.HotCateBean;

class HotCateTypeToken extends TypeToken<HotCateBean> {
    final HotCateCallBack manager;

    HotCateTypeToken(HotCateCallBack manager) {
        this.manager = manager;
    }
}

/*
 * Gson type token whose getType() resolves to LeLiaoListBean via its extends clause, storing the
 * creating callback.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.LeLiaoListBean;

class LeLiaoTypeToken extends TypeToken<LeLiaoListBean> {
    final LeLiaoCallback callback;

    LeLiaoTypeToken(LeLiaoCallback leLiaoCallback) {
        this.callback = leLiaoCallback;
    }
}

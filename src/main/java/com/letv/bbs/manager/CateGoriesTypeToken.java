/*
 * Gson type token whose getType() returns CateGoriesBean, taken from the type argument in its
 * extends clause; the constructor only stores the given callback.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.CateGoriesBean;

class CateGoriesTypeToken extends TypeToken<CateGoriesBean> {
    final CateGoriesCallback callback;

    CateGoriesTypeToken(CateGoriesCallback cateGoriesCallback) {
        callback = cateGoriesCallback;
    }
}

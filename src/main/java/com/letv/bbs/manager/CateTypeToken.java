/*
 * Gson TypeToken subclass whose getType reports CateBean; the held callback plays no part in the
 * type.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.CateBean;

class CateTypeToken extends TypeToken<CateBean> {
    final CateListCallback callback;

    CateTypeToken(CateListCallback callback) {
        this.callback = callback;
    }
}

/*
 * Captures CateListBean as a Gson generic type for JSON parsing; the CateListListCallBack
 * reference is stored and never read here.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.CateListBean;

class CateListTypeToken extends TypeToken<CateListBean> {
    final CateListListCallBack manager;

    CateListTypeToken(CateListListCallBack manager) {
        this.manager = manager;
    }
}

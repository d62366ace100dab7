/*
 * Captures CateInfoBean as a Gson generic type so getType() can drive JSON parsing; the
 * CateInfoCallback reference is only stored.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.CateInfoBean;

class CateInfoBeanTypeToken extends TypeToken<CateInfoBean> {
    final CateInfoCallback manager;

    CateInfoBeanTypeToken(CateInfoCallback manager) {
        this.manager = manager;
    }
}

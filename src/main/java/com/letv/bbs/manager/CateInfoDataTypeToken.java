/*
 * Captures CateInfoBean as a Gson generic type for JSON parsing; the CateInfoAltCallBack reference
 * is stored and never read here.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.CateInfoBean;

class CateInfoDataTypeToken extends TypeToken<CateInfoBean> {
    final CateInfoAltCallBack manager;

    CateInfoDataTypeToken(CateInfoAltCallBack manager) {
        this.manager = manager;
    }
}

/*
 * Gson TypeToken subclass, so getType reports SubCateInfoBean for SubCateInfoAltCallback's decode;
 * the stored callback does not change the type.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.SubCateInfoBean;

class SubCateInfoAltTypeToken extends TypeToken<SubCateInfoBean> {
    final SubCateInfoAltCallback callback;

    SubCateInfoAltTypeToken(SubCateInfoAltCallback callback) {
        this.callback = callback;
    }
}

/*
 * Gson TypeToken subclass, so getType reports SubCateInfoBean for SubCateInfoSecondCallback's
 * decode; the stored callback does not affect the type.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.SubCateInfoBean;

class SubCateInfoSecondTypeToken extends TypeToken<SubCateInfoBean> {
    final SubCateInfoSecondCallback callback;

    SubCateInfoSecondTypeToken(SubCateInfoSecondCallback callback) {
        this.callback = callback;
    }
}

/*
 * Gson TypeToken subclass reporting SubCateInfoBean for SubCateInfoCallback; the held callback
 * does not affect the type.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.SubCateInfoBean;

class SubCateInfoTypeToken extends TypeToken<SubCateInfoBean> {
    final SubCateInfoCallback callback;

    SubCateInfoTypeToken(SubCateInfoCallback callback) {
        this.callback = callback;
    }
}

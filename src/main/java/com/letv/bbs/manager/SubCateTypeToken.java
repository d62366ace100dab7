/*
 * Gson TypeToken subclass reporting SubCateBean for SubCateListCallback; the held callback plays
 * no part in the type.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.SubCateBean;

class SubCateTypeToken extends TypeToken<SubCateBean> {
    final SubCateListCallback callback;

    SubCateTypeToken(SubCateListCallback callback) {
        this.callback = callback;
    }
}

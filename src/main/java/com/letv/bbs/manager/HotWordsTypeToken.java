/*
 * Gson type token resolving to HotWordsBean from its extends clause; it stores the callback that
 * creates it.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.HotWordsBean;

class HotWordsTypeToken extends TypeToken<HotWordsBean> {
    final HotWordsCallback callback;

    HotWordsTypeToken(HotWordsCallback hotWordsCallback) {
        this.callback = hotWordsCallback;
    }
}

/*
 * Captures JoinOrOutBean as a Gson generic type; JoinOrOutCallBack uses its getType() for parsing.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.JoinOrOutBean;

class JoinOrOutTypeToken extends TypeToken<JoinOrOutBean> {
    final JoinOrOutCallBack manager;

    JoinOrOutTypeToken(JoinOrOutCallBack manager) {
        this.manager = manager;
    }
}

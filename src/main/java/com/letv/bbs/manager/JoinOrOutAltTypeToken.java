/*
 * Captures JoinOrOutBean as a Gson generic type; JoinOrOutAltCallBack uses its getType() to parse
 * join or leave replies.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.JoinOrOutBean;

class JoinOrOutAltTypeToken extends TypeToken<JoinOrOutBean> {
    final JoinOrOutAltCallBack manager;

    JoinOrOutAltTypeToken(JoinOrOutAltCallBack manager) {
        this.manager = manager;
    }
}

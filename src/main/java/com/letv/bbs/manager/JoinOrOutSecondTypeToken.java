/*
 * Captures JoinOrOutBean as a Gson generic type; JoinOrOutSecondCallBack passes its getType() to
 * JsonUtils.fromJson when parsing replies.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.JoinOrOutBean;

class JoinOrOutSecondTypeToken extends TypeToken<JoinOrOutBean> {
    final JoinOrOutSecondCallBack manager;

    JoinOrOutSecondTypeToken(JoinOrOutSecondCallBack manager) {
        this.manager = manager;
    }
}

/*
 * Captures MyJoinGroup as a Gson generic type; JoinGroupAltCallBack uses its getType() to parse
 * joined-group replies.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.MyJoinGroup;

class JoinGroupAltTypeToken extends TypeToken<MyJoinGroup> {
    final JoinGroupAltCallBack manager;

    JoinGroupAltTypeToken(JoinGroupAltCallBack manager) {
        this.manager = manager;
    }
}

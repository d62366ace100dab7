/*
 * Captures MyJoinGroup as a Gson generic type; JoinGroupCallBack passes its getType() to
 * JsonUtils.fromJson.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.MyJoinGroup;

class JoinGroupTypeToken extends TypeToken<MyJoinGroup> {
    final JoinGroupCallBack manager;

    JoinGroupTypeToken(JoinGroupCallBack manager) {
        this.manager = manager;
    }
}

/*
 * Captures UserBean as a Gson generic type; UserCallBack uses its getType() for parsing.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.UserBean;

class UserTypeToken extends TypeToken<UserBean> {
    final UserCallBack manager;

    UserTypeToken(UserCallBack manager) {
        this.manager = manager;
    }
}

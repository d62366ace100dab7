/*
 * A Gson TypeToken that captures UserInfoBean for EntranceListCallback's parsing; the kept
 * callback takes no part in the type.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.UserInfoBean;

class UserInfoTypeToken extends TypeToken<UserInfoBean> {
    final EntranceListCallback manager;

    UserInfoTypeToken(EntranceListCallback manager) {
        super();
        this.manager = manager;
    }
}

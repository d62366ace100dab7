package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.Identity;

/**
 * Carries the generic type Identity so the JSON can be read into it.
 */
class UserInfoTypeToken2 extends TypeToken<Identity> {
    final UserInfoCallBack manager;

    UserInfoTypeToken2(UserInfoCallBack manager) {
        this.manager = manager;
    }
}

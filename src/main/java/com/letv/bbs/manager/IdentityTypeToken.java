/*
 * Subclassing Gson's TypeToken makes getType return Identity; a UserInfoCallBack is passed in at
 * construction.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.Identity;

/**
 * Carries the generic type Identity so the JSON can be read into it.
 */
class IdentityTypeToken extends TypeToken<Identity> {
    final UserInfoCallBack manager;

    IdentityTypeToken(UserInfoCallBack manager) {
        this.manager = manager;
    }
}

/*
 * Gson type token for a list of ConfigBean.Usergroup, which ConfigCallback uses to serialise the
 * user groups to JSON.
 */
package com.letv.bbs;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.ConfigBean;

import java.util.List;

class UsergroupListType extends TypeToken<List<ConfigBean.Usergroup>> {

    final ConfigCallback callback;

    UsergroupListType(ConfigCallback callback) {
        super();
        this.callback = callback;
    }
}

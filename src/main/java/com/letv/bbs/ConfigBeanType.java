/*
 * Gson type token for ConfigBean, which ConfigCallback uses to parse config responses.
 */
package com.letv.bbs;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.ConfigBean;

class ConfigBeanType extends TypeToken<ConfigBean> {

    final ConfigCallback callback;

    ConfigBeanType(ConfigCallback callback) {
        super();
        this.callback = callback;
    }
}

// Stand-in for the Weibo SDK: there is no Weibo app or API here, so sign-in, share and posting report that Weibo is not available.
package com.sina.weibo.sdk.net;

import java.util.LinkedHashMap;

public class WeiboParameters {
    private final String mAppKey;
    private final LinkedHashMap<String, Object> mParams = new LinkedHashMap<String, Object>();

    public WeiboParameters(String appKey) {
        mAppKey = appKey;
    }

    public void put(String key, Object value) {
        mParams.put(key, value);
    }
}

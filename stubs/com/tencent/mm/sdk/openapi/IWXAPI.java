// Stand-in for the WeChat SDK (old com.tencent.mm.sdk): there is no WeChat app here, so nothing is sent.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean isWXAppInstalled();
}

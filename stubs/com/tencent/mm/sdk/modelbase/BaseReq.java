// Stand-in for the WeChat SDK (old com.tencent.mm.sdk): there is no WeChat app here, so nothing is sent.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}

// Stand-in for the Weibo SDK: there is no Weibo app or API here, so sign-in, share and posting report that Weibo is not available.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
    public String errMsg;
}

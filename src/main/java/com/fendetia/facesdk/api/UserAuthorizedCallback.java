package com.fendetia.facesdk.api;

/**
 * 用户绑定关系查询请求成功回调
 */
public interface UserAuthorizedCallback {

    /**
     * 用户绑定关系查询请求成功回调
     * @param result 查询结果：1 已绑定，2 未绑定，3 服务端返回错误码1003
     */
    void onAuthorized(int result);
}

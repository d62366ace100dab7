package com.fendetia.facesdk.api;

/**
 * 用户绑定关系查询请求失败回调
 */
public interface UserAuthorizedErrorCallback {
    /**
     * 用户绑定关系查询请求失败回调
     * @param error 错误码
     */
    void onAuthorizedError(int error);
}

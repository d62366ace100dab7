package com.fendetia.facesdk.api;

/**
 * 行为接口请求失败回调
 */
public interface BehaviorErrorCodeCallback {
    /**
     * 行为接口请求失败回调
     * @param error 错误码
     */
    void onBehaviorError(int error);
}

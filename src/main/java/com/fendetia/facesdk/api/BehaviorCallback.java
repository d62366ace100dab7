package com.fendetia.facesdk.api;

/**
 * 行为接口请求成功回调
 */
public interface BehaviorCallback {
    /**
     * 行为接口请求成功回调
     * @param result 请求结果
     */
    void onBehavior(int result);
}

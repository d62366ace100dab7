package com.fendetia.facesdk.api;

/**
 * 属性查询请求失败回调
 */
public interface AttributesErrorCallback {
    /**
     * 属性查询请求失败回调
     * @param error 错误码
     */
    void onAttributesError(int error);
}

package com.fendetia.facesdk.api;

/**
 * 返回码回调接口
 */
public interface CodeCallback {
    /**
     * 返回码回调接口
     * @param code 返回码
     */
    void onCode(int code);
}

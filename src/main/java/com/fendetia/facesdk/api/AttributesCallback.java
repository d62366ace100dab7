package com.fendetia.facesdk.api;

import org.json.JSONObject;

/**
 * 属性查询请求成功回调
 */
public interface AttributesCallback {
    /**
     * 属性查询请求成功回调
     * @param result 属性查询结果
     */
    void onAttributes(JSONObject result);
}

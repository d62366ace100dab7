package com.fendetia.facesdk.api;

import org.json.JSONObject;

/**
 * 返回JSONObject回调接口
 */
public interface ObjectCallback {
    /**
     * 返回JSONObject回调接口
     * @param result JSON结果
     */
    void onObject(JSONObject result);
}

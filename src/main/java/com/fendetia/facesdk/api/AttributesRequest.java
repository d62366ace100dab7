package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;

import java.io.File;

/**
 * 属性查询类
 */
public class AttributesRequest {
    /**
     * 属性查询类
     * @param context 上下文
     * @param app_token app_token参数
     * @param device_id device_id参数
     * @param file 人脸图片
     * @param format format参数
     * @param position position参数
     * @param successCallback 请求成功回调
     * @param errorCallback 请求错误回调
     */
    public AttributesRequest(Context context, String app_token, String device_id, File file, String format, String position, AttributesCallback successCallback, AttributesErrorCallback errorCallback) {
        // The face image is sent as the form field "face", where the other requests here pass null
        // for the file. The remaining arguments alternate name and value.
        new HttpRequest2(context, HttpMethod.POST, "https://api.face-sdk.example/v1/app/get_attributes",
                "face", file, new ResourceIdResponseHandler(this, context, successCallback, errorCallback),
                new ResourceIdFailureHandler(this, errorCallback), "app_token", app_token,
                "device_id", device_id, "format", format,
                "position", position);

    }
}

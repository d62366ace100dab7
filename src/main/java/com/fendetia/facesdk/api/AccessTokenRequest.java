/*
 * Builds the access-token POST inside its constructor and keeps no reference to the HttpRequest2
 * it creates. Replies go to FaceResponseHandler and transport failures go to FaceFailureHandler,
 * both bound to this instance.
 */
package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.RequestParamsBuilder;
import com.fendetia.facesdk.api.http.core.HttpMethod;

import java.io.File;

public class AccessTokenRequest {
   public AccessTokenRequest(Context context, String appToken, String requestToken, String uid, String info, File avatar, ObjectCallback dataCallback, CodeCallback errorCallback) {
       HttpMethod method = HttpMethod.POST;
       String url = "https://api.example/v1/app/access_token";
       // After the file field, the arguments alternate parameter name and value. is_business is
       // read from the shared RequestParamsBuilder singleton at construction time.
       new HttpRequest2(context, method, url, "avatar", avatar, new FaceResponseHandler(this, dataCallback, errorCallback), new FaceFailureHandler(this, errorCallback), "app_token", appToken, "request_token", requestToken, "app_uid", uid, "info", info, "is_business", RequestParamsBuilder.getInstance().getBusinessFlag());
   }
}

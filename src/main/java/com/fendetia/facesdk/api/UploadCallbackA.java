/*
 * Adapts an HTTP RequestListener result to HttpRequest2.handleResponse, passing along the context
 * and the string and error callbacks captured at construction.
 */
package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.RequestListener;

class UploadCallbackA implements RequestListener {
   final ErrorCallback failureCallback;
   final HttpRequest2 client;
   final Context context;
   final StringResponseListener responseCallback;

   UploadCallbackA(HttpRequest2 client, Context context, StringResponseListener responseCallback, ErrorCallback failureCallback) {
       this.client = client;
       this.context = context;
       this.responseCallback = responseCallback;
       this.failureCallback = failureCallback;
   }

   @Override
   public void onResult(int code, Object result, String message) {
       // result must be a String or null; any other type throws ClassCastException here. The
       // message argument reaches dispatch but is not passed on to handleResponse.
       this.dispatch(code, (String)result, message);
   }

   public void dispatch(int code, String result, String message) {
       this.client.handleResponse(this.context, code, result, this.responseCallback, this.failureCallback);
   }
}

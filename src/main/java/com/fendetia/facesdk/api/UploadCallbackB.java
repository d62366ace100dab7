/*
 * Forwards an HTTP RequestListener result to HttpRequest2.handleResponse together with the
 * context, response listener and error callback it was built with; its code matches
 * UploadCallbackA.
 */
package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.RequestListener;

class UploadCallbackB implements RequestListener {
   final ErrorCallback failureCallback;
   final HttpRequest2 client;
   final Context context;
   final StringResponseListener responseCallback;

   UploadCallbackB(HttpRequest2 client, Context context, StringResponseListener responseCallback, ErrorCallback failureCallback) {
       this.client = client;
       this.context = context;
       this.responseCallback = responseCallback;
       this.failureCallback = failureCallback;
   }

   @Override
   public void onResult(int code, Object result, String message) {
       // The cast requires result to be a String or null, otherwise it throws ClassCastException;
       // message goes no further than dispatch.
       this.dispatch(code, (String)result, message);
   }

   public void dispatch(int code, String result, String message) {
       this.client.handleResponse(this.context, code, result, this.responseCallback, this.failureCallback);
   }
}

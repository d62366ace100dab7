/*
 * Receives the success response of a crash-log upload and ignores it; nothing is updated
 * afterwards.
 */
package com.fendetia.facesdk.analytics;

import com.fendetia.facesdk.api.CrashLogUploadListener;

import org.json.JSONObject;

class CrashUploadSuccessListener implements CrashLogUploadListener {
    final CrashHandler crashHandler;

    CrashUploadSuccessListener(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
    }
}

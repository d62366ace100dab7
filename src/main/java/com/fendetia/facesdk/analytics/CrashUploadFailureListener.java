/*
 * Receives the failure response of a crash-log upload and ignores it; no retry is made.
 */
package com.fendetia.facesdk.analytics;

import com.fendetia.facesdk.api.CrashLogUploadErrorListener;

import org.json.JSONObject;

class CrashUploadFailureListener implements CrashLogUploadErrorListener {
    final CrashHandler crashHandler;

    CrashUploadFailureListener(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    @Override
    public void onError(JSONObject jSONObject) {
    }
}

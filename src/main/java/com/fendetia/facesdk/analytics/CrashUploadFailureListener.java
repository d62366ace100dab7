package com.fendetia.facesdk.analytics;

import com.fendetia.facesdk.api.CrashReportFailureListener;

import org.json.JSONObject;

/**
 * Upload failures are ignored and the crash report is not retried.
 */
class CrashUploadFailureListener implements CrashReportFailureListener {
    final CrashHandler crashHandler;

    CrashUploadFailureListener(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    @Override
    public void onError(JSONObject jSONObject) {
    }
}

package com.fendetia.facesdk.analytics;

import com.fendetia.facesdk.api.CrashReportSuccessListener;

import org.json.JSONObject;

/**
 * Upload result is ignored; the once-per-process limit is already applied before sending.
 */
class CrashUploadSuccessListener implements CrashReportSuccessListener {
    final CrashHandler crashHandler;

    CrashUploadSuccessListener(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
    }
}

package com.fendetia.facesdk.analytics;

import com.fendetia.facesdk.api.BehaviourReportFailureListener;

import org.json.JSONObject;

/**
 * On failure all collected data is kept, so the next upload sends it again along with new steps.
 */
class BehaviourUploadFailureListener implements BehaviourReportFailureListener {
    final BehaviourCollector collector;

    BehaviourUploadFailureListener(BehaviourCollector behaviourCollector) {
        this.collector = behaviourCollector;
    }

    @Override
    public void onError(JSONObject jSONObject) {
    }
}

/*
 * Receives the failure result of an experience-log upload and ignores it, leaving the collector's
 * data in place for another upload.
 */
package com.fendetia.facesdk.analytics;

import com.fendetia.facesdk.api.ExperienceLogCallback;

import org.json.JSONObject;

class BehaviourUploadFailureListener implements ExperienceLogCallback {
    final BehaviourCollector collector;

    BehaviourUploadFailureListener(BehaviourCollector behaviourCollector) {
        this.collector = behaviourCollector;
    }

    @Override
    public void onExperienceLog(JSONObject jSONObject) {
    }
}

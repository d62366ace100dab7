/*
 * Reports a transport failure of the behaviour report to the failure callback as code 1000,
 * matching the code BehaviorResponseListener uses for unrecognised server errors.
 */
package com.fendetia.facesdk.api;

class BehaviorErrorListener implements ErrorCallback {
    final BehaviorReporter session;
    final BehaviorFailureCallback errorCallback;

    BehaviorErrorListener(BehaviorReporter reporter, BehaviorFailureCallback errorCallback) {
        this.session = reporter;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onError() {
        if (this.errorCallback != null) {
            this.errorCallback.onError(1000);
        }

    }
}

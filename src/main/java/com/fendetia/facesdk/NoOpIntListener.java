/*
 * Swallows behaviour-record failure codes; onError has no effect.
 */
package com.fendetia.facesdk;

import com.fendetia.facesdk.api.BehaviorRecordFailureCallback;

final class NoOpIntListener implements BehaviorRecordFailureCallback {
    NoOpIntListener() {
    }

    @Override
    public void onError(int i) {
    }
}

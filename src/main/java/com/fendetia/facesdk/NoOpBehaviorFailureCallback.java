/*
 * Accepts behaviour failure codes and discards them without any effect.
 */
package com.fendetia.facesdk;

import com.fendetia.facesdk.api.BehaviorFailureCallback;

final class NoOpBehaviorFailureCallback implements BehaviorFailureCallback {
    NoOpBehaviorFailureCallback() {
    }

    @Override
    public void onError(int i) {
    }
}

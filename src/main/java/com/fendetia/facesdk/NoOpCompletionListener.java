/*
 * Completion callback whose onComplete deliberately does nothing at all.
 */
package com.fendetia.facesdk;

import com.fendetia.facesdk.api.CompletionCallback;

final class NoOpCompletionListener implements CompletionCallback {
    NoOpCompletionListener() {
    }

    @Override
    public void onComplete() {
    }
}

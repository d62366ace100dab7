/*
 * SimpleCallback implementation whose onCallback performs no action.
 */
package com.fendetia.facesdk;

final class NoOpSimpleCallback implements SimpleCallback {
    NoOpSimpleCallback() {
    }

    @Override
    public void onCallback() {
    }
}

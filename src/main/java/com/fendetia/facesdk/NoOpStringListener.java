/*
 * StringResultCallback that ignores every result string it receives.
 */
package com.fendetia.facesdk;

final class NoOpStringListener implements StringResultCallback {
    NoOpStringListener() {
    }

    @Override
    public void onResult(String str) {
    }
}

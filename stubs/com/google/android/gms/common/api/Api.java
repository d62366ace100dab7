// Stand-in for Google sign-in (play-services-auth): there are no Google accounts here, so every sign-in result is unsuccessful.
package com.google.android.gms.common.api;

public final class Api<O> {
    public Api(String name) {
    }
}

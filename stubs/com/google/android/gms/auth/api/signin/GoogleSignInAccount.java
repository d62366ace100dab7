// Stand-in for Google sign-in (play-services-auth): there are no Google accounts here, so every sign-in result is unsuccessful.
package com.google.android.gms.auth.api.signin;

/** A signed-in account: b() is its ID token, c() its e-mail address. */
public class GoogleSignInAccount {
    private final String mIdToken;
    private final String mEmail;

    public GoogleSignInAccount(String idToken, String email) {
        mIdToken = idToken;
        mEmail = email;
    }

    public String b() {
        return mIdToken;
    }

    public String c() {
        return mEmail;
    }
}

// Stand-in for Google sign-in (play-services-auth): there are no Google accounts here, so every sign-in result is unsuccessful.
package com.google.android.gms.auth.api.signin;

/** A signed-in account: its ID token and e-mail address. */
public class GoogleSignInAccount {
    private final String mIdToken;
    private final String mEmail;

    public GoogleSignInAccount(String idToken, String email) {
        mIdToken = idToken;
        mEmail = email;
    }

    public String getIdToken() {
        return mIdToken;
    }

    public String getEmail() {
        return mEmail;
    }
}

// Stand-in for the Facebook SDK: there is no Facebook app here, so a log-in reports an error.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}

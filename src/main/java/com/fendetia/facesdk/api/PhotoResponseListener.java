/*
 * Maps a uid-request reply to a plain integer outcome. Status 200 calls the success callback with
 * the status value. Other replies are narrowed to error codes 1006, 1010 or 1016, or to 1000 for
 * anything else.
 */
package com.fendetia.facesdk.api;

import org.json.JSONException;
import org.json.JSONObject;

class PhotoResponseListener implements StringResponseListener {
    final UidRequestOwner owner;
    final UidRequestSuccessCallback successCallback;
    final UidRequestFailureCallback failureCallback;

    PhotoResponseListener(UidRequestOwner owner, UidRequestSuccessCallback successCallback, UidRequestFailureCallback failureCallback) {
        this.owner = owner;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject responseObj = new JSONObject(response);
            if (responseObj.optInt("status") == 200) {
                if (successCallback != null) {
                    // Status is read again here, and this branch is entered only when it equals
                    // 200, so the value passed is 200.
                    successCallback.onSuccess(responseObj.optInt("status"));
                }
            } else {
                // A missing error_code reads as 0 and is reported as 1000; for example, error_code
                // 1010 is passed on as 1010.
                switch (responseObj.optInt("error_code")) {
                    case 1006: {
                        if (failureCallback != null) {
                            failureCallback.onError(1006);
                        }
                        break;
                    }
                    case 1010: {
                        if (failureCallback != null) {
                            failureCallback.onError(1010);
                        }
                        break;
                    }
                    case 1016: {
                        if (failureCallback != null) {
                            failureCallback.onError(1016);
                        }
                        break;
                    }
                    default: {
                        if (failureCallback != null) {
                            failureCallback.onError(1000);
                        }
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            // A reply that is not JSON is both logged and reported as 1000, so the caller still
            // gets an answer when parsing fails.
            e.printStackTrace();
            if (failureCallback != null) {
                failureCallback.onError(1000);
            }
        }
    }
}

/*
 * Parses an image reply and passes the whole parsed object to the success callback when status is
 * 200, or to the failure callback otherwise.
 */
package com.fendetia.facesdk.api;

import org.json.JSONException;
import org.json.JSONObject;

class ImageResponseListener implements StringResponseListener {
    final ImageRequestOwner owner;
    final ImageRequestSuccessCallback successCallback;
    final ImageRequestFailureCallback failureCallback;

    ImageResponseListener(ImageRequestOwner owner, ImageRequestSuccessCallback successCallback, ImageRequestFailureCallback failureCallback) {
        this.owner = owner;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject resultObj = new JSONObject(response);
            // A missing status reads as 0, so such a reply reaches the failure callback.
            if (resultObj.optInt("status") == 200) {
                if (successCallback != null) {
                    successCallback.onSuccess(resultObj);
                }
            } else if (failureCallback != null) {
                failureCallback.onError(resultObj);
            }
        } catch (JSONException e) {
            // Text that is not JSON is only logged, and no callback runs.
            e.printStackTrace();
        }

    }
}

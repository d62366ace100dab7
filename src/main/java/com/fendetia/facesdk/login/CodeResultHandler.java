/*
 * Maps an attribute request error to an outcome: 1016 ends with result 117, 1006 shows a network
 * error and keeps the activity open, and any other code becomes the result itself.
 */
package com.fendetia.facesdk.login;

import com.fendetia.facesdk.api.AttributesErrorCallback;

class CodeResultHandler implements AttributesErrorCallback {
    final AvatarPresenter host;

    CodeResultHandler(AvatarPresenter host) {
        this.host = host;
    }

    @Override
    public void onAttributesError(int errorCode) {
        switch (errorCode) {
            case 1016:
                host.activity.setResult(117);
                host.activity.finish();
                break;
            case 1006:
                host.showNetError();
                break;
            default:
                // Other errors — close with raw error code
                host.activity.setResult(errorCode);
                host.activity.finish();
                break;
        }
    }
}

package com.fendetia.facesdk.authflow;

import android.content.Intent;

import com.fendetia.facesdk.api.BehaviorRequestSuccessCallback;

/**
 * Success callback of the behavior request.
 * In mode 12 the phone is returned with result code 131.
 */
class PhoneIntentListener implements BehaviorRequestSuccessCallback {
    /**
     * Flow whose phone is returned to the caller.
     */
    final FaceBindFlow flow;

    PhoneIntentListener(FaceBindFlow flow) {
        this.flow = flow;
    }

    @Override
    public void onSuccess() {
        // Only mode 12 has an action; other modes do nothing on success.
        switch (flow.facade.getCount()) {
            case 12:
                // Return phone to the caller
                Intent intent = new Intent();
                intent.putExtra("phone", flow.phone);
                // Result code 131 carries the phone under the "phone" extra.
                flow.facade.handleActivityResult(131, intent);
                break;
        }
    }
}

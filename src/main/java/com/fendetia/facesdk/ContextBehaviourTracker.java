/*
 * When a behaviour-record success callback fires, removes the "behaviour" key from UserInfoStore
 * with the held context. The success code itself plays no part.
 */
package com.fendetia.facesdk;

import android.content.Context;

import com.fendetia.facesdk.api.BehaviorRecordSuccessCallback;
import com.fendetia.facesdk.common.UserInfoStore;

final class ContextBehaviourTracker implements BehaviorRecordSuccessCallback {
    final Context context;

    ContextBehaviourTracker(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(int i) {
        UserInfoStore.removeKeys(this.context, "behaviour");
    }
}

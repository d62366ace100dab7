/*
 * When a behaviour success callback fires, deletes the stored "behaviour" entry through
 * UserInfoStore, using the context given at construction. The reported code is ignored.
 */
package com.fendetia.facesdk;

import android.content.Context;

import com.fendetia.facesdk.api.BehaviorSuccessCallback;
import com.fendetia.facesdk.common.UserInfoStore;

final class ContextBehaviourLogger implements BehaviorSuccessCallback {
    final Context context;

    ContextBehaviourLogger(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(int i) {
        UserInfoStore.removeKeys(this.context, "behaviour");
    }
}

package com.fendetia.facesdk.authflow;

import android.app.Activity;

import com.fendetia.facesdk.analytics.BehaviourCollector;
import com.fendetia.facesdk.api.FaceVerifier;
import com.fendetia.facesdk.common.UserSession;
import com.fendetia.facesdk.common.UserInfoStore;
import com.fendetia.facesdk.callback.ActivityCallback;

/**
 * Face re-bind flow: sends the captured face together with the stored access token
 * to the verifier request.
 */
public class FaceRebindFlow extends BaseAuthFlow {

    /**
     * Not read or written by the lines of this class.
     */
    int attempts;

    public FaceRebindFlow(ActivityCallback facade, Activity activity, BehaviourCollector collector) {
        super(facade, activity, collector);
    }

    /**
     * Start the face re-bind verification.
     */
    public void startBind() {
        // Loading is shown before the request so the user sees progress while it runs.
        facade.showToast("");
        // The task is created and not kept; its listeners carry the result back to this flow.
        new FaceVerifier(activity, facade.getCacheFile(),
                UserSession.getInstance().appToken,
                UserInfoStore.getString(activity, "access_token"),
                new VerifyResultListener(this),
                new ErrorCodeListener(this));
    }
}

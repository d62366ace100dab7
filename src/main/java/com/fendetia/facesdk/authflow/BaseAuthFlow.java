/*
 * Shared base for the face authentication flows: it holds the activity callback facade, the host
 * activity, the behaviour collector that records step codes, and a Handler for delayed UI work.
 * The listener, action and runnable classes in this package reach these fields directly through
 * their flow reference.
 */
package com.fendetia.facesdk.authflow;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;

import com.fendetia.facesdk.analytics.BehaviourCollector;
import com.fendetia.facesdk.common.DialogHelper;
import com.fendetia.facesdk.common.ResourceUtil2;
import com.fendetia.facesdk.callback.ActivityCallback;

public abstract class BaseAuthFlow {
    ActivityCallback facade;
    Activity activity;
    public BehaviourCollector view;
    boolean isLandscape;
    /**
     * new Handler() binds to the looper of the constructing thread, so posted runnables run there,
     * and constructing on a thread without a looper throws.
     */
    protected Handler handler = new Handler();

    public BaseAuthFlow(ActivityCallback facade, Activity activity, BehaviourCollector view) {
        this.facade = facade;
        this.activity = activity;
        this.view = view;
        // The value is read once, at construction.
        this.isLandscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Shows the retry and back network-error dialog; the callback is wrapped by both ActionWrapper
     * and FailAndNotify, and those wrappers decide which AuthCallback method each button reaches.
     */
    protected void showNetworkError(AuthCallback callback) {
        DialogHelper.showConfirmDialog(this.activity, ResourceUtil2.getStringId(this.activity, "superid_tips_neterror"), ResourceUtil2.getStringId(this.activity, "superid_action_retry"), ResourceUtil2.getStringId(this.activity, "superid_action_back"), new ActionWrapper(this, callback), new FailAndNotify(this, callback));
    }
}

/*
 * Handles a successful photo request in the bind flow: it records step 196 and the reply's
 * resource_id, then, unless the activity is finishing, clears loading and shows the
 * rebundle-application dialog with a CancelClickListener action. The step is recorded even when no
 * dialog follows.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.api.PhotoRequestSuccessCallback;
import com.fendetia.facesdk.common.DialogHelper;
import com.fendetia.facesdk.common.ResourceUtil2;

import org.json.JSONObject;

class RebundleListener implements PhotoRequestSuccessCallback {
    final FaceBindFlow flow;

    RebundleListener(FaceBindFlow flow) {
        this.flow = flow;
    }

    @Override
    public void onSuccess(JSONObject json) {
        this.flow.view.addStep("196");
        this.flow.view.addResourceId(json.optString("resource_id"));
        if (!this.flow.activity.isFinishing()) {
            this.flow.facade.setLoading(false);
            DialogHelper.showSingleButtonDialog(this.flow.activity, ResourceUtil2.getStringId(this.flow.activity, "superid_tips_rebundleapplication"), ResourceUtil2.getStringId(this.flow.activity, "superid_action_sure"), new CancelClickListener(this));
        }
    }
}

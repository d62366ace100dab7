/*
 * Back button of the auth presenter's network error dialog. It records step 304, sets activity
 * result 106 and finishes the activity.
 */
package com.fendetia.facesdk.login;

class BackAction implements com.fendetia.facesdk.common.DialogCancelListener {

    final NetErrorCallback callback;

    BackAction(NetErrorCallback outer) {
        this.callback = outer;
    }

    @Override
    public void onCancel() {
        this.callback.outer.tracker.addStep("304");
        this.callback.outer.activity.setResult(106);
        this.callback.outer.activity.finish();
    }
}

/*
 * Failure handler for the app token request. It records step 410, stops loading and shows the
 * retry dialog; confirming that dialog calls checkToken again.
 */
package com.fendetia.facesdk.login;

class FailureCallback implements com.fendetia.facesdk.DismissCallback {

    final LoginPresenter outer;

    FailureCallback(LoginPresenter presenter) {
        this.outer = presenter;
    }

    @Override
    public void onFailure() {
        this.outer.tracker.addStep("410");
        this.outer.view.setLoading(false);
        this.outer.showNetError(new ReloadActionCallback(this));
    }
}

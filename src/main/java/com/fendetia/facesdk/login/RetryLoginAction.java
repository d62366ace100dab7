/*
 * Retry button action that requests a new app token; on success AppActionCallback updates the view
 * and re-uploads the avatar, and failures are ignored.
 */
package com.fendetia.facesdk.login;

import com.fendetia.facesdk.RequestParamsBuilder;
import com.fendetia.facesdk.common.DialogActionListener;

/**
 * Retry action: requests a new app token.
 */
class RetryLoginAction implements DialogActionListener {
    final AvatarPresenter host;

    RetryLoginAction(AvatarPresenter host) {
        this.host = host;
    }

    @Override
    public void onAction() {
        RequestParamsBuilder.requestAppToken(host.activity, new AppActionCallback(this), new EmptyErrorCallback(this));
    }
}

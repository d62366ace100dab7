/*
 * Error listener for the invited-user list request. It keeps the start time given when it is
 * built, writes the elapsed interval under the same key the success listener uses, and dismisses
 * the loading dialog if one exists so the page is not left behind it.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.core.common.callback.LetvCallback;
import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvErrorListener;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.ui.util.SPManager;

/**
 * Error callback: records the request time and closes the loading dialog, with no other handling.
 */
class StartLiveInvitedUsersErrorCallback implements LetvCallback.OnLetvErrorListener {

    final StartLiveFragment fragment;
    final long startTime;

    StartLiveInvitedUsersErrorCallback(StartLiveFragment fragment, long startTime) {
        this.fragment = fragment;
        this.startTime = startTime;
    }

    @Override
    public void onError(HttpException error) {
        // The end time is taken when the error arrives, so the cost covers the whole failed
        // request.
        long end = System.currentTimeMillis();
        SPManager.setTimeCost(fragment.getActivity(), "getInvitedUserList", startTime, end);
        if (fragment.mLoadingDialog != null) {
            fragment.mLoadingDialog.dismiss();
            
        }
        // No error code has a case here, so every error is handled alike.
        switch(error.getErrorCode()) {

        }       
    }
}

/*
 * Success listener for the invited-user list request, paired with the error listener under the
 * same timing key. It dismisses the loading dialog, builds a fresh InvitedUserListDialog on the
 * fragment, parses the raw response with the parser of the request that was sent, and sets the
 * dialog's no-data flag from the two lists. Only while the fragment is not destroyed does it show
 * the dialog, then give it the parsed data, the fragment's roomId and the fragment's invite
 * success and error callbacks.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.core.common.callback.LetvCallback;
import com.google.gson.Gson;
import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvSuccessListener;
import com.ixdeto.sdk.ui.bean.InvitedPersonInfo;
import com.ixdeto.sdk.ui.request.InvitedUsersRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.util.SPManager;
import com.ixdeto.sdk.ui.window.InvitedUserListDialog;

/**
 * Success callback for the invited user list. It records the request time and shows the list
 * dialog.
 */
class StartLiveInvitedUsersSuccessCallback implements LetvCallback.OnLetvSuccessListener
{
	final StartLiveFragment fragment;
	final long startTime;
	/**
	 * The same request object that was sent is kept so that its own parser decodes the response.
	 */
	final InvitedUsersRequest request;

	StartLiveInvitedUsersSuccessCallback(StartLiveFragment fragment, long startTime, InvitedUsersRequest request)
	{
		this.fragment = fragment;
		this.startTime = startTime;
		this.request = request;
	}

	@Override
	public void onSuccess(Object infoObj)
	{
		long end = System.currentTimeMillis();
		// The time is recorded before parsing, so it includes only the network round trip.
		SPManager.setTimeCost(fragment.getActivity(), "getInvitedUserList", startTime, end);
		if (fragment.mLoadingDialog != null) {
            fragment.mLoadingDialog.dismiss();
            
        }
		// The dialog is created before parsing, so a null parse result leaves it built but never
		// shown.
		fragment.mInvitedUserListDialog = new InvitedUserListDialog(fragment.getActivity());
		// The raw response is cast to InvitedPersonInfo after parsing, so the parser must return
		// that type or null.
		InvitedPersonInfo info = (InvitedPersonInfo) request.parser(infoObj);
		if (info == null) {
            if (fragment.mLoadingDialog != null) {
                fragment.mLoadingDialog.dismiss();
                
            }
            return;
        }else{
            // The dialog has data if either the online friends or the viewers are non-empty. Lists
            // that are both null or both empty show the no-data state.
            if((info.onlineFriendList != null && info.onlineFriendList.size()>0) || (info.viewerList != null && info.viewerList.size()>0)){
                // For example, an empty onlineFriendList and a viewerList with 2 entries give
                // setNoData(false).
                fragment.mInvitedUserListDialog.setNoData(false);
            }else{
                fragment.mInvitedUserListDialog.setNoData(true);
            }
        }
        // Gson serialises the parsed info only for this debug log, and the data itself is left as
        // it is.
        DebugLog.log("lhq", "getCanInvitedUsers info:" + new Gson().toJson(info));
        try {
            // If the fragment was destroyed while the request was running, the dialog is not
            // shown.
            if (!fragment.isDestroyed) {
                fragment.mInvitedUserListDialog.show();
                // The configuration is applied after show(), so the layout fits the current
                // orientation.
                fragment.mInvitedUserListDialog.OnConfigurationChange(fragment.getResources().getConfiguration());
                // The data is set after show(), so the dialog is already visible when its lists
                // are filled.
                fragment.mInvitedUserListDialog.setData(info,fragment.roomId);
                // These are the fragment's shared invite callbacks, so every newly built dialog
                // reports to the same handlers.
                fragment.mInvitedUserListDialog.setSuccessTaskCallback(fragment.mSendSuccessInvite);
                fragment.mInvitedUserListDialog.setErrorTaskCallback(fragment.mSendErrorInvite);
            }
        } catch (Exception e) {
            // Any exception from showing or filling the dialog is caught here and only logged, so
            // it does not reach the caller.
            DebugLog.log("PushStream", "activity has been destroyed");
        }
	}
}

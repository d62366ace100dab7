package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.core.common.callback.LetvCallback$OnLetvSuccessListener;
import com.ixdeto.sdk.ui.bean.DoubleLiveInviteInfo;
import com.ixdeto.sdk.ui.core.R$string;
import com.ixdeto.sdk.ui.request.DoubleLiveInviteRequest;
import com.ixdeto.sdk.ui.util.DebugLog;
import com.ixdeto.sdk.ui.util.SPManager;

/**
 * Invite success callback; request and startTime must be assigned before the call, since request
 * is dereferenced when a response arrives.
 */
public class StartLiveFragment$DoubleLiveTaskSuccessCallBack implements LetvCallback$OnLetvSuccessListener {
	final StartLiveFragment fragment;
	public DoubleLiveInviteRequest request;
	public String invitedUserName;
	public long startTime;

	public  StartLiveFragment$DoubleLiveTaskSuccessCallBack(StartLiveFragment fragment) {
		this.fragment = fragment;
		this.request = null;
		this.invitedUserName = "";
		this.startTime = 0L;
	}

	/**
	 * The invite dialog is dismissed whatever the result; a null response then does nothing
	 * further.
	 */
	public void onSuccess(Object response) {
		long endTime = System.currentTimeMillis();
		SPManager.setTimeCost(this.fragment.getActivity(), "doubleLiveInvite", this.startTime, endTime);
		if (this.fragment.mInvitedUserListDialog != null) {
			this.fragment.mInvitedUserListDialog.dismissLoadingDialog();
			this.fragment.mInvitedUserListDialog.dismiss();
		}
		if (response != null) {
			DebugLog.log("DoubleLiveTaskSuccessCallBack", "response is " + response);
			// The response is parsed twice; a null parse counts as a failed send.
			if (this.request.parser(response) != null) {
				int userStatus = ((DoubleLiveInviteInfo)this.request.parser(response)).invitedUserStatus;
				// Status 1 means the invite went out: switch to double live, show waiting, and
				// start the 60000 ms status poll.
				if (userStatus == 1) {
					this.fragment.mLiveType = StartLiveFragment$LiveType.LIVE_TYPE_DOUBLE;
					this.fragment.inviteStatus = 1;
					this.fragment.showTip(this.fragment.getActivity().getResources().getString(R$string.invitation_has_sended));
					this.fragment.mLiveViewSub.showLoading(this.fragment.getActivity().getResources().getString(R$string.wait_invitation), 0);
					this.fragment.setDoubleLiveVisibility();
					this.fragment.postDelayDoubleLiveMsg(1, 60000);
				} else {
					// Statuses 2 and 3 set inviteStatus 4 with different tips; other values change
					// nothing.
					if(userStatus == 2) {
						this.fragment.inviteStatus = 4;
						this.fragment.showTip(this.fragment.getActivity().getResources().getString(R$string.other_offline_notaccept_invitation));
					} else if(userStatus == 3){
						this.fragment.inviteStatus = 4;
						this.fragment.showTip(this.fragment.getActivity().getResources().getString(R$string.otherreporting_notaccept_invitation));
					}
				}
			} else {
				if (this.fragment.mInvitedUserListDialog != null) {
					this.fragment.mInvitedUserListDialog.dismissLoadingDialog();
					this.fragment.mInvitedUserListDialog.dismiss();
				}
				this.fragment.showTip(this.fragment.getActivity().getResources().getString(R$string.invitation_failed_tosend));
			}
		}
	}
}

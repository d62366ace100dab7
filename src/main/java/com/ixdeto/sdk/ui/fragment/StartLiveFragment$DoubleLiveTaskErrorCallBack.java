package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.core.common.callback.LetvCallback$OnLetvErrorListener;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.ui.core.R$string;
import com.ixdeto.sdk.ui.util.SPManager;

/**
 * Invite error callback; startTime must be set before the request so the recorded time cost is
 * meaningful.
 */
public class StartLiveFragment$DoubleLiveTaskErrorCallBack implements LetvCallback$OnLetvErrorListener {
	final StartLiveFragment fragment;
	public String invitedUserName;
	public long startTime;

	public  StartLiveFragment$DoubleLiveTaskErrorCallBack(StartLiveFragment fragment) {
		this.fragment = fragment;
		this.invitedUserName = "";
		this.startTime = 0L;
	}

	/**
	 * Closes the invite list dialog if present, then tells the user the invitation failed to send.
	 */
	public void onError(HttpException e) {
		long endTime = System.currentTimeMillis();
		SPManager.setTimeCost(this.fragment.getActivity(), "doubleLiveInvite", this.startTime, endTime);
		if (this.fragment.mInvitedUserListDialog != null) {
			this.fragment.mInvitedUserListDialog.dismissLoadingDialog();
			this.fragment.mInvitedUserListDialog.dismiss();
		}
		this.fragment.showTip(this.fragment.getActivity().getResources().getString(R$string.invitation_failed_tosend));
	}
}

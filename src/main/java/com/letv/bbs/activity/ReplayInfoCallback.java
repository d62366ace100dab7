/*
 * Handles the program detail returned for PlayVideoActivity. A program whose getpType2 is 1 is
 * treated as live: liveState becomes 1, and for a logged-in user either the user is reloaded or
 * the audio permission is checked. Any other program gets a ViewReplayFragment added with the
 * program id, after an optional user reload. At the end, a live program with no logged-in user
 * gets a tip dialog whose buttons are LoginClickListener and ExitClickListener, both given this
 * callback to reach the activity.
 */
package com.letv.bbs.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.letv.bbs.R;
import com.letv.bbs.ResourceIds;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.ui.TipDialog;
import com.letv.bbs.utils.LemeLog;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.ui.bean.FixedProgramInfo;
import com.ixdeto.sdk.ui.fragment.ViewReplayFragment;
import com.ixdeto.sdk.ui.request.INetworkCallback;

class ReplayInfoCallback implements INetworkCallback {

	final PlayVideoActivity activity;
	final String programId;

	ReplayInfoCallback(PlayVideoActivity activity, String programId){
		this.activity = activity;
		this.programId = programId;
	}
	
	@Override
	public void OnNetworkSuccessListener(Object obj) {
		if (obj != null) {
			FixedProgramInfo tempProgram = (FixedProgramInfo) obj;
			if (tempProgram.getpType2() == 1) {
				activity.liveState = 1;
				if (activity.liveState == 1 && AccountHelper.getInstance(activity.getApplicationContext()).isLoggedIn()) {
					// When the activity requires login, the user is reloaded first, and the detail
					// is fetched after the login succeeds; once logged in, the live fragment is
					// shown after the audio permission is asked.
					if(activity.isLoginRequired()) {
						activity.resumedFromLogin = true;
						activity.loadUserAndStart();
					} else {
						activity.checkAudioPermission();
					}
				}
			} else {
				if(activity.isLoginRequired()) {
					// Setting resumedFromLogin to false stops LoginResultCallback from refetching
					// the detail after this reload, because the replay fragment is added right
					// here.
					activity.resumedFromLogin = false;
					activity.loadUserAndStart();
				}
				LemeLog.printI(activity.logTag, "id" + programId);
				final ViewReplayFragment mViewReplayFragment = new ViewReplayFragment();
				final Bundle bundle = new Bundle();
				bundle.putString("programId", programId);
				mViewReplayFragment.setArguments(bundle);
				mViewReplayFragment.setOnFragmentInfoCallback(activity);
				FragmentManager fm = activity.getSupportFragmentManager();
				FragmentTransaction tx = fm.beginTransaction();
				tx.add(R.id.mlxa_livesdk_detail_fragment, mViewReplayFragment, "replay");
				// The commit is skipped once the activity is destroyed; commitAllowingStateLoss
				// lets it go through even after state has been saved.
				if (!activity.isDestroyed()) {
					tx.commitAllowingStateLoss();
				}
			}
		}
		// This check also runs for a null result, and liveState is not reset here, so it can still
		// be 1 from an earlier response.
		boolean isLoginSuccess = AccountHelper.getInstance(activity.getApplicationContext()).isLoggedIn();
		if (activity.liveState == 1 && !isLoginSuccess) {
			TipDialog.show(activity, ResourceIds.string.mlxa_livesdk_fixed_reservation_notice, new LoginClickListener(this), new ExitClickListener(this));
		}
	}

	@Override
	public void OnNetworkErrorListener(HttpException error) {
		// Uses the same code-to-message mapping as LoginResultCallback, except there is no 2001
		// case and any unknown code posts the package-name message.
		switch (error.getErrorCode()) {
		case 1001:
			activity.postStatusMessage(ResourceIds.string.mlxa_livesdk_error_char_entity);
			break;
		case 1002:
			activity.postStatusMessage(ResourceIds.string.mlxa_livesdk_error_config_server_addr);
			break;
		case 1003:
			activity.postStatusMessage(ResourceIds.string.mlxa_livesdk_error_identity);
			break;
		case 1004:
			activity.postStatusMessage(ResourceIds.string.mlxa_livesdk_error_app_id);
			break;
		case 1005:
			activity.postStatusMessage(ResourceIds.string.mlxa_livesdk_error_app_key);
			break;
		case 1006:
			activity.postStatusMessage(ResourceIds.string.mlxa_livesdk_error_confidential_key);
			break;
		case 1007:
			activity.postStatusMessage(ResourceIds.string.mlxa_livesdk_error_psw);
			break;
		case 1008:
			activity.postStatusMessage(ResourceIds.string.mlxa_livesdk_error_package_name);
			break;
		case 2000:
			activity.postStatusMessage(ResourceIds.string.mlxa_livesdk_error_sign_info);
			break;

		default:
			activity.postStatusMessage(ResourceIds.string.mlxa_livesdk_error_package_name);
			break;
		}
	}
}

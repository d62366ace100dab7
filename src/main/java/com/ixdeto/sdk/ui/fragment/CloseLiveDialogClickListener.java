/*
 * Click handler that picks a close dialog by role, with the same branch and the same string
 * resources as the close-live button listener. For the master, the fragment's close-live dialog is
 * shown. For other users, the Puty variant is shown. Both get a new dialog builder made on the
 * fragment's activity each time.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.window.CustomDialog;

class CloseLiveDialogClickListener implements OnClickListener {

	final StartLiveFragment fragment;
	
	CloseLiveDialogClickListener(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		CustomDialog.Builder dialog = new CustomDialog.Builder(
				fragment.getActivity());
		// The role check decides which of the fragment's two dialog methods runs; the trailing
		// false and true flags are passed unchanged in both branches.
		if (fragment.isMaster()) {
			fragment.showCloseLiveDialog(dialog,
					fragment.getString(R.string.confirm_close_live),
					fragment.getString(R.string.continue_live),
					fragment.getString(R.string.close_continue_dialog), false, true);
		} else {
			fragment.showClosePutyLiveDialog(dialog, fragment.getActivity().getResources().getString(R.string.js_ytdzb),
					fragment.getActivity().getResources().getString(R.string.confirm), fragment.getActivity().getResources().getString(R.string.cancel),false,true);
		}
		
	}

}

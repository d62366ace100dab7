/*
 * Click handler for the close-live button that builds a fresh dialog builder on the hosting
 * activity and lets the fragment show one of two close dialogs, chosen by whether the current user
 * is the master. The fragment owns the dialog logic; this class only picks which variant to show
 * and which string resources to use as its texts.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.window.CustomDialog;

class CloseLiveButtonClickListener implements OnClickListener {

	final StartLiveFragment fragment;
	
	CloseLiveButtonClickListener(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// A new builder is made on every click, so no dialog state is carried from one click to
		// the next.
		CustomDialog.Builder dialog = new CustomDialog.Builder(fragment.getActivity());
		// The master gets the close-live dialog. Everyone else gets the Puty variant, whose three
		// texts are read through the activity's resources instead of the fragment's.
		if(fragment.isMaster()){
			fragment.showCloseLiveDialog(dialog,fragment.getString(R.string.confirm_close_live),fragment.getString(R.string.continue_live),fragment.getString(R.string.close_continue_dialog), false ,true);
		}else{
			fragment.showClosePutyLiveDialog(dialog,fragment.getActivity().getResources().getString(R.string.js_ytdzb),fragment.getActivity().getResources().getString(R.string.confirm),fragment.getActivity().getResources().getString(R.string.cancel), false ,true);
		}
		
		
	}

}

/*
 * Click handler that dismisses the BottomSheetDialog it was built with; BottomSheetDialog attaches
 * it to its icon view.
 */
package com.letv.bbs.ui;

import android.view.View;

class BottomSheetCancelListener implements View.OnClickListener {
	
	final BottomSheetDialog dialog;

	BottomSheetCancelListener(BottomSheetDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}

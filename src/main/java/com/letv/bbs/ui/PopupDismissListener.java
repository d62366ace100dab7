/*
 * On popup dismissal, stops any entry animation still on the picture and join buttons, checking
 * each for null first.
 */
package com.letv.bbs.ui;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
		
	final ImagePopupWindow popup;
		
	PopupDismissListener(ImagePopupWindow popup) {
		this.popup = popup;
	}
	@Override
	public void onDismiss() {
		if (null != popup.pictureButton) {
			popup.pictureButton.clearAnimation();
		}
			
		if (null != popup.joinButton) {
			popup.joinButton.clearAnimation();
		}
	}
}

/*
 * Forwards a click to the sheet's itemCallback.onCancel; when no callback is set, the click does
 * nothing.
 */
package com.letv.shared.widget;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final BottomSheet sheet;

    CancelClickListener(BottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        if(sheet.itemCallback != null) {
            sheet.itemCallback.onCancel();
        }

    }
}

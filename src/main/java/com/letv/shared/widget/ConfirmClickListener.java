/*
 * Forwards a click to the sheet's itemCallback.onConfirm; when no callback is set, the click is
 * ignored.
 */
package com.letv.shared.widget;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final BottomSheet sheet;

    ConfirmClickListener(BottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        if(sheet.itemCallback != null) {
            sheet.itemCallback.onConfirm();
        }

    }
}

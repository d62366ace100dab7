/*
 * On every click, switches the sheet's shared checkBox to the opposite state, passing true as the
 * second argument to setChecked.
 */
package com.letv.shared.widget;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

    final BottomSheet sheet;

    ToggleClickListener(BottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        if(!sheet.checkBox.isChecked()) {
            sheet.checkBox.setChecked(true,true);
        } else {
            sheet.checkBox.setChecked(false,true);
        }

    }
}

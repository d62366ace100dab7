/*
 * Flips the sheet's shared checkBox on each click, passing true as the second setChecked argument
 * whether it turns on or off.
 */
package com.letv.shared.widget;

import android.view.View;

class CheckboxToggleListener implements View.OnClickListener {

    final BottomSheet sheet;

    CheckboxToggleListener(BottomSheet sheet) {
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

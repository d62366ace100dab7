/*
 * Toggles the sheet's shared checkBox on each click, checking it when it is clear and clearing it
 * when it is checked, with true as the second argument.
 */
package com.letv.shared.widget;

import android.view.View;

class ItemToggleClickListener implements View.OnClickListener {

    final BottomSheet sheet;

    ItemToggleClickListener(BottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        if (!sheet.checkBox.isChecked()) {
            sheet.checkBox.setChecked(true, true);
        } else {
            sheet.checkBox.setChecked(false, true);
        }

    }
}

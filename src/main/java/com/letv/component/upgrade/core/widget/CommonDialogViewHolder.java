/*
 * Caches a related-app row's checkbox and name view so CommonDialogListAdapter skips lookups on
 * reuse.
 */
package com.letv.component.upgrade.core.widget;

import android.widget.CheckBox;
import android.widget.TextView;

class CommonDialogViewHolder {
    CheckBox mCheckBox;
    TextView mApkName;

    final CommonDialog dialog;
    
    CommonDialogViewHolder(CommonDialog dialog) {
        this.dialog = dialog;
    }
}

/*
 * Dialog button handler that clears the helper's rationale flag and then finishes the helper's
 * activity. The button index is not checked, so any button finishes it.
 */
package com.fendetia.facesdk.common;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
    final PermissionHelper helper;

    FinishClickListener(PermissionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.helper.rationaleShown = false;
        this.helper.activity.finish();
    }
}

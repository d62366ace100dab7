/*
 * Dialog button handler that clears the helper's rationale flag and opens the system application
 * details settings screen for the helper activity's package.
 */
package com.fendetia.facesdk.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class AppSettingsClickListener implements DialogInterface.OnClickListener {
    final PermissionHelper helper;

    AppSettingsClickListener(PermissionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.helper.rationaleShown = false;
        // The package: URI scheme points the settings intent at this app's own entry.
        Uri uri = Uri.parse("package:" + this.helper.activity.getPackageName());
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
        this.helper.activity.startActivity(intent);
    }
}

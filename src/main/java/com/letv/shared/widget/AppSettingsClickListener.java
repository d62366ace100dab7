/*
 * Opens the system app-details settings screen for the context's own package when clicked, then
 * closes the owning PermissionDialog through dismissSheet.
 */
package com.letv.shared.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AppSettingsClickListener implements View.OnClickListener {

    final PermissionDialog dialog;
    final Context context;

    AppSettingsClickListener(PermissionDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The package URI built from getPackageName points at this app's own entry, and
        // FLAG_ACTIVITY_NEW_DOCUMENT opens the settings screen as a separate task document.
        Intent intent = new Intent()
                .setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.getPackageName(), null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        context.startActivity(intent);
        dialog.dismissSheet();
    }
}

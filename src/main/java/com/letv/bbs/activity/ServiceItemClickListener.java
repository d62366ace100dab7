/*
 * Opens the service picker dialog from EssentialInformationActivity's service list, passing the
 * current selectedItems and a ServiceDialogCallback to handle the choice.
 */
package com.letv.bbs.activity;

import android.view.View;
import android.widget.AdapterView;

import com.letv.bbs.ui.EssentialInfoDialog;

public class ServiceItemClickListener implements AdapterView.OnItemClickListener {
    final EssentialInformationActivity activity;

    public ServiceItemClickListener(EssentialInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> av, View v, int position, long id) {
        // Only the slot one past the listed services opens the dialog: with 3 services, position 3
        // opens it and positions 0 to 2 do nothing.
        if (activity.selectedItems != null && position == activity.selectedItems.size()) {
            activity.pickerDialog = new EssentialInfoDialog(activity.currentActivity, activity.selectedItems);
            activity.pickerDialog.setListener(new ServiceDialogCallback(this));
            activity.pickerDialog.show();
        }
    }
}

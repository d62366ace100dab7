/*
 * Shows a followers list with the same rows, data handling and item binding as the following list;
 * it adds nothing but its own type.
 */
package com.ixdeto.sdk.ui.adapter;

import android.app.Activity;

import com.ixdeto.sdk.ui.window.FollowDialog;

/**
 * The followers of a user, on the followers page of the user card; shown as the following page.
 */
public class FollowersListViewAdapter extends FollowingListViewAdapter {

    public FollowersListViewAdapter(Activity activity, FollowDialog dialog) {
        // Both arguments go straight to the parent; the dialog is kept there in a protected field.
        super(activity, dialog);
    }
}

/*
 * Handles the local "local_user_name_change" broadcast registered in onActivityCreated and puts
 * the "user_name" extra straight into the header, without fetching the profile again.
 */
package com.letv.bbs.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UserNameChangeReceiver extends BroadcastReceiver {

    final ProfileFragment profileFragment;

    UserNameChangeReceiver(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("local_user_name_change".equals(intent.getAction())) {
            String newName = intent.getStringExtra("user_name");
            profileFragment.headerView.setName(newName);
        }
    }
}

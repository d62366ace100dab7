/*
 * Broadcasts the new name under the extra "user_name" through LocalBroadcastManager. The intent
 * stays inside this process, and only receivers registered with that manager for
 * ACTION_USER_NAME_CHANGE get it.
 */
package com.letv.bbs.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Tells the profile page, over a local broadcast, that the user changed their name.
 */
public class UserNameChangeNotifier {

    public static final String ACTION_USER_NAME_CHANGE = "local_user_name_change";

    public static void sendUserNameChanged(Context context, String name) {
        Intent intent = new Intent(ACTION_USER_NAME_CHANGE);
        intent.putExtra("user_name", name);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}

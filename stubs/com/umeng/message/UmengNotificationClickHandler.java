// Stand-in for the Umeng push SDK (com.umeng.message): what a tap on a push notification does.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    /**
     * Called for a tap on a notification whose after_open is "go_custom".
     */
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}

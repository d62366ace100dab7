// Stand-in for the Umeng push SDK (com.umeng.message): message statistics, counted locally.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UTrack {

    private static UTrack sInstance;
    private int clicks;

    public static synchronized UTrack getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UTrack();
        }
        return sInstance;
    }

    /**
     * Only counts here; Umeng reports the click to its servers.
     */
    public synchronized void trackMsgClick(UMessage msg) {
        clicks++;
    }
}

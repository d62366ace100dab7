package com.letv.bbs.utils;

import android.content.Context;

/**
 * The app-wide flag that a group screen sets on leaving: whether the user changed anything there.
 */
public class AppState {

    private static AppState instance;

    private boolean enabled;

    public static synchronized AppState getInstance(Context context) {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

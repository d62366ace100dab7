/*
 * Relays a start request: each start broadcasts the notify-click action, launches the activity
 * intent held in the "realIntent" extra, then stops itself, so nothing stays running; binding is
 * not supported.
 */
package com.letv.component.upgrade.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class HService extends Service {
    private static final String TAG = "HService";

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate");
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }

    public void onStart(Intent intent, int startId) {
        Log.i(TAG, "onDestroy");
        sendBroadcast(new Intent("com.letv.upgrade.notifyClick"));
        Intent realIntent = intent.getParcelableExtra("realIntent");
        // The intent comes straight from the extra, so the caller must always supply it.
        startActivity(realIntent);
        stopSelf();
    }
}

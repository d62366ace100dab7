/*
 * Connects LiveActivity to the compression service. On connect it wraps the binder with
 * CompressServiceStub and stores the proxy in the activity's service field. It then registers a
 * LiveServiceCallback so that the service's results reach the activity.
 */
package com.letv.bbs.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.letv.bbs.db.CompressServiceStub;

class LiveActivityConnection implements ServiceConnection {
    final LiveActivity activity;

    LiveActivityConnection(LiveActivity paramLiveActivity) {
        this.activity = paramLiveActivity;
    }

    @Override
    public void onServiceConnected(ComponentName paramComponentName, IBinder paramIBinder) {
        this.activity.service = CompressServiceStub.asInterface(paramIBinder);
        try {
            this.activity.service.setListener(new LiveServiceCallback(this));
            return;
        } catch (RemoteException localRemoteException) {
            localRemoteException.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName paramComponentName) {
    }
}

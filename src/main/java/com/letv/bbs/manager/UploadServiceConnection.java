/*
 * On binding, wraps the binder as ICompressService, registers UploadPathCallback for compression
 * results and then runs uploadPending, which starts uploads after connectService. A failed
 * listener registration is only logged, and uploads still begin. onServiceDisconnected leaves
 * uploadService as it was.
 */
package com.letv.bbs.manager;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.letv.bbs.db.CompressServiceStub;

class UploadServiceConnection implements ServiceConnection {

    final UploadImageManager manager;

    UploadServiceConnection(UploadImageManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        manager.uploadService = CompressServiceStub.asInterface(service);
        try {
            manager.uploadService.setListener(new UploadPathCallback(this));
        } catch (RemoteException e) {

            e.printStackTrace();
        }
        manager.uploadPending();
    }
}

package com.quadatec.stvpush.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Cross-process client for the service; each method writes arguments in the order the stub reads
 * them.
 */
class CtrlService$Stub$Proxy implements CtrlService {

    private IBinder mRemote;

    CtrlService$Stub$Proxy(IBinder remote) {
        mRemote = remote;
    }

    public IBinder asBinder() {
        return mRemote;
    }

    public String getInterfaceDescriptor() {
        return "com.quadatec.stvpush.aidl.CtrlService";
    }

    public int register(String service, CtrlCallBack callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result;
        try {
            _data.writeInterfaceToken("com.quadatec.stvpush.aidl.CtrlService");
            _data.writeString(service);
            // A null callback is sent as a null binder, and the stub then turns it back into null.
            _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
            mRemote.transact(CtrlService$Stub.TRANSACTION_register, _data, _reply, 0);
            _reply.readException();
            // The int result is read only after readException, so a remote failure throws before
            // any value is used.
            _result = _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    public void unregister(String service) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.quadatec.stvpush.aidl.CtrlService");
            _data.writeString(service);
            mRemote.transact(CtrlService$Stub.TRANSACTION_unregister, _data, _reply, 0);
            // Nothing is returned, but waiting for the reply still brings back remote exceptions.
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

}

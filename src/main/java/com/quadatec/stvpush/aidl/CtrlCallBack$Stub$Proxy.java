package com.quadatec.stvpush.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side used when the binder lives in another process; each call is marshalled into a
 * transaction.
 */
class CtrlCallBack$Stub$Proxy implements CtrlCallBack {

    private IBinder mRemote;

    CtrlCallBack$Stub$Proxy(IBinder remote) {
        mRemote = remote;
    }

    public IBinder asBinder() {
        return mRemote;
    }

    public String getInterfaceDescriptor() {
        return "com.quadatec.stvpush.aidl.CtrlCallBack";
    }

    public String handle(String json) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String _result;
        try {
            // The token must match the descriptor checked by enforceInterface on the stub side, or
            // the call is rejected.
            _data.writeInterfaceToken("com.quadatec.stvpush.aidl.CtrlCallBack");
            _data.writeString(json);
            mRemote.transact(CtrlCallBack$Stub.TRANSACTION_handle, _data, _reply, 0);
            // Rethrows any exception the remote side wrote before the result is read.
            _reply.readException();
            _result = _reply.readString();
        } finally {
            // Parcels come from a pool and are returned even when transact throws.
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

}

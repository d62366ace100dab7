/*
 * Hand-written Binder stub for ICompressService. The constructor registers this object under
 * DESCRIPTOR. asInterface gives callers either the local object or a proxy around a remote binder.
 * onTransact unpacks incoming parcels and calls the abstract setListener and compressFile, which
 * CompressServiceImpl implements.
 */
package com.letv.bbs.db;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CompressServiceStub extends Binder implements ICompressService {
    private static final String DESCRIPTOR = "com.letv.bbs.db.ICompressService";
    /**
     * Transaction codes shared with the caller side; a code outside these falls through to
     * Binder's default handling.
     */
    static final int TRANSACTION_SET_LISTENER = IBinder.FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_COMPRESS = IBinder.FIRST_CALL_TRANSACTION+1;


    public CompressServiceStub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    public static ICompressService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        } else {
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // In the same process queryLocalInterface returns this stub and calls are direct;
            // otherwise they go through CompressServiceProxy.
            return (iin != null && iin instanceof ICompressService) ? (ICompressService) iin : (ICompressService) new CompressServiceProxy(obj);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        switch (code) {
            case IBinder.INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                handled=true;
                break;
            case TRANSACTION_SET_LISTENER:
                // Rejects parcels whose interface token is not DESCRIPTOR.
                data.enforceInterface(DESCRIPTOR);
                ServiceCallBack callBack= ServiceCallBackStub.asInterface(data.readStrongBinder());
                this.setListener(callBack);
                reply.writeNoException();
                handled=true;
                break;
            case TRANSACTION_COMPRESS:
                data.enforceInterface(DESCRIPTOR);
                // Reads must follow the write order: the path string first, then the int position.
                String path=data.readString();
                int position=data.readInt();
                this.compressFile(path,position);
                reply.writeNoException();
                handled=true;
                break;
            default:
                handled=super.onTransact(code, data, reply, flags);
        }
        return handled;
    }
}

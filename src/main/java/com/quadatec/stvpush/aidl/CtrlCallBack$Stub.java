package com.quadatec.stvpush.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server side: subclasses implement handle, and onTransact unpacks incoming calls to it.
 */
public abstract class CtrlCallBack$Stub extends Binder implements CtrlCallBack {

    private static final String DESCRIPTOR = "com.quadatec.stvpush.aidl.CtrlCallBack";

    /**
     * Transaction code shared with the proxy; renumbering it breaks clients built against the old
     * value.
     */
    static final int TRANSACTION_handle = (IBinder.FIRST_CALL_TRANSACTION + 0);

    public CtrlCallBack$Stub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static CtrlCallBack asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
        // A local object of this type is returned directly, so same-process callers skip
        // marshalling.
        if ((iface == null) || !(iface instanceof CtrlCallBack)) {
            return new CtrlCallBack$Stub$Proxy(binder);
        }
        return (CtrlCallBack) iface;
    }

    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            // Answers descriptor queries; it returns right after the block, so there is no
            // fall-through into the next case.
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
            }
            return true;
            case TRANSACTION_handle: {
                // Reading order must mirror the proxy's writing order: token, then the json
                // string.
                data.enforceInterface(DESCRIPTOR);
                String _arg0 = data.readString();
                String _result = handle(_arg0);
                reply.writeNoException();
                reply.writeString(_result);
            }
            return true;
            default: {
                return super.onTransact(code, data, reply, flags);
            }
        }
    }

}

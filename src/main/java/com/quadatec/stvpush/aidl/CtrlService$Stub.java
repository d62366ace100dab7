package com.quadatec.stvpush.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server side of the service; subclasses implement register and unregister.
 */
public abstract class CtrlService$Stub extends Binder implements CtrlService {

	private static final String DESCRIPTOR = "com.quadatec.stvpush.aidl.CtrlService";

    /**
     * Codes are ordinal from FIRST_CALL_TRANSACTION and must match the proxy, so new methods go at
     * the end.
     */
    static final int TRANSACTION_register = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_unregister = (IBinder.FIRST_CALL_TRANSACTION + 1);

    public CtrlService$Stub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static CtrlService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // Same-process callers get the implementation itself instead of a proxy.
        IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
        if ((iface == null) || !(iface instanceof CtrlService)) {
            return new CtrlService$Stub$Proxy(binder);
        }
        return (CtrlService) iface;
    }

    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION:
            reply.writeString(DESCRIPTOR);
            return true;
            case TRANSACTION_register: {
                data.enforceInterface(DESCRIPTOR);
                String _arg0 = data.readString();
                com.quadatec.stvpush.aidl.CtrlCallBack _arg1;
                // The callback binder is wrapped back into a CtrlCallBack, either a local object
                // or a proxy to the caller's process.
                _arg1 = com.quadatec.stvpush.aidl.CtrlCallBack$Stub.asInterface(data.readStrongBinder());
                int _result = register(_arg0, _arg1);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_unregister: {
                data.enforceInterface(DESCRIPTOR);
                String _arg0 = data.readString();
                unregister(_arg0);
                reply.writeNoException();
                return true;
            }
        }
        // Unknown codes go to Binder's default handling instead of being treated as errors here.
        return super.onTransact(code, data, reply, flags);
    }

}

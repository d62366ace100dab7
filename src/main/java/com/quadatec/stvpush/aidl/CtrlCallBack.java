/*
 * Binder interface whose single call passes a JSON string to an object, possibly in another
 * process, and returns its string answer. The receiving side extends Stub, which decodes incoming
 * transactions into handle. Callers hold a Proxy that packs the argument into a Parcel. Both must
 * agree on the descriptor and the transaction code.
 */
package com.quadatec.stvpush.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CtrlCallBack extends android.os.IInterface {

    public java.lang.String handle(java.lang.String json) throws android.os.RemoteException;

    public static abstract class Stub extends Binder implements CtrlCallBack {

        private static final String DESCRIPTOR = "com.quadatec.stvpush.aidl.CtrlCallBack";

        /**
         * The only call code; Proxy sends this value and onTransact switches on it.
         */
        static final int TRANSACTION_handle = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local object itself when the binder lives in this process, so calls skip
         * marshalling; otherwise it wraps the binder in a Proxy.
         */
        public static CtrlCallBack asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
            if ((iface == null) || !(iface instanceof CtrlCallBack)) {
                return new Proxy(binder);
            }
            return (CtrlCallBack) iface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query without checking an interface token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                }
                return true;
                case TRANSACTION_handle: {
                    // Rejects the call unless the caller wrote the matching interface token first.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _result = handle(_arg0);
                    // Written before the result because Proxy calls readException before
                    // readString.
                    reply.writeNoException();
                    reply.writeString(_result);
                }
                return true;
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        static class Proxy implements CtrlCallBack {

            private IBinder mRemote;

            Proxy(IBinder remote) {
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
                    // Must equal DESCRIPTOR, which enforceInterface checks on the receiving side.
                    _data.writeInterfaceToken("com.quadatec.stvpush.aidl.CtrlCallBack");
                    _data.writeString(json);
                    mRemote.transact(Stub.TRANSACTION_handle, _data, _reply, 0);
                    // Rethrows an exception reported by the remote side before any result is read.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    // Runs even if transact throws, so both Parcels always go back to the pool.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

        }
    }
}

/*
 * Binder interface for registering a named service together with a CtrlCallBack, and for later
 * unregistering it by name. The owning side extends Stub and implements register and unregister.
 * Callers obtain a Proxy through asInterface; the Proxy writes each call's arguments into a Parcel
 * in the same order the Stub reads them. register returns an int chosen by the implementation. The
 * callback travels as a binder, so the owner can call back into the registering process.
 */
package com.quadatec.stvpush.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CtrlService extends android.os.IInterface {

    public int register(java.lang.String service, CtrlCallBack callback) throws android.os.RemoteException;

    public void unregister(java.lang.String service) throws android.os.RemoteException;

    public static abstract class Stub extends Binder implements CtrlService {

        private static final String DESCRIPTOR = "com.quadatec.stvpush.aidl.CtrlService";

        /**
         * register is offset 0 and unregister is offset 1 from FIRST_CALL_TRANSACTION; Proxy and
         * Stub use the same constants, so both sides agree on which method a code means.
         */
        static final int TRANSACTION_register = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_unregister = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder from this process yields the local implementation directly; any other binder is
         * wrapped in a Proxy, and null stays null.
         */
        public static CtrlService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
            if ((iface == null) || !(iface instanceof CtrlService)) {
                return new Proxy(binder);
            }
            return (CtrlService) iface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                // Answers the framework's descriptor query; no interface token is checked for this
                // code.
                reply.writeString(DESCRIPTOR);
                return true;
                case TRANSACTION_register: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    com.quadatec.stvpush.aidl.CtrlCallBack _arg1;
                    // The binder read here is turned back into a CtrlCallBack: a null binder gives
                    // a null callback, and a binder from another process becomes a CtrlCallBack
                    // Proxy.
                    _arg1 = com.quadatec.stvpush.aidl.CtrlCallBack.Stub.asInterface(data.readStrongBinder());
                    int _result = register(_arg0, _arg1);
                    reply.writeNoException();
                    // The int follows the no-exception marker, matching the read order in
                    // Proxy.register.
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
            // Codes other than the two calls and the descriptor query fall through to the base
            // Binder handling.
            return super.onTransact(code, data, reply, flags);
        }

        static class Proxy implements CtrlService {

            private IBinder mRemote;

            Proxy(IBinder remote) {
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
                    // A null callback is sent as a null binder instead of failing on the caller
                    // side.
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_register, _data, _reply, 0);
                    _reply.readException();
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
                    // Flags 0 make this a two-way call, so the caller blocks until unregister has
                    // run remotely and readException can report any failure.
                    mRemote.transact(Stub.TRANSACTION_unregister, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // The Parcels are returned to the pool in the finally block, even when
                    // transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }
    }
}

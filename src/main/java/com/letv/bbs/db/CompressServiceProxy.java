/*
 * Client side of a Binder interface for a compress service. Each call is marshalled into a Parcel
 * that starts with the interface token and is sent over the wrapped IBinder with a fixed
 * transaction code: 1 for setListener and 2 for compressFile. Both calls block until the reply
 * arrives and rethrow any exception the service wrote into it.
 */
package com.letv.bbs.db;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy that forwards calls to a remote compress service.
 * 
 */
class CompressServiceProxy implements ICompressService {

	/**
	 * Binder of the remote service. Every call goes through it.
	 */
	private IBinder remote;

	@Override
	public IBinder asBinder() {
		return remote;
	}

	CompressServiceProxy(IBinder remote) {
		this.remote = remote;
	}

	public String getDescriptor() {
		return "com.letv.bbs.db.ICompressService";
	}

	@Override
	public void setListener(ServiceCallBack listener) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.letv.bbs.db.ICompressService");
			// A null listener is sent as a null binder, so the service gets no callback object.
			data.writeStrongBinder((listener != null ? listener.asBinder() : null));
			// Flags 0 makes this a two-way call that waits for the reply.
			remote.transact(1, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void compressFile(String path, int quality) throws RemoteException {
		// Parcel object that will act as our communication link for calling the
		// service...
		Parcel data = Parcel.obtain();
		// Parcel object for the return value
		Parcel reply = Parcel.obtain();
		try {
			// write the interface token information to the data Parcel so that
			// they can be checked by the service...
			data.writeInterfaceToken("com.letv.bbs.db.ICompressService");

			// next write your input parameters to the data object...
			data.writeString(path);
			data.writeInt(quality);
			// call the remote service
			remote.transact(2, data, reply, 0);
			// Rethrows an exception that the remote side recorded in the reply.
			reply.readException();
		} finally {
			// Parcels come from a pool. They are returned here even when transact throws.
			reply.recycle();
			data.recycle();
		}
	}
}

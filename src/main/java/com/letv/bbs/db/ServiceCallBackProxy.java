/*
 * Cross-process side of ServiceCallBack. onCallback writes the descriptor, both strings and the
 * int into a Parcel, then transacts synchronously with TRANSACTION_onCallback.
 * ServiceCallBackStub.asInterface creates this proxy when the binder has no local ServiceCallBack.
 */
package com.letv.bbs.db;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy that forwards callbacks to a remote {@link ServiceCallBack}.
 * 
 */
class ServiceCallBackProxy implements ServiceCallBack {

  private IBinder remote;

  @Override
  public IBinder asBinder() {
    return remote;
  }

  ServiceCallBackProxy(IBinder remote) {
    this.remote = remote;
  }

  public String getDescriptor() {
    // Must equal DESCRIPTOR in ServiceCallBackStub, or enforceInterface on the receiving side
    // rejects the call.
    return "com.letv.bbs.db.IServiceCallBack";
  }

  @Override
  public void onCallback(String filePath, String blog, int quality)
      throws RemoteException {
    // Parcel object that will act as our communication link for calling the
    // service...
    Parcel data = Parcel.obtain();
    // Parcel object for the return value
    Parcel reply = Parcel.obtain();
    try {
      // write the interface token information to the data Parcel so that they
      // can be checked by the service...
      data.writeInterfaceToken(getDescriptor());
      // next write your input parameters to the data object...
      data.writeString(filePath);
      data.writeString(blog);
      data.writeInt(quality);
      // call the remote callback

      remote.transact(ServiceCallBackStub.TRANSACTION_onCallback, data, reply,
          0);
      // Rethrows an exception the receiving side wrote with its reply.
      reply.readException();
    } finally {
      // since Parcel objects are a type of pool, you must recycle them after
      // use so that they can be later reused
      reply.recycle();
      data.recycle();
    }
  }
}

/*
 * Receiving side of ServiceCallBack: a Binder that subclasses complete by implementing onCallback.
 * onTransact unpacks TRANSACTION_onCallback parcels into onCallback calls. asInterface turns an
 * IBinder into a ServiceCallBack, returning the local object when in-process and a
 * ServiceCallBackProxy otherwise.
 */
package com.letv.bbs.db;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub that dispatches incoming transactions to
 * {@link ServiceCallBack#onCallback}.
 *
 */
public abstract class ServiceCallBackStub extends Binder implements
    ServiceCallBack {

  private static final String DESCRIPTOR = "com.letv.bbs.db.IServiceCallBack";
  /**
   * FIRST_CALL_TRANSACTION is the lowest code for user calls. The proxy sends this same constant.
   */
  static final int TRANSACTION_onCallback = (IBinder.FIRST_CALL_TRANSACTION);

  public ServiceCallBackStub() {
    super();
    // Registers this object under DESCRIPTOR, so queryLocalInterface on this binder in the same
    // process returns it directly.
    attachInterface(this, DESCRIPTOR);
  }

  public static ServiceCallBack asInterface(IBinder obj) {
    if ((obj == null)) {
      return null;
    }
    IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
    // For an in-process binder the object itself is used, with no marshalling.
    if (iin != null && iin instanceof ServiceCallBack) {
      return ((ServiceCallBack) iin);
    }
    return new ServiceCallBackProxy(obj);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  /**
   * Calls the appropriate service methods for transactions received from a
   * client calling the service locally or remotely via the IPC mechanism.
   */
  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    switch (code) {
    case INTERFACE_TRANSACTION: {
      // Answers the framework's descriptor query with the same string the proxy writes as its
      // token.
      reply.writeString(DESCRIPTOR);
      return true;
    }
    case TRANSACTION_onCallback: {
      // Checks that the token written by the proxy matches DESCRIPTOR before any argument is read.
      data.enforceInterface(DESCRIPTOR);
      onCallback(data.readString(), data.readString(), data.readInt());
      // Writes the success header that the proxy's readException consumes.
      reply.writeNoException();
      return true;
    }
    default: {
      // Unknown codes go to Binder's default handling, which returns false for codes it does not
      // know.
      return super.onTransact(code, data, reply, flags);
    }
    }
  }
}

package com.quadatec.stvpush.aidl;

/**
 * Binder interface for registering and unregistering callbacks keyed by a service string.
 */
public interface CtrlService extends android.os.IInterface {

    public int register(java.lang.String service, CtrlCallBack callback) throws android.os.RemoteException;

    public void unregister(java.lang.String service) throws android.os.RemoteException;
}

package com.quadatec.stvpush.aidl;

/**
 * Binder interface through which a string is passed in and a string returned.
 */
public interface CtrlCallBack extends android.os.IInterface {

    public java.lang.String handle(java.lang.String json) throws android.os.RemoteException;
}

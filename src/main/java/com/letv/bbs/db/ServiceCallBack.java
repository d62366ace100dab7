/*
 * Callback contract for reporting back from the compress service, carrying a file path, a second
 * string named blog and the quality. As an IInterface it can be called in-process or across
 * Binder.
 */
package com.letv.bbs.db;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback interface of the compress service.
 * The function calls made through this interface will translate into Binder
 * operations when used remotely through the IPC mechanism
 *
 */
public interface ServiceCallBack extends IInterface {

  public void onCallback(String filePath, String blog, int quality) throws RemoteException;
}

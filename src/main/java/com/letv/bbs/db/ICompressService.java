/*
 * Remote interface of the compress service: register a callback listener, and request compression
 * of the image at a path for a given position.
 */
package com.letv.bbs.db;

import android.os.IInterface;
import android.os.RemoteException;

public interface ICompressService extends IInterface {
    void setListener(ServiceCallBack callBack) throws RemoteException;

    void compressFile(String path,int position) throws RemoteException;
}

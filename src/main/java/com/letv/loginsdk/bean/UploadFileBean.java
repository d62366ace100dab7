/*
 * Public fields with no accessors and no checks; users of the class read them directly, and any
 * field left unset stays null.
 */
package com.letv.loginsdk.bean;

import java.io.File;
import java.io.InputStream;

/**
 * One file part of a multipart upload: from a stream over mFile, or from bytes in mData.
 */
public class UploadFileBean {
    public String mParameterName;
    public String mFilname;
    public String mContentType;
    public File mFile;
    public InputStream mInStream;
    public byte[] mData;
}

/*
 * Holds an upload answer with picid at the top level, beside ret and msg, rather than inside a
 * data object.
 */
package com.letv.bbs.bean;

/**
 * The result of uploading a live show's cover picture: the picture's id.
 */
public class LiveUploadImage {

    public String ret;

    public String msg;

    public String picid;
}

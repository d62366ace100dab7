/*
 * Holds an upload answer whose data is a Picture carrying two string ids, picid and aid, beside
 * ret and msg.
 */
package com.letv.bbs.bean;

import java.io.Serializable;

/**
 * The answer to an image upload: the new picture id.
 */
public class CommonUploadImageBean {

    public String ret;

    public String msg;

    public Picture data;

    /**
     * Serializable, so a Picture can go through Java serialization on its own, without the outer
     * answer.
     */
    public static class Picture implements Serializable {

        public String picid;

        public String aid;
    }
}

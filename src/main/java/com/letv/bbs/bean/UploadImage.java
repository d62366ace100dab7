/*
 * Holds an aid and two rest_ strings, all set once by the constructor but left public and mutable.
 */
package com.letv.bbs.bean;

/**
 * @desc:图片上传返回实体
 */
public class UploadImage {
    public String aid;
    public String rest_Status;
    public String rest_Identifier;

    public UploadImage(String aid, String rest_Status, String rest_Identifier) {
        this.aid = aid;
        this.rest_Status = rest_Status;
        this.rest_Identifier = rest_Identifier;
    }
}

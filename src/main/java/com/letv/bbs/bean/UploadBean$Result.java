package com.letv.bbs.bean;

/**
 * Upload result holding only the attachment id aid.
 */
public class UploadBean$Result {
    public String aid;
}

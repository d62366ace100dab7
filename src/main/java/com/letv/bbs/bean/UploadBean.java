/*
 * Pairs the ret and msg strings with a Result whose only field is aid.
 */
package com.letv.bbs.bean;

public class UploadBean {
    public String ret;
    public String msg;
    public Result data;

    public static class Result {
        public String aid;
    }
}

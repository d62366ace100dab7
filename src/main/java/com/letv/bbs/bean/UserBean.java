/*
 * Six public strings and no methods; bean is itself a String, not a nested object.
 */
package com.letv.bbs.bean;

public class UserBean {
    public String responseType;
    public String status;
    public String errorCode;
    public String message;
    public String action;
    public String bean;
}

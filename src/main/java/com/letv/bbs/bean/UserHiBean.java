package com.letv.bbs.bean;

/**
 * Response wrapper; toString prints ret and msg but not data.
 */
public class UserHiBean {
    public String ret;
    public String msg;
    public UserHiBean$UserHi data;

    @Override
    public String toString() {
        return "UserHi{" +
                "ret='" + ret + '\'' +
                "msg='" + msg + '\'' +
                '}';
    }
}

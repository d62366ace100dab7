/*
 * Wraps ret and msg around a UserHi whose only field is a data string; both the outer bean and
 * UserHi define a toString that starts with UserHi{.
 */
package com.letv.bbs.bean;

import java.io.Serializable;

public class UserHiBean {
    public String ret;
    public String msg;
    public UserHi data;

    @Override
    public String toString() {
        return "UserHi{" +
                "ret='" + ret + '\'' +
                "msg='" + msg + '\'' +
                '}';
    }

    public static class UserHi implements Serializable {
        public String data;

        @Override
        public String toString() {
            return "UserHi{" +
                    "data='" + data + '\'' +
                    '}';
        }
    }
}

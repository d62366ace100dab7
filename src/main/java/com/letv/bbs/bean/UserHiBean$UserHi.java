package com.letv.bbs.bean;

import java.io.Serializable;

/**
 * Payload of a hi response; data is a plain string.
 */
public class UserHiBean$UserHi implements Serializable {
    public String data;

    @Override
    public String toString() {
        return "UserHi{" +
                "data='" + data + '\'' +
                '}';
    }
}

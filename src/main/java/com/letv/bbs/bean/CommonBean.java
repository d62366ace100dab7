/*
 * Response holder with only ret and msg and no data field; its Common inner type has no fields and
 * prints as Common{}.
 */
package com.letv.bbs.bean;

import java.io.Serializable;

public class CommonBean {

    public String ret;
    public String msg;

    @Override
    public String toString() {
        return "CommonBean{" +
                "ret='" + ret + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }

    public class Common implements Serializable {

        @Override
        public String toString() {
            return "Common{}";
        }

    }
}

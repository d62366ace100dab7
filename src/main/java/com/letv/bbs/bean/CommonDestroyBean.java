/*
 * Response holder with ret, msg and a list of CommonDestroy items, which have no fields and print
 * as CommonDestroy{}. toString prints the list inside quotes, and string concatenation shows a
 * null list as null.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

public class CommonDestroyBean {

    public List<CommonDestroy> data;
    public String msg;
    public String ret;

    @Override
    public String toString() {
        return "CommonDestroyBean{" +
                "ret='" + ret + '\'' +
                ", msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                '}';
    }

    public class CommonDestroy implements Serializable {

        @Override
        public String toString() {
            return "CommonDestroy{}";
        }
    }

}

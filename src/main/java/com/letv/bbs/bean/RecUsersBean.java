/*
 * Holds a list of recommended users next to ret and msg strings; each RecUsers entry combines
 * profile fields with an isClick flag and defines a field-by-field hashCode.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

public class RecUsersBean {
    public String ret;
    public String msg;
    public List<RecUsers> data;

    public static class RecUsers implements Serializable {
        public String uid;
        public String username;
        public String avatar;
        public String sign;
        public String identity_icon;
        public boolean is_vip;

        /**
         * isClick and fdefault sit beside the profile data and, like every other field, feed into
         * hashCode.
         */
        public boolean isClick;
        public String fdefault;

        public String threads;
        public String fans;
        public String imagenum;

        @Override
        public String toString() {
            return "RecUsers{" +
                    "uid='" + uid + '\'' +
                    ", username='" + username + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", uid='" + uid + '\'' +
                    ", identity_icon='" + identity_icon + '\'' +
                    ", is_vip='" + is_vip + '\'' +
                    ", isClick='" + isClick + '\'' +
                    ", fdefault='" + fdefault + '\'' +
                    ", threads='" + threads + '\'' +
                    ", fans='" + fans + '\'' +
                    ", imagenum='" + imagenum + '\'' +
                    '}';
        }

        /**
         * Combines the fields in declaration order by multiplying by 31, counting null as 0 and
         * booleans as 1 or 0. With every String null and both flags false the result is 0; with
         * only isClick true it is 1, then 31, 961, 29791 and finally 923521 after the last four
         * fields. Changing any field, isClick included, changes the hash of an object already
         * stored in a hash-based collection.
         */
        @Override
        public int hashCode() {
            int result = uid != null ? uid.hashCode() : 0;
            result = 31 * result + (username != null ? username.hashCode() : 0);
            result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
            result = 31 * result + (sign != null ? sign.hashCode() : 0);
            result = 31 * result + (identity_icon != null ? identity_icon.hashCode() : 0);
            result = 31 * result + (is_vip ? 1 : 0);
            result = 31 * result + (isClick ? 1 : 0);
            result = 31 * result + (fdefault != null ? fdefault.hashCode() : 0);
            result = 31 * result + (threads != null ? threads.hashCode() : 0);
            result = 31 * result + (fans != null ? fans.hashCode() : 0);
            result = 31 * result + (imagenum != null ? imagenum.hashCode() : 0);
            return result;
        }

    }
}

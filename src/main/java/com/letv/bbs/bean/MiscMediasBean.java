package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The official media accounts.
 */
public class MiscMediasBean {

    public String ret;

    public String msg;

    public ArrayList<MiscMedias> data;

    public static class MiscMedias implements Serializable {

        public String uid;

        public String username;

        public String avatar;

        public String sign;

        public String catname;

        public int fans;

        public boolean followed;

        public boolean mdefault;

        public boolean isClick;
    }
}

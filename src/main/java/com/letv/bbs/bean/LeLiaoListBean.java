/*
 * Holds an answer whose data is a list of LeLiaoListItem entries: the other user's id, name and
 * avatar, and the last message's summary and time.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The private talks of the user.
 */
public class LeLiaoListBean {

    public String ret;

    public String msg;

    public List<LeLiaoListItem> data;

    public static class LeLiaoListItem implements Serializable {

        public String touid;

        public String tousername;

        public String avatar;

        public String avatar_frame;

        /**
         * isvip is a real boolean, while isnew and newnum below stay strings, so they are checked
         * and parsed differently.
         */
        public boolean isvip;

        public String isnew;

        public String newnum;

        public String lastsummary;

        public String lastdateline;
    }
}

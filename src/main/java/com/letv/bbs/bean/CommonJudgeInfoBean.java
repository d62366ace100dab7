/*
 * Holds a server reply: ret and msg as strings, and data as the list of judge choices. Each choice
 * has an id, a code, a name, an icon and a count, all kept as strings.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The judge (reaction) choices of a thread or status.
 */
public class CommonJudgeInfoBean {

    public String ret;

    public String msg;

    public List<CommonJudgeInfo> data;

    /**
     * Serializable, unlike the outer bean, so a single choice can be put into a Bundle.
     */
    public static class CommonJudgeInfo implements Serializable {

        public String jid;

        public String code;

        public String jname;

        public String icon;

        public String num;
    }
}

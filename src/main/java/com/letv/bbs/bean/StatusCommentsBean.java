/*
 * Holds an answer whose data is a list of StatusComments entries, each with author details,
 * content, time, a praise count and two boolean flags. Every field is public and also has a setter
 * that only assigns it, so both ways of writing have the same effect.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A status's comments.
 */
public class StatusCommentsBean {

    public String ret;

    public String msg;

    public List<StatusComments> data;

    /**
     * Serializable, so one comment can be passed on by itself.
     */
    public static class StatusComments implements Serializable {

        public String cid;

        public String uid;

        public String username;

        public String avatar;

        public String avatar_frame;

        public String content;

        public String timestamp;

        /**
         * praises is a String, while praised is a boolean that defaults to false. Changing one
         * does not update the other, so both have to be set together.
         */
        public String praises;

        public boolean praised;

        /**
         * Defaults to false when the answer leaves it out.
         */
        public boolean allowdel;

        /**
         * Both replied fields stay null unless the answer or a setter fills them.
         */
        public String replieduid;

        public String replieduname;

        /**
         * None of these setters checks or copies its value; each one just stores what it is given.
         */
        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAvatar_frame(String avatar_frame) {
            this.avatar_frame = avatar_frame;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setPraises(String praises) {
            this.praises = praises;
        }

        public void setPraised(boolean praised) {
            this.praised = praised;
        }

        public void setAllowdel(boolean allowdel) {
            this.allowdel = allowdel;
        }

        public void setReplieduid(String replieduid) {
            this.replieduid = replieduid;
        }

        public void setReplieduname(String replieduname) {
            this.replieduname = replieduname;
        }
    }
}

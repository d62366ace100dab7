/*
 * Room user list that is itself an ArrayList, so callers add to it, iterate it and size it
 * directly. The element type T is left open. The nested OnlineUser is the per-user record, holding
 * a uid, a nick name, an avatar url and a free-form data string.
 */
package com.ixdeto.sdk.ui.bean;

import java.util.ArrayList;

/**
 * The users in a live room.
 */
public class OnlineUserInfo<T> extends ArrayList<T> {

    /** One user in the room. */
    public static class OnlineUser {
        private String uid;
        private String nickName;
        private String avatarUrl;
        /**
         * data is kept as a raw String; this class never parses it.
         */
        private String data;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}

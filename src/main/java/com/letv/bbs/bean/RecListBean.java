/*
 * Carries a list of recommended items that can be passed between Android components as
 * Parcelables: writeToParcel flattens each item field by field, and the protected constructor,
 * reached through CREATOR, reads them back in the same order. The outer bean itself is not
 * Parcelable, so only single RecList items or lists of them travel this way.
 */
package com.letv.bbs.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RecListBean {
    public String msg;
    public ArrayList<RecList> data;
    public int ret;

    /**
     * Declared static so the Parcel constructor and CREATOR can build instances without an
     * enclosing RecListBean.
     */
    public static class RecList implements Parcelable {

        public String objid;
        public String objtype;

        public String avatar;
        public String subject;
        public ArrayList<String> images;
        public String url;
        public String uid;
        public String username;

        public String dateline;
        public String views;
        public String comments;
        public String stick;
        /**
         * isread is the only non-String field, and it travels through the parcel as a single byte.
         */
        public boolean isread;

        @Override
        public String toString() {
            return "RecList{" +
                    "objid='" + objid + '\'' +
                    ", objtype='" + objtype + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", images='" + images + '\'' +
                    ", url='" + url + '\'' +
                    ", uid='" + uid + '\'' +
                    ", username='" + username + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", dateline='" + dateline + '\'' +
                    ", views='" + views + '\'' +
                    ", comments='" + comments + '\'' +
                    ", stick='" + stick + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order is the wire format: the constructor must read objid, objtype, subject,
         * images and the rest in exactly this sequence. Adding a field means placing it at the
         * same position in both methods, otherwise every later value shifts into the wrong field.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(objid);
            parcel.writeString(objtype);
            parcel.writeString(subject);
            parcel.writeStringList(images);
            parcel.writeString(url);
            parcel.writeString(uid);
            parcel.writeString(username);
            parcel.writeString(avatar);
            parcel.writeString(dateline);
            parcel.writeString(views);
            parcel.writeString(comments);
            parcel.writeString(stick);
            // true becomes 1 and false 0; the constructor maps any non-zero byte back to true.
            parcel.writeByte((byte) (isread ? 1 : 0));
        }

        protected RecList(Parcel in) {
            objid = in.readString();
            objtype = in.readString();
            subject = in.readString();
            images = in.createStringArrayList();
            url = in.readString();
            uid = in.readString();
            username = in.readString();
            avatar = in.readString();
            dateline = in.readString();
            views = in.readString();
            comments = in.readString();
            stick = in.readString();
            isread = in.readByte() != 0;
        }

        public static final Creator<RecList> CREATOR = new Creator<RecList>() {
            @Override
            public RecList createFromParcel(Parcel in) {
                return new RecList(in);
            }

            @Override
            public RecList[] newArray(int size) {
                return new RecList[size];
            }
        };
    }
}

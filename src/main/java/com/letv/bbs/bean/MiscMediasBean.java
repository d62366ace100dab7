/*
 * Holds an answer whose data is an ArrayList of MiscMedias accounts. Each account is both
 * Serializable and Parcelable: writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, called from CREATOR, reads them back in that same order. Being an ArrayList of
 * Parcelable items, data can be passed straight to Bundle.putParcelableArrayList.
 */
package com.letv.bbs.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The official media accounts.
 */
public class MiscMediasBean {

    public String ret;

    public String msg;

    public ArrayList<MiscMedias> data;

    public static class MiscMedias implements Serializable, Parcelable {

        public String uid;

        public String username;

        public String avatar;

        public String sign;

        public String catname;

        public int fans;

        public boolean followed;

        public boolean mdefault;

        public boolean isClick;

        /**
         * Declaring the Parcel constructor removes Java's default constructor, so this empty one
         * keeps plain new MiscMedias() available.
         */
        public MiscMedias() {
        }

        /** Reads the fields in the order writeToParcel writes them. */
        protected MiscMedias(Parcel in) {
            uid = in.readString();
            username = in.readString();
            avatar = in.readString();
            sign = in.readString();
            catname = in.readString();
            fans = in.readInt();
            // Each boolean comes back from a single byte, and any nonzero value reads as true.
            followed = in.readByte() != 0;
            mdefault = in.readByte() != 0;
            isClick = in.readByte() != 0;
        }

        /**
         * Returns 0 because nothing written here is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Adding or reordering a write here needs the same change in the Parcel constructor;
            // otherwise every later field is read from the wrong slot.
            dest.writeString(uid);
            dest.writeString(username);
            dest.writeString(avatar);
            dest.writeString(sign);
            dest.writeString(catname);
            dest.writeInt(fans);
            // Each boolean is written as one byte, 1 or 0. For example, followed true and mdefault
            // false write the bytes 1 then 0.
            dest.writeByte((byte) (followed ? 1 : 0));
            dest.writeByte((byte) (mdefault ? 1 : 0));
            dest.writeByte((byte) (isClick ? 1 : 0));
        }

        /**
         * Android looks for this static CREATOR field to rebuild MiscMedias from a Parcel.
         * newArray only allocates an array of nulls.
         */
        public static final Creator<MiscMedias> CREATOR = new Creator<MiscMedias>() {
            @Override
            public MiscMedias createFromParcel(Parcel in) {
                return new MiscMedias(in);
            }

            @Override
            public MiscMedias[] newArray(int size) {
                return new MiscMedias[size];
            }
        };
    }
}

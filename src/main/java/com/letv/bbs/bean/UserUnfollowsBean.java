/*
 * Holds a list of users not yet followed: ret and msg around an ArrayList of UserUnfollows. Each
 * entry implements Android Parcelable so that it can be passed between components in a Parcel.
 * writeToParcel and the Parcel constructor must handle the same eleven fields in the same order:
 * five strings, two booleans as bytes, then four strings. If that order breaks, values land in the
 * wrong fields. CREATOR is the hook Android uses to rebuild entries and arrays.
 */
package com.letv.bbs.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 未关注用户列表
 */
public class UserUnfollowsBean {
    public String ret;
    public ArrayList<UserUnfollows> data;
    public String msg;

    public static class UserUnfollows implements Parcelable
    {
        public String uid;
        public String username;
        public String avatar;
        public String sign;
        public String identity_icon;
        /**
         * is_vip is package-private unlike its neighbours, so only code in this package reads it
         * directly, but it still travels through the Parcel.
         */
        boolean is_vip;
        public boolean isClick;

        public String fdefault;
        public String threads;
        public String fans;
        public String imagenum;

        /**
         * No-argument constructor for building entries without a Parcel; all fields start as null
         * or false.
         */
        public UserUnfollows() {
        }

        /**
         * Reads in exactly the order writeToParcel writes. Booleans are rebuilt from bytes, where
         * any nonzero byte means true.
         */
        protected UserUnfollows(Parcel in) {
            uid = in.readString();
            username = in.readString();
            avatar = in.readString();
            sign = in.readString();
            identity_icon = in.readString();
            is_vip = in.readByte() != 0;
            isClick = in.readByte() != 0;
            fdefault = in.readString();
            threads = in.readString();
            fans = in.readString();
            imagenum = in.readString();

        }

        @Override
        public String toString() {
            return "UserUnfollows{" +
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
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here is the contract the Parcel constructor reads back, so adding a
         * field means adding it at the same position in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(uid);
            dest.writeString(username);
            dest.writeString(avatar);
            dest.writeString(sign);
            dest.writeString(identity_icon);
            // Booleans go out as 1 or 0 bytes because the constructor reads them back as bytes.
            dest.writeByte((byte) (is_vip ? 1 : 0));
            dest.writeByte((byte) (isClick ? 1 : 0));
            dest.writeString(fdefault);
            dest.writeString(threads);
            dest.writeString(fans);
            dest.writeString(imagenum);
        }

        /**
         * Android finds this static field by name when unparcelling. newArray returns an array of
         * nulls of the requested size for typed-array reads.
         */
        public static final Creator<UserUnfollows> CREATOR = new Creator<UserUnfollows>() {
            @Override
            public UserUnfollows createFromParcel(Parcel in) {
                return new UserUnfollows(in);
            }

            @Override
            public UserUnfollows[] newArray(int size) {
                return new UserUnfollows[size];
            }
        };
    }
}

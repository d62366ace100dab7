/*
 * Holds the config answer, whose data is one Config holding every setting as a public field, with
 * a nested CityInitData and a list of Usergroup entries. The wrapper itself is not Serializable,
 * but Config and its nested types are, so only the data part can be passed on.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The app's config from the server.
 */
public class ConfigBean {

    public String ret;

    public String msg;

    public Config data;

    /**
     * Every numeric setting here, such as welcome_timeout or livethread_ttl, is a String that
     * callers must parse themselves. A key the answer lacks leaves its field null, so parsing
     * needs a guard.
     */
    public static class Config implements Serializable {

        public String reportlog_ver;

        public String errorcode_ver;

        public String activity_url;

        public String welcome_timeout;

        /**
         * welcome_images and welcome_url are separate arrays, and nothing here ties their lengths
         * together.
         */
        public String[] welcome_images;

        public String[] welcome_url;

        public String or_random_page_start;

        public String or_random_page_end;

        /**
         * The field name is spelled as shown here, unlike its two siblings; renaming it breaks any
         * mapping made by name.
         */
        public String or_randome_page_inc;

        public String help_page;

        public String customer_service_uid;

        public String umeng_push_rest_time;

        public String livethread_ttl;

        public String live_create_thread_title;

        public String assistiveTouch_icon;

        public String assistiveTouch_url;

        /**
         * Config is Serializable only while CityInitData and Usergroup stay Serializable; a
         * non-serializable field type would make serializing a Config throw
         * NotSerializableException.
         */
        public CityInitData city_init_data;

        public List<Usergroup> usergroup;
    }

    public static class CityInitData implements Serializable {

        public String fid;

        public String fname;
    }

    public static class Usergroup implements Serializable {

        public String groupid;

        public String grouptitle;

        public String icon;
    }
}

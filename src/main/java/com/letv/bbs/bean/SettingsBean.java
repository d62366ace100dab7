/*
 * Holds site settings in nested non-static inner classes: Settings carries siteurl, apiurl and a
 * Urls object with one String per page kind, so reaching forum_viewthread means walking data, then
 * regularurl.
 */
package com.letv.bbs.bean;

public class SettingsBean {
    public String ret;
    public String msg;
    public Settings data;

    public class Settings {
        public String siteurl;
        public String apiurl;
        public Urls regularurl;

        /**
         * Inner class of an inner class, so every Urls instance needs an enclosing Settings, which
         * in turn needs an enclosing SettingsBean.
         */
        public class Urls {
            public String forum_forumdisplay;
            public String forum_viewthread;
            public String group_group;
            public String home_space;
            public String home_blog;
            public String home_pm;
            public String home_tousername;

            @Override
            public String toString() {
                return "Urls{" +
                        "forum_forumdisplay='" + forum_forumdisplay + '\'' +
                        ", forum_viewthread='" + forum_viewthread + '\'' +
                        ", group_group='" + group_group + '\'' +
                        ", home_space='" + home_space + '\'' +
                        ", home_blog='" + home_blog + '\'' +
                        ", home_pm='" + home_pm + '\'' +
                        ", home_tousername='" + home_tousername + '\'' +
                        '}';
            }
        }
    }
}

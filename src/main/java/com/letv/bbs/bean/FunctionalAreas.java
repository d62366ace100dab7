/*
 * Holds a title and a list of Functional entries, each an icon, a func string and its arg string.
 * Unlike most of the beans here, none of these types is Serializable.
 */
package com.letv.bbs.bean;

import java.util.List;

/**
 * The title bar's menu that a web page hands to the app: a title and its entries.
 */
public class FunctionalAreas {

    public String title;

    public List<Functional> features;

    public static class Functional {

        public String icon;

        public String func;

        public String arg;
    }
}

/*
 * Holds a list of ItemEntrance rows with no ret or msg around it, unlike the server answers in
 * this package.
 */
package com.letv.bbs.bean;

import java.util.List;

/**
 * The entrances shown on the personal page.
 */
public class PersonalEntranceBean {

    public List<ItemEntrance> list;

    public static class ItemEntrance {

        public String id;

        public String title;

        public String content;

        public String icon;

        public String link;

        /**
         * An int, so it reads as 0 when the source leaves it out.
         */
        public int divider;
    }
}

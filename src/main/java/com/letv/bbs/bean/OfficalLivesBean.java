package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The official live shows.
 */
public class OfficalLivesBean {

    public String ret;

    public String msg;

    public List<OfficalLives> data;

    public static class OfficalLives implements Serializable {

        public String title;

        public String subtitle;

        public String image;

        public String subimage;

        public String url;

        public String starttime;

        public String endtime;
    }
}

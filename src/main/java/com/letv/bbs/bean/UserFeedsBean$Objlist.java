package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Object attached to a feed entry; liveid is not printed by toString.
 */
public class UserFeedsBean$Objlist implements Serializable {
    public String title;
    public String liveid;
    public List<String> images;

    @Override
    public String toString() {
        return "Objlist{" +
                "title='" + title + '\'' +
                ", images='" + images + '\'' +
                '}';
    }
}

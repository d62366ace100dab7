package com.letv.bbs.bean;

import java.io.Serializable;

/**
 * Suggested topic, holding only its id and display name.
 */
public class TopicSuggestBean$TopicSuggest implements Serializable {
    public String tagid;
    public String name;

    @Override
    public String toString() {
        return "TopicSuggest{" +
                "tagid='" + tagid + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}

package com.letv.bbs.bean;

/**
 * Tag entry inside a topic; tagid and level arrive as strings.
 */
public class TopicShowBean$Taglist {
    public String tagid;
    public String name;
    public String level;

    @Override
    public String toString() {
        return "Taglist{" +
                "tagid='" + tagid + '\'' +
                ", name='" + name + '\'' +
                ", level='" + level + '\'' +
                '}';
    }
}

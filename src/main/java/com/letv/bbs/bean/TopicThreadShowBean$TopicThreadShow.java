package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Full thread detail: author, reactions, images, author stats, tags and the viewer's permission
 * flags.
 */
public class TopicThreadShowBean$TopicThreadShow implements Serializable {
    public String ttid;
    public String subject;
    public int comments;
    public String uid;
    public String username;
    public String avatar;
    public String judged;//点赞
    public String avatar_frame;
    public List<TopicThreadShowBean$Judgelist> judgelist;
    public TopicThreadShowBean$Userlist userlist;
    public List<TopicThreadShowBean$Image> images;
    /**
     * The message body is left out of toString, as are avatar_frame and isreport.
     */
    public String message;
    public boolean allowdel;//是否允许删除
    public boolean allowedit;
    public boolean allowstick;
    public boolean isfavorite;
    public boolean isstick;//是否置顶
    /**
     * Not printed by toString, so it will not appear in debug output.
     */
    public boolean isreport;
    public List<TopicThreadShowBean$Taglist> taglist;

    @Override
    public String toString() {
        return "TopicThreadShow{" +
                "ttid='" + ttid + '\'' +
                ", subject='" + subject + '\'' +
                ", comments='" + comments + '\'' +
                ", uid='" + uid + '\'' +
                ", username='" + username + '\'' +
                ", avatar='" + avatar + '\'' +
                ", judged='" + judged + '\'' +
                ", judgelist='" + judgelist + '\'' +
                ", userlist='" + userlist + '\'' +
                ", images='" + images + '\'' +
                ", allowdel='" + allowdel + '\'' +
                ", allowedit='" + allowedit + '\'' +
                ", allowstick='" + allowstick + '\'' +
                ", isfavorite='" + isfavorite + '\'' +
                ", isstick='" + isstick + '\'' +
                ", taglist='" + taglist + '\'' +
                '}';
    }
}

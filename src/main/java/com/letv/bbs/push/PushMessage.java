package com.letv.bbs.push;

/**
 * 通过push通道下发的消息对象，由Json数据解析而来
 */
public class PushMessage {
    // 消息id，用于上报
    public String messageId;

    // Notification的标题，为空时使用应用名
    public String contentTitle;

    // Notification的内容，为空时使用应用名
    public String contentText;

    // 如果为HomePage，则跳首页，显示Notification
    // 如果为TopicListPage，则跳转到群组详情页面，必须给下面fid赋值，显示Notification
    // 如果为空字符串，则按h5Url处理
    // 如果为其他值，则不会跳转，只显示Notification
    public String appPageFlag;

    // 如果appPageFlag为空字符串，则跳转h5Url，如果h5Url也为空则不会跳转，只显示Notification
    public String h5Url;

    // 如果有icon，则显示，显示图标的地址
    public String iconPath;

    // 跳转群组详情页面时使用的群组id
    public String fid;

}

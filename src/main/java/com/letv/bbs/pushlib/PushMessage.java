/*
 * Holder for one push payload; Gson fills the fields by name, and keys absent from the JSON stay
 * null.
 */
package com.letv.bbs.pushlib;

public class PushMessage {
	public String messageId; // 消息id

	public String contentTitle;
	public String contentText;

	public String iconPath;// 图标路径

	public String h5Url;// 跳转WEB普通链接

	public String appPageFlag; // 本地页面类型标志：HomePage—首页，TopicListPage—论坛详情页面
	public String fid;
	public String intent_uri;// 一般intent action
	public String scheme_uri;// 打开页面的scheme路径
}

/*
 * Holds string constants for sharing to Weibo, QQ and WEIXIN: app IDs, Weibo API endpoints, the
 * OAuth redirect and scope, a download link, and the keys used for message extras.
 */
package com.letv.leshare.content;

public class Constants {
	public static final String WEIBO_APP_ID = "YOUR_WEIBO_APP_ID"; 
	public static final String WEIBO_UPLOAD_URL = "https://api.weibo.com/2/statuses/upload.json";
	public static final String WEIBO_UPDATE_URL = "https://api.weibo.com/2/statuses/update.json";
	public static final String WEIBO_REDIRECT_URL = "http://sso.vendor.example/oauth/appsinacallbackdata";
	/**
	 * Requested permissions are joined into one comma-separated string.
	 */
	public static final String WEIBO_SCOPE =
			"email,direct_messages_read,direct_messages_write,"
					+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
					+ "follow_app_official_microblog,"
					+ "invitation_write";

	public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
	public static final String  WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
	public static final String LEME_DOWNLOAD_LINK = "http://h5.forum.vendor.example/app.html?scheme=vendorapp://dl/me";
	
	/**
	 * Key names for the thumbnail data, message and title entries.
	 */
	public static final String BAThumbData = "showmsg_thumb_data";
	public static final String SMessage = "showmsg_message";
	public static final String STitle = "showmsg_title";
}

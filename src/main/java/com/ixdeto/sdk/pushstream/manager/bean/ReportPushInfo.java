/*
 * Every field is static, so values are shared process-wide and Java serialization leaves them out.
 */
package com.ixdeto.sdk.pushstream.manager.bean;

/**
 * 上报接口的参数
 */
public class ReportPushInfo implements LetvBaseBean {

    public static String roomId;

    public static String userId;

    public static String ip;

    public static String versionName;

    public static String url;

}

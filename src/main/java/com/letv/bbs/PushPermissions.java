/*
 * Declares the app's push-receiver permission name as a constant.
 */
package com.letv.bbs;

public final class PushPermissions {

    public static final String PUSH_RECEIVER_PERMISSION = "com.letv.bbs.permission.PUSH_RECEIVER";
}

/*
 * Turns a JSON push payload into a system notification for a given package. handleNotifationInfo
 * parses the payload into a NotificationInfo, then either posts sendNotification straight to the
 * given Handler or, when an icon URL is present, first downloads the icon on a new thread and
 * posts afterwards. sendNotification assembles the notification through buildIcon, buildProperties
 * and buildContentIntent and shows it only for an app id known to AppInfoManager. The message id
 * cast to int is both the notification id and the PendingIntent request code, so cancel takes that
 * same int.
 */
package com.quadatec.stvpush.manager;

import android.app.Notification;
import android.app.Notification.Builder;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;

import com.letv.android.lcm.notification.NotificationInfo;
import com.quadatec.stvpush.util.LogUtils;
import com.quadatec.stvpush.util.SystemUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NoticeManager {

    private static final String PUSH_ICON = "ic_push_notification";

    /**
     * Static and recomputed on every buildIcon call; it ends up 0 when the drawable is missing
     * from this package.
     */
    private static int mPushSmallIcon;

    public static void handleNotifationInfo(final long message_id, String content, final String pkg, final String app_id,
            final Handler handler, final Context context) {
        final NotificationInfo noticeInfo = new NotificationInfo();
        try {
            // Malformed content throws JSONException, which is logged, and no notification is
            // sent.
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject != null) {
                // 设置前台不通知，先判断该应用是否运行在前台，如果开启前台不通知则不通知，否则默认通知
                if (jsonObject.optInt("notify_foreground", 1) == 0 && SystemUtils.isRunningForeground(context, pkg)) {
                    LogUtils.d("The app is running foreground, not send notice");
                } else {
                    // optString and optInt return an empty string and 0 for absent keys, so
                    // missing fields become empty text, type 0 and action 0 rather than null.
                    noticeInfo.setTitle(jsonObject.optString("title"));
                    noticeInfo.setDesc(jsonObject.optString("desc"));
                    noticeInfo.setNoticeType(jsonObject.optInt("type"));
                    noticeInfo.setSoundUri(jsonObject.optString("sound_uri"));
                    noticeInfo.setAction(jsonObject.optInt("action"));
                    noticeInfo.setIntentUri(jsonObject.optString("intent_uri"));
                    noticeInfo.setWebUri(jsonObject.optString("web_uri"));
                    final String iconUri = jsonObject.optString("icon_uri");
                    // With no icon URL the notification is built on the Handler's thread right
                    // away.
                    if ("".equals(iconUri)) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                sendNotification(context, message_id, noticeInfo, pkg, app_id);
                            }
                        });
                    } else {
                        noticeInfo.setWebIcon(iconUri);
                        // The download runs off the Handler thread; the bitmap is written into
                        // noticeInfo before the post in finally, so sendNotification sees it when
                        // the download succeeded.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                HttpURLConnection conn = null;
                                try {
                                    URL url = new URL(iconUri);
                                    conn = (HttpURLConnection) url.openConnection();
                                    conn.connect();
                                    // Any status other than 200, or an exception, leaves the
                                    // bitmap unset, and the notification still goes out using the
                                    // app-icon path in buildIcon.
                                    if (conn.getResponseCode() == 200) {
                                        InputStream is = conn.getInputStream();
                                        Bitmap webIconBitmap = BitmapFactory.decodeStream(is);
                                        noticeInfo.setBitmap(webIconBitmap);
                                        LogUtils.i("Get web icon success !");
                                    } else {
                                        LogUtils.w("Get web icon fail !");
                                    }
                                } catch (Exception e) {
                                    LogUtils.e(e);
                                } finally {
                                    if (conn != null) {
                                        conn.disconnect();
                                    }
                                    // Posting from finally means every download outcome ends in a
                                    // sendNotification post.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            sendNotification(context, message_id, noticeInfo, pkg,
                                                    app_id);
                                        }
                                    });
                                }
                            }
                        }).start();
                    }
                }
            }

        } catch (JSONException e) {
            LogUtils.e(e);
        }
    }

    public static void sendNotification(Context context, long message_id, NotificationInfo noticeInfo, String pkg,
            String app_id) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Builder builder = new Builder(context);
        buildIcon(context, builder, noticeInfo, pkg);
        buildProperties(noticeInfo, builder);
        if (noticeInfo.getSoundUri() != null) {
            Uri ringUri = Uri.parse(noticeInfo.getSoundUri());
            builder.setSound(ringUri);
        }
        buildContentIntent(context, noticeInfo, builder, pkg, app_id, message_id);
        builder.setTicker(noticeInfo.getTitle());
        builder.setContentTitle(noticeInfo.getTitle());
        // A null or empty description falls back to the title, so the text line carries the title
        // instead of staying blank.
        if (noticeInfo.getDesc() == null || noticeInfo.getDesc().equals("")) {
            builder.setContentText(noticeInfo.getTitle());
        } else {
            builder.setContentText(noticeInfo.getDesc());
        }
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        // Notifications for an app id that AppInfoManager does not know are built but not shown.
        if (AppInfoManager.getAppByAppID(app_id) != null) {
            // The id is the message id truncated to int, the value cancel must be given to remove
            // it; a later message with the same truncated id replaces this notification.
            notificationManager.notify((int) message_id, builder.getNotification());
        }
    }

    public static void buildIcon(Context context, Builder builder, NotificationInfo noticeInfo, String pkg) {
        // 若有自定义通知图标，则显示自定义通知图标
        if (noticeInfo.getBitmap() != null) {
            builder.setLargeIcon(noticeInfo.getBitmap());
        } else {
            // 没有大图标则显示该应用的logo
            try {
                // Only a BitmapDrawable app icon is used as the large icon. Other drawable types
                // leave the large icon unset.
                Drawable appIcon = context.getPackageManager().getApplicationIcon(pkg);
                if (appIcon instanceof BitmapDrawable) {
                    builder.setLargeIcon(((BitmapDrawable) appIcon).getBitmap());
                }
            } catch (NameNotFoundException e) {
                LogUtils.e(e);
            }
        }
        // getIdentifier looks the drawable up by name in this app's own package, not in pkg, so
        // every notification uses this app's small icon.
        mPushSmallIcon = context.getResources().getIdentifier(PUSH_ICON, "drawable", context.getPackageName());
        builder.setSmallIcon(mPushSmallIcon);
    }

    public static void buildProperties(NotificationInfo noticeInfo, Builder builder) {
        // Types 1, 2 and 4 equal DEFAULT_SOUND, DEFAULT_VIBRATE and DEFAULT_LIGHTS, so types 3, 5,
        // 6 and 7 are their bitwise combinations; 0, which a missing type gives, and any other
        // unlisted value set no defaults.
        switch (noticeInfo.getNoticeType()) {
        // 铃声
        case 1:
            builder.setDefaults(Notification.DEFAULT_SOUND);
            break;
        // 振动
        case 2:
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
            break;
        // 铃声&振动
        case 3:
            builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
            break;
        // 灯光
        case 4:
            builder.setDefaults(Notification.DEFAULT_LIGHTS);
            break;
        // 铃声&灯光
        case 5:
            builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
            break;
        // 振动&灯光
        case 6:
            builder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
            break;
        // 铃声&振动&灯光
        case 7:
            builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE
                    | Notification.DEFAULT_LIGHTS);
            break;
        // 默认
        case -1:
            builder.setDefaults(Notification.DEFAULT_ALL);
            break;

        default:
            break;
        }
    }

    public static void buildContentIntent(Context context, NotificationInfo noticeInfo, Builder builder, final String pkg,
            final String app_id, final long message_id) {
        // The click is delivered as a broadcast with this action and category, carrying the app
        // id, message id, package and action code of the message that was opened.
        Intent detailIntent = new Intent("com.quadatec.stvpush.ACTION_CLICK_NOTIFICATION");
        detailIntent.addCategory("com.quadatec.stvpush");
        detailIntent.putExtra("app_id", app_id);
        detailIntent.putExtra("msg_id", message_id);
        detailIntent.putExtra("pkg", pkg);
        detailIntent.putExtra("action", noticeInfo.getAction());
        // Action 1 adds intent_uri and action 2 adds web_uri when that URI is present; action 3, 0
        // and any other value add no URI extra.
        switch (noticeInfo.getAction()) {
        // 打开应用内容页
        case 1:
            if (noticeInfo.getIntentUri() != null && noticeInfo.getIntentUri() != "") {
                detailIntent.putExtra("intent_uri", noticeInfo.getIntentUri());
            }
            break;
        // 打开网页
        case 2:
            if (noticeInfo.getWebUri() != null && noticeInfo.getWebUri() != "") {
                detailIntent.putExtra("web_uri", noticeInfo.getWebUri());
            }
            break;
        // 打开应用
        case 3:
            break;

        default:
            break;
        }
        // The message id, truncated to int, is the request code, so each notification keeps
        // its own PendingIntent and extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) message_id, detailIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // With FLAG_UPDATE_CURRENT, reusing a request code replaces the extras of the earlier
        // PendingIntent, so an older notification with the same id then carries the newer
        // message's data.
        builder.setContentIntent(pendingIntent);
    }

    /**
     * Takes the same int id that sendNotification passed to notify; a null context does nothing.
     */
    public static void cancel(Context context, int notify_id) {
        if (context != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notify_id);
        }
    }

}

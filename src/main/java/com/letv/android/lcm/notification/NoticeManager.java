/*
 * Turns push message JSON into a NotificationInfo and posts it as a system notification.
 * sendNotification drives the build: buildIcon picks the large and small icons, buildProperties
 * maps the notice type to default sound, vibrate and light flags, and buildContentIntent attaches
 * a broadcast that fires on click. The text, time and auto-cancel are set before posting. The
 * message id, narrowed to int, is used as both the notification id and the PendingIntent request
 * code, so cancel given that same id removes it. Only parseNotifationInfo needs the singleton; the
 * other methods are static.
 */
package com.letv.android.lcm.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.quadatec.stvpush.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeManager {
    /**
     * Drawable resource name looked up in the host app's package at runtime; if the app has no
     * such drawable, the app's own icon is used instead.
     */
    private static final String PUSH_ICON = "ic_push_notification";

    private static NoticeManager sInstance = null;
    /**
     * Static and rewritten on every buildIcon call, so it only holds the last resolved small-icon
     * resource id; 0 means the lookup found nothing.
     */
    private static int mPushSmallIcon = 0;

    private NoticeManager(Context context) {
    }

    /**
     * Lazily creates one shared instance under the class lock; the context is accepted but the
     * constructor keeps nothing from it.
     */
    public static synchronized NoticeManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NoticeManager(context);
        }
        return sInstance;
    }

    public NotificationInfo parseNotifationInfo(long msgid, String json) {
        NotificationInfo info = new NotificationInfo();
        try {
            // Malformed JSON throws here; the exception is logged and the info is returned with no
            // field set by this method, msgId included. Missing keys do not throw: optString
            // yields an empty string and optInt yields 0.
            JSONObject object = new JSONObject(json);
            if (object != null) {
                info.setMsgId(msgid);
                info.setTitle(object.optString("title"));
                info.setDesc(object.optString("desc"));
                info.setNoticeType(object.optInt("type"));
                info.setSoundUri(object.optString("sound_uri"));
                info.setAction(object.optInt("action"));
                info.setIntentUri(object.optString("intent_uri"));
                info.setWebUri(object.optString("web_uri"));
                info.setWebIcon(object.optString("icon_uri"));
                info.setScheme(object.optString("scheme_uri"));
            }
        } catch (JSONException e) {
            LogUtils.e(e);
        }
        return info;
    }

    public static void sendNotification(Context context,
                                        NotificationInfo notifyInfo) {
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification;
        
        Notification.Builder builder = new Notification.Builder(context);
        // Icons, default flags, an explicit sound and the click intent go onto the builder first,
        // then the text, time and auto-cancel.
        buildIcon(context, builder, notifyInfo);
        buildProperties(notifyInfo, builder);
        if (notifyInfo.getSoundUri() != null) {
            builder.setSound(Uri.parse(notifyInfo.getSoundUri()));
        }
        buildContentIntent(context, notifyInfo, builder);
        builder.setTicker(notifyInfo.getTitle());
        builder.setContentTitle(notifyInfo.getTitle());
        // An empty or absent description falls back to the title, so the body line is blank only
        // if the title is too.
        if (notifyInfo.getDesc() == null || notifyInfo.getDesc().equals("")) {
            builder.setContentText(notifyInfo.getTitle());
        } else {
            builder.setContentText(notifyInfo.getDesc());
        }
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);

        notification = builder.getNotification();
        
        // Posting another message whose id has the same low 32 bits replaces this notification
        // instead of adding a second one.
        mNotificationManager.notify((int) notifyInfo.getMsgId(), notification);
    }

    public static void buildIcon(Context context, Notification.Builder builder,
                                 NotificationInfo notifyInfo) {
        // A bitmap already attached to the info takes priority over the app icon.
        if (notifyInfo.getBitmap() != null) {
            builder.setLargeIcon(notifyInfo.getBitmap());
        } else {
            try {
                PackageManager pm = context.getPackageManager();
                Drawable d = pm.getApplicationIcon(context.getPackageName());
                // Only a BitmapDrawable app icon is used; any other drawable type leaves the
                // large icon unset.
                if (d instanceof BitmapDrawable) {
                    Bitmap im = ((BitmapDrawable) d).getBitmap();
                    builder.setLargeIcon(im);
                }
            } catch (NameNotFoundException e) {
                LogUtils.e(e);
            }
        }

        // getIdentifier returns 0 when the package has no drawable with that name, which triggers
        // the fallback below.
        mPushSmallIcon = context.getResources().getIdentifier(PUSH_ICON,
                "drawable", context.getPackageName());
        if (0 == mPushSmallIcon) {// 如果mPushSmallIcon 不存在，就用当前应用的icon
            try {
                PackageManager PM = context.getPackageManager();
                ApplicationInfo APPINFO = PM.getApplicationInfo(
                        context.getPackageName(),
                        PackageManager.GET_UNINSTALLED_PACKAGES);
                // If this lookup also fails, mPushSmallIcon stays 0 and that is the value
                // setSmallIcon receives.
                mPushSmallIcon = APPINFO.icon;
            } catch (NameNotFoundException e) {
                LogUtils.e(e);
            }
        }

        builder.setSmallIcon(mPushSmallIcon);
    }

    public static void buildProperties(NotificationInfo notifyInfo,
                                       Notification.Builder builder) {
        // Types 1 to 7 act as bit sets of 1 sound, 2 vibrate and 4 lights, so type 5 = 4 + 1 gives
        // lights and sound; -1 selects every default, and any other value, including 0 from a
        // missing key, leaves the builder's defaults untouched.
        switch (notifyInfo.getNoticeType()) {
            case -1:
                builder.setDefaults(Notification.DEFAULT_ALL);
                break;
            case 1:
                builder.setDefaults(Notification.DEFAULT_SOUND);
                break;
            case 2:
                builder.setDefaults(Notification.DEFAULT_VIBRATE);
                break;
            case 3:
                builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
                break;
            case 4:
                builder.setDefaults(Notification.DEFAULT_LIGHTS);
                break;
            case 5:
                builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
                break;
            case 6:
                builder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
                break;
            case 7:
                builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE
                        | Notification.DEFAULT_LIGHTS);
                break;
            default:
                break;
        }
    }

    public static void buildContentIntent(Context context, NotificationInfo notifyInfo,
                                          Notification.Builder builder) {
        // A click is not opened directly: a broadcast with this action and category carries the
        // message id, the posting package and the action code to whichever receiver handles it.
        Intent intent = new Intent("com.quadatec.stvpush.ACTION_CLICK_NOTIFICATION");
        intent.addCategory("com.quadatec.stvpush");
        intent.putExtra("msg_id", notifyInfo.getMsgId());
        intent.putExtra("pkg", context.getPackageName());
        intent.putExtra("action", notifyInfo.getAction());

        // Only action codes 1, 2 and 3 add a target, and only when the matching URI is non-empty;
        // e.g. action 2 with web_uri set adds a web_uri extra, while any other code sends the base
        // extras alone.
        switch (notifyInfo.getAction()) {
            case 1:
                if (!TextUtils.isEmpty(notifyInfo.getIntentUri())) {
                    intent.putExtra("intent_uri", notifyInfo.getIntentUri());
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(notifyInfo.getWebUri())) {
                    intent.putExtra("web_uri", notifyInfo.getWebUri());
                }
                break;
            case 3:
                if (!TextUtils.isEmpty(notifyInfo.getScheme())) {
                    intent.putExtra("scheme_uri", notifyInfo.getScheme());
                }
                break;
        }
        
        // Using the message id as request code keeps each message's PendingIntent distinct;
        // FLAG_UPDATE_CURRENT replaces the extras when the same id is posted again.
        builder.setContentIntent(PendingIntent.getBroadcast(context,
                (int) notifyInfo.getMsgId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT));
    }
    
    /**
     * A null context is ignored rather than throwing.
     */
    public static void cancel(Context context, int id) {
        if (context != null) {
            ((NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
        }
    }
}

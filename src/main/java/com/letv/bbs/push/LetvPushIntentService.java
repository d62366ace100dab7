/*
 * Handles incoming push payloads. onMessage parses the JSON text into a PushMessage, reports
 * success or failure through two reporting utilities, and passes the parsed message to
 * showNotification. showNotification sets the title and text, falling back to the app name when
 * they are blank. It picks which activity a tap opens from appPageFlag, fid and h5Url, and fills a
 * custom RemoteViews layout. The notification is posted under one fixed id: at once when there is
 * no icon URL, otherwise from the image loader callback after the remote icon loads or fails.
 */
package com.letv.bbs.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.google.gson.reflect.TypeToken;
import com.letv.android.lcm.LetvPushBaseIntentService;
import com.letv.bbs.R;
import com.letv.bbs.activity.GroupDetailsActivity;
import com.letv.bbs.activity.HomePageActivity;
import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.constant.Config;
import com.letv.bbs.utils.DataReportUtil;
import com.letv.bbs.utils.DateUtils;
import com.letv.bbs.utils.JsonUtil;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.UmengReportUtil;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import java.lang.reflect.Type;

public class LetvPushIntentService extends LetvPushBaseIntentService {
    private static final String TAG = LetvPushIntentService.class.getSimpleName();
    /**
     * Matched exactly against PushMessage.appPageFlag to choose the tap target; comparison is
     * case-sensitive.
     */
    private static final String HOME_PAGE_FLAG = "HomePage";
    private static final String TOPICLIST_PAGE_FLAG = "TopicListPage";

    /**
     * Every notify call uses this one id, so a new push replaces whichever notification from this
     * service is still showing.
     */
    private static final int NOTIFICATION_FLAG = 100;

    public LetvPushIntentService(String name) {
        super(name);
    }

    /**
     * The platform instantiates services through a public no-argument constructor, so this one
     * supplies TAG as the worker name.
     */
    public LetvPushIntentService() {
        super(TAG);
    }

    @Override
    protected void onMessage(Context context, String message) {
        LemeLog.printD(TAG, "onMessage message=" + message);
        // A null or empty payload skips parsing and is reported as a failure with null id, title
        // and text.
        if (!TextUtils.isEmpty(message)) {
            try {
                // The TypeToken subclass captures the PushMessage type so JsonUtil.parse knows the
                // target class.
                Type type = new TypeToken<PushMessage>() {}.getType();
                PushMessage pm = (PushMessage) JsonUtil.parse(message, type);

                // Success is reported before the notification is built, using the fields from the
                // payload as received.
                DataReportUtil.getInstance(context).uploadPush(pm.messageId, pm.contentTitle, pm.contentText, "succ");
                UmengReportUtil.getInstance(context).uploadPush(pm.messageId, pm.contentTitle, pm.contentText, "succ");

                showNotification(context, pm);
            } catch (Exception e) {
                DataReportUtil.getInstance(context).uploadPush(null, null, null, "fail");
                UmengReportUtil.getInstance(context).uploadPush(null, null, null, "fail");
                LemeLog.printE(TAG, "Parse push message error!", e);
            }
        } else {
            DataReportUtil.getInstance(context).uploadPush(null, null, null, "fail");
            UmengReportUtil.getInstance(context).uploadPush(null, null, null, "fail");
        }
    }

    // 构造一条示例PushMessage并转为Json
    private String pushMessageToJson() {
        PushMessage pm = new PushMessage();
        pm.appPageFlag = HOME_PAGE_FLAG;
        pm.h5Url = null;
        pm.contentTitle = "Message Title";
        pm.contentText = "Message Content";
        pm.iconPath = "http://img.example/icon.png";

        return JsonUtil.javaToJson(pm, new TypeToken<PushMessage>() {}.getType());
    }

    private void showNotification(Context context, PushMessage msg) {
        if (msg == null) {
            LemeLog.printE(TAG, "showNotification msg is null!");
            return;
        }

        // Both texts start as the app name and are replaced only by non-empty payload values, e.g.
        // an empty contentTitle keeps the app name as the title.
        String title = context.getString(R.string.app_name);
        String content = context.getString(R.string.app_name);
        int icon = R.drawable.ic_launcher;

        if (!TextUtils.isEmpty(msg.contentTitle)) {
            title = msg.contentTitle;
        }

        if (!TextUtils.isEmpty(msg.contentText)) {
            content = msg.contentText;
        }

        // Declared final because the image loader callback below captures it to post the
        // notification later.
        final NotificationManager nm = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        // Stays null when no branch builds an intent, and is then passed as-is to
        // setContentIntent.
        PendingIntent pendingIntent = null;

        LemeLog.printI(TAG, "showNotification messageId=" + msg.messageId);

        // An empty flag means web mode. The h5Url page opens only if h5Url is non-empty; otherwise
        // no tap target is set.
        if (TextUtils.isEmpty(msg.appPageFlag)) {
            LemeLog.printD(TAG, "showNotification h5Url=" + msg.h5Url);
            if (!TextUtils.isEmpty(msg.h5Url)) {
                Intent intent = new Intent(context, ShowWebActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("show_page", ShowWebActivity.PAGE_URL);
                intent.putExtra("url", msg.h5Url);
                intent.putExtra("from", "push");
                intent.putExtra("messageId", msg.messageId);
                intent.putExtra("contentTitle", msg.contentTitle);
                intent.putExtra("contentText", msg.contentText);

                // Every branch uses request code 0 with FLAG_UPDATE_CURRENT, so a later notification
                // that matches an earlier PendingIntent replaces its extras with the new ones.
                pendingIntent = PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }
        } else {
            if (HOME_PAGE_FLAG.equals(msg.appPageFlag)) {
                Intent intent = new Intent(context, HomePageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("from", "push");
                intent.putExtra("messageId", msg.messageId);
                intent.putExtra("contentTitle", msg.contentTitle);
                intent.putExtra("contentText", msg.contentText);

                pendingIntent = PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            } else if (TOPICLIST_PAGE_FLAG.equals(msg.appPageFlag)) {
                // TopicListPage needs a group id. With flag "TopicListPage" and an empty fid,
                // pendingIntent stays null and only the notification is shown.
                if (!TextUtils.isEmpty(msg.fid)) {
                    Intent intent = new Intent(context, GroupDetailsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", msg.fid);
                    intent.putExtra("from", "push");
                    intent.putExtra("messageId", msg.messageId);
                    intent.putExtra("contentTitle", msg.contentTitle);
                    intent.putExtra("contentText", msg.contentText);

                    pendingIntent = PendingIntent.getActivity(context, 0, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                }
            } else {
                // Any unrecognised non-empty flag, such as "Profile", leaves pendingIntent null.
                LemeLog.printE(TAG, "Only show notification, Don't jump page!");
            }
        }

        String packageName = context.getPackageName();
        final RemoteViews rv = new RemoteViews(packageName, R.layout.notification);
        rv.setTextViewText(R.id.notify_title, title);
        rv.setTextViewText(R.id.notify_content, content);
        // The time shown is taken when the notification is built, not when the icon finishes
        // loading.
        rv.setTextViewText(R.id.notify_time, DateUtils.formatNotifyTime(System.currentTimeMillis()));

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setTicker(title)
                .setContent(rv)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent)
                .setSmallIcon(icon);
        final Notification notification = builder.build();
        // FLAG_AUTO_CANCEL removes the notification from the shade once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // The layout is inflated only to obtain an ImageView for BitmapUtils.display; this view is
        // not attached anywhere, and the loaded bitmap is copied into rv in the callback.
        View remoteViews = LayoutInflater.from(context).inflate(rv.getLayoutId(), null);
        final ImageView iv = (ImageView) remoteViews.findViewById(R.id.notify_icon);
        // The launcher icon bitmap serves three roles: the icon when no URL is given, the loading
        // image and the load-failed image.
        final Bitmap defaultBitmap = BitmapFactory.decodeResource(context.getResources(), icon);

        // Without an icon URL the notification is posted immediately; otherwise posting happens
        // only inside the loader callback.
        if (TextUtils.isEmpty(msg.iconPath)) {
            rv.setImageViewBitmap(R.id.notify_icon, defaultBitmap);
            nm.notify(NOTIFICATION_FLAG, notification);
        } else {
            // Icons are cached on disk under Config.DISKCACHEPATH and in memory, and connect and
            // read each time out after 5000 ms.
            BitmapUtils bitmapUtils = new BitmapUtils(context, Config.DISKCACHEPATH);
            bitmapUtils.configDefaultConnectTimeout(5000);
            bitmapUtils.configDefaultReadTimeout(5000);
            bitmapUtils.configMemoryCacheEnabled(true);
            bitmapUtils.configDefaultLoadFailedImage(defaultBitmap);
            bitmapUtils.configDefaultLoadingImage(defaultBitmap);
            // Both callbacks set the icon on rv before calling notify, so this branch shows
            // nothing until the load either completes or fails.
            bitmapUtils.display(iv, msg.iconPath, new BitmapLoadCallBack<View>() {
                @Override
                public void onLoadCompleted(View container, String uri, Bitmap bitmap,
                        BitmapDisplayConfig config, BitmapLoadFrom from) {
                    LemeLog.printD(TAG, "onLoadCompleted");
                    rv.setImageViewBitmap(R.id.notify_icon, bitmap);
                    nm.notify(NOTIFICATION_FLAG, notification);
                }

                @Override
                public void onLoadFailed(View container, String uri, Drawable drawable) {
                    LemeLog.printD(TAG, "onLoadFailed");
                    // On failure the icon is taken from the drawable the loader passes in, read as
                    // a BitmapDrawable.
                    rv.setImageViewBitmap(R.id.notify_icon, ((BitmapDrawable) drawable).getBitmap());
                    nm.notify(NOTIFICATION_FLAG, notification);
                }
            });
        }
    }

}

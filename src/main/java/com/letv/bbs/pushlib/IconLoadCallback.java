/*
 * Completion handler for the asynchronous icon download started by LetvPushIntentService. It
 * carries the notification's RemoteViews, manager, id and message, so the deferred notify can
 * happen once the icon is settled. Both outcomes put a bitmap into the notify_icon slot, post the
 * notification and report the message as shown.
 */
package com.letv.bbs.pushlib;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RemoteViews;

import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

class IconLoadCallback extends BitmapLoadCallBack<View> {
    final LetvPushIntentService service;
    final RemoteViews views;
    final NotificationManager manager;
    final int notifyId;
    final Notification notification;
    final PushMessage message;

    IconLoadCallback(LetvPushIntentService service, RemoteViews views, NotificationManager manager, int notifyId, Notification notification, PushMessage message) {
        this.service = service;
        this.views = views;
        this.manager = manager;
        this.notifyId = notifyId;
        this.notification = notification;
        this.message = message;
    }

    @Override
    public void onLoadCompleted(View view, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
        LemeLog.printI("LetvPushIntentService", "load icon completed!");
        // The notification was built with this same RemoteViews, so setting the bitmap before
        // notify is what puts the downloaded icon into it.
        views.setImageViewBitmap(R.id.notify_icon, bitmap);
        manager.notify(notifyId, notification);
        // Reported as succ because the notification has been posted at this point.
        com.letv.bbs.report.ReportDispatcher.getInstance(
                service.getApplicationContext()).setAuthInfo(
                message.messageId,
                message.contentTitle,
                message.contentText,
                "succ");
    }

    @Override
    public void onLoadFailed(View view, String s, Drawable drawable) {
        LemeLog.printD("LetvPushIntentService", "load icon failed!");
        // Falls back to the bitmap inside the drawable handed over on failure; the service
        // configures the launcher icon as the load-failed image.
        views.setImageViewBitmap(R.id.notify_icon, ((BitmapDrawable) drawable).getBitmap());
        manager.notify(notifyId, notification);
        // Still succ: the notification is shown, only with the fallback icon.
        com.letv.bbs.report.ReportDispatcher.getInstance(
                service.getApplicationContext()).setAuthInfo(
                message.messageId,
                message.contentTitle,
                message.contentText,
                "succ");
    }
}

/*
 * Turns each push payload the intent service receives into a notification that opens a page when
 * tapped, and reports the outcome to ReportDispatcher. onMessage parses the JSON into a
 * PushMessage. showNotification then picks a target from the message fields, fills a custom
 * RemoteViews layout and posts it under an id derived from the clock. When an icon URL is given,
 * posting is handed to IconLoadCallback once BitmapUtils settles the icon; otherwise the launcher
 * icon is used and the notification goes out at once.
 */
package com.letv.bbs.pushlib;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.letv.android.lcm.LetvPushBaseIntentService;
import com.letv.bbs.constants.AppConstants;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.DateUtils;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.NotificationUtils;
import com.lidroid.xutils.BitmapUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

public class LetvPushIntentService extends LetvPushBaseIntentService {
	private static final String TAG = "LetvPushIntentService";
	private static final String HOME_PAGE_FLAG = "HomePage";
	private static final String TOPIC_LIST_PAGE_FLAG = "TopicListPage";
	private static final String EXTRA_SHOW_PAGE = "show_page";
	private static final String EXTRA_URL = "url";
	private static final int PAGE_TYPE_WEB = 5;

	public LetvPushIntentService(String name) {
		super(name);
	}

	public LetvPushIntentService() {
		super("LetvPushIntentService");

	}

	@Override
	protected void onMessage(Context context, String message) {
		LemeLog.printI(TAG, "message:" + message);
		// Empty or null payloads report fail with no message fields, since there is nothing to
		// identify them by.
		if (TextUtils.isEmpty(message)) {
			LemeLog.printI(TAG, "push message is null!");
			ReportDispatcher.getInstance(this.getApplicationContext()).setAuthInfo(
					null,
					null,
					null,
					"fail");
			return;
		}

		// Any exception here, from parsing or from building the notification, is reported as fail;
		// a null PushMessage or a message without a usable target returns from showNotification
		// with no report at all.
		try {
			Type type = new PushMessageTypeToken(this).getType();
			PushMessage psm = (PushMessage) JsonUtils.fromJson(message, type);
			showNotification(context, psm);
		} catch (Exception e) {
			ReportDispatcher.getInstance(this.getApplicationContext()).setAuthInfo(
					null,
					null,
					null,
					"fail");
			LemeLog.printE(TAG, "parse message error!", e);
		}

	}

	private void showNotification(Context context, PushMessage message) {
		if (message == null) {
			LemeLog.printE(TAG, "notify msg is null!");
			return;
		}

		// Title and text default to the app name and are replaced only by non-empty message
		// fields.
		String title = context.getString(R.string.app_name);
		String cText = context.getString(R.string.app_name);
		int smallIcon = R.drawable.ic_push_notification;
		int largIcon = R.drawable.ic_launcher;
		if (!TextUtils.isEmpty(message.contentTitle)) {
			title = message.contentTitle;
		}
		if (!TextUtils.isEmpty(message.contentText)) {
			cText = message.contentText;
		}

		// notification id from the last 9 digits of the current time
		String id = String.valueOf(System.currentTimeMillis());
		// Example: 1234567890123 keeps 567890123. The value is at most 999999999, so reqCode
		// cannot overflow an int, and ids repeat every 10^9 ms.
		int notifyId = Integer.valueOf(id.substring(id.length() - 9));
		// A separate request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT does
		// not overwrite the extras of an earlier notification still on screen.
		int reqCode = notifyId + 1;
		LemeLog.printI(TAG, "notify notifyId:" + notifyId
            + ", reqCode:" + reqCode);

		NotificationManager mNM = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		PendingIntent pIntent = null;
		Intent intent = new Intent();
		// Marks launches from push; every branch below also adds messageId, contentTitle and
		// contentText.
		intent.putExtra("from", "push");

		String h5Url = message.h5Url;
		String pageFlag = message.appPageFlag;
		String fid = message.fid;
		String intent_uri = message.intent_uri;
		String scheme_uri = message.scheme_uri;
		// Targets are tried in priority order, and the first match wins: web URL, home page flag,
		// topic list flag with fid, intent action, then scheme URI.
		if (!TextUtils.isEmpty(h5Url)) {
			ComponentName componentName = new ComponentName("com.letv.bbs",
					"com.letv.bbs.activity.ShowWebActivity");
			intent.setComponent(componentName);
			intent.putExtra(EXTRA_SHOW_PAGE, PAGE_TYPE_WEB);
			intent.putExtra(EXTRA_URL, message.h5Url);
			intent.putExtra("messageId", message.messageId);
			intent.putExtra("contentTitle", message.contentTitle);
			intent.putExtra("contentText", message.contentText);
			pIntent = PendingIntent.getActivity(context, reqCode, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
		} else if (HOME_PAGE_FLAG.equals(pageFlag)) {
			ComponentName componentName = new ComponentName("com.letv.bbs",
					"com.letv.bbs.activity.HomePageActivity");
			intent.setComponent(componentName);
			intent.putExtra("messageId", message.messageId);
			intent.putExtra("contentTitle", message.contentTitle);
			intent.putExtra("contentText", message.contentText);
			pIntent = PendingIntent.getActivity(context, reqCode, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
		} else if (TOPIC_LIST_PAGE_FLAG.equals(pageFlag)
				&& !TextUtils.isEmpty(fid)) {
			ComponentName componentName = new ComponentName("com.letv.bbs",
					"com.letv.bbs.activity.GroupBarDetailActivity");
			intent.setComponent(componentName);
			intent.putExtra("id", message.fid);
			intent.putExtra("messageId", message.messageId);
			intent.putExtra("contentTitle", message.contentTitle);
			intent.putExtra("contentText", message.contentText);
			pIntent = PendingIntent.getActivity(context, reqCode, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
		} else if (!TextUtils.isEmpty(intent_uri)) {
			// Only the action is set, so the activity is resolved implicitly.
			intent.setAction(intent_uri);
			intent.putExtra("messageId", message.messageId);
			intent.putExtra("contentTitle", message.contentTitle);
			intent.putExtra("contentText", message.contentText);
			pIntent = PendingIntent.getActivity(context, reqCode, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
		} else if (!TextUtils.isEmpty(scheme_uri)) {
			intent.setData(Uri.parse(scheme_uri));
			intent.putExtra("messageId", message.messageId);
			intent.putExtra("contentTitle", message.contentTitle);
			intent.putExtra("contentText", message.contentText);
			pIntent = PendingIntent.getActivity(context, reqCode, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
		} else {
			// No target means no notification and no report.
			LemeLog.printE(TAG, "notify parameter error!");
			return;
		}

		HashMap<String, Integer> textColor = NotificationUtils
				.collectTextColors(context);

		final RemoteViews contentView = new RemoteViews(
				context.getPackageName(), R.layout.notification);
		// Colors come from NotificationUtils under the keys title and text; the time line shares
		// the content color.
		contentView.setTextColor(R.id.notify_title, textColor.get("title"));
		contentView.setTextColor(R.id.notify_content, textColor.get("text"));
		contentView.setTextColor(R.id.notify_time, textColor.get("text"));
		contentView.setTextViewText(R.id.notify_title, title);
		contentView.setTextViewText(R.id.notify_content, cText);
		contentView.setTextViewText(R.id.notify_time,
				DateUtils.formatHourMinute(System.currentTimeMillis()));

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                context);
		mBuilder.setTicker(title).setContent(contentView).setPriority(Notification.PRIORITY_DEFAULT).setDefaults(Notification.DEFAULT_ALL)
				.setContentIntent(pIntent).setSmallIcon(smallIcon);

		Notification notif = mBuilder.build();
		// Auto-cancel removes the notification once it is tapped.
		notif.flags |= Notification.FLAG_AUTO_CANCEL;
		// This inflated view is never attached to the notification; it only gives BitmapUtils a
		// target, so the load result reaches IconLoadCallback.
		ImageView iconView = (ImageView) LayoutInflater.from(context).inflate(contentView.getLayoutId(), null).findViewById(R.id.notify_icon);
		// Decoded once and used as the direct icon, the loading image and the load-failed image.
		Bitmap icon_default = BitmapFactory.decodeResource(context.getResources(), largIcon);
		if (TextUtils.isEmpty(message.iconPath)) {
			contentView.setImageViewBitmap(R.id.notify_icon, icon_default);
			// Without an icon URL the notification posts now; with one, posting and the succ
			// report move into IconLoadCallback.
			mNM.notify(notifyId, notif);
			ReportDispatcher.getInstance(this.getApplicationContext()).setAuthInfo(
					message.messageId,
					message.contentTitle,
					message.contentText,
					"succ");

		} else {
            BitmapUtils bmpUtils = new BitmapUtils(context, AppConstants.ROOT_DIR);
            // Five-second connect and read timeouts bound how long the notification waits for its
            // icon.
            bmpUtils.configDefaultConnectTimeout(5000);
            bmpUtils.configDefaultReadTimeout(5000);
            bmpUtils.configMemoryCacheEnabled(true);
            bmpUtils.configDefaultLoadFailedImage(icon_default);
            bmpUtils.configDefaultLoadingImage(icon_default);
            bmpUtils.display(iconView, message.iconPath, new IconLoadCallback(this, contentView, mNM, notifyId, notif, message));
		}
	}

}

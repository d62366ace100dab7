/*
 * Receives push messages delivered as intents on the IntentService worker thread, acknowledges
 * each one to the push service component, and routes it either to notification display or to the
 * subclass's onMessage hook. onHandleIntent drives the whole flow: it reads the message extras,
 * sends the reply, dispatches by msg_type, and then releases the wake lock taken by
 * LetvPushWakefulReceiver. Notices are parsed as JSON, can be suppressed while the app is in the
 * foreground, and may wait on a blocking icon download before they are posted.
 */
package com.letv.android.lcm;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.letv.android.lcm.notification.NoticeManager;
import com.letv.android.lcm.notification.NotificationInfo;
import com.quadatec.stvpush.util.LogUtils;
import com.quadatec.stvpush.util.SystemUtils;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class LetvPushBaseIntentService extends IntentService {

    /**
     * Extra key for the message text; the id and type are read with literal keys inline.
     */
    private static final String EXTRA_VALUE_MESSAGE = "value_message";

    LetvPushManager manager;

    public LetvPushBaseIntentService(String name){
        super(name);
    }

    @Override
    public void onCreate(){
        super.onCreate();
        // getInstance builds the manager on first use, which registers the command receiver and
        // checks the receiver permission, so a missing permission throws SecurityException here.
        manager = LetvPushManager.getInstance(this);
    }

    /**
     * Does nothing unless a subclass overrides it; it runs on the worker thread, so slow work here
     * delays the next queued intent.
     */
    protected void onMessage(Context context,String message){

    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            String message = intent.getStringExtra(EXTRA_VALUE_MESSAGE);
            // When the extras are missing, the id defaults to 0 and the type to 2, so an intent
            // without msg_type is handled as a plain message rather than a notice.
            long messageId = intent.getLongExtra("value_message_id", 0);
            int msgType = intent.getIntExtra("msg_type", 2);
            // The acknowledgement is sent for every non-null intent before the action is checked,
            // so intents with other actions are acknowledged too.
            reply(messageId,msgType);
            LogUtils.d("Receive messageId: " + messageId + "  message: " + message);
            if ("com.quadatec.stvpush.ACTION_RECEIVE_PUSH_MESSAGE".equals(action)) {
                LogUtils.i("msgType :" +msgType);
                if (msgType == 1) {
                    onNotice(messageId,message);
                } else {
                    onMessage(this, message);
                }
            }
            // Runs whether or not the action matched; it is skipped only for a null intent.
            LetvPushWakefulReceiver.completeWakefulIntent(intent);
        }
    }

    private void onNotice(long id,String message){
        try {
            JSONObject jObj = new JSONObject(message);
            // notify_foreground defaults to 1, which means show the notice; only an explicit 0
            // while the app is in front suppresses it.
            int notifyForeground = jObj.optInt("notify_foreground", 1);
            if (notifyForeground == 0 && SystemUtils.isRunningForeground (this, this.getPackageName())) {
                LogUtils.d("The app is running foreground, not send notice");
                return;
            } else {
                NotificationInfo info = NoticeManager.getInstance (this).parseNotifationInfo (id, message);
                if(info != null) {
                    if (info.getWebIcon () != null && !"".equals (info.getWebIcon ().trim ())) {
                        // requestWebIcon posts the notification itself, so returning here keeps it
                        // from being posted twice.
                        requestWebIcon (info);
                        return;
                    }
                    NoticeManager.sendNotification (this, info);
                }

                return;
            }
        } catch (JSONException e) {
            LogUtils.e("parse the notification info error!");
            return;
        }
    }

    public void requestWebIcon(NotificationInfo info) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(info.getWebIcon());
            conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            if (conn.getResponseCode() == 200) {
                Bitmap bitmap = BitmapFactory.decodeStream(conn.getInputStream());
                info.setBitmap(bitmap);
                LogUtils.i("Get web icon success !");
                return;
            }
            LogUtils.w("Get web icon fail !");
        } catch (Exception e) {
            LogUtils.e(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            // Because this is in finally, the notice is posted after a success, a non-200 response
            // or an exception; on failure it simply has no bitmap. The return in the success
            // branch still runs this block.
            NoticeManager.sendNotification (this, info);
        }
    }

    private void reply(long messageId, int msgType) {
        ComponentName target = SystemUtils.getPushComponent(this);
        Intent intent = new Intent("com.quadatec.stvpush.ACTION_SERVICE_PUSH");
        intent.setComponent(target);
        intent.putExtra("extra_push", "com.quadatec.stvpush.EXTRA_VALUE_COUNTMESSAGE");
        intent.putExtra("pkg", this.getPackageName());
        intent.putExtra("msg_id", messageId);
        intent.putExtra("msg_type", msgType);
        intent.putExtra("sdk_version", SystemUtils.getSdkVersion());
        this.startService(intent);
    }
}

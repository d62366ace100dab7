/*
 * Wraps the Umeng push SDK for the app through one shared instance that keeps the context from its
 * first request. init() fetches the PushAgent, installs the click and message handlers below, sets
 * a quiet-hours window and notification options, then registers the device, whose outcome is only
 * logged. The tag methods reuse that agent, so init() must run before any of them. Incoming
 * messages reach messageHandler, which may build a custom notification, and clicks reach
 * notificationClickHandler, which opens the app's welcome screen with a URI carried in the
 * message.
 */
package com.umeng.push.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.app.Notification;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.letv.bbs.utils.NotificationUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.entity.UMessage;
import com.umeng.message.lib.R;
import com.umeng.message.tag.TagManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 此处是接入pushSDK的处理方式
 *
 */
public class UmengPushUtils {

    private static final String TAG = "UmengPushUtils";
    /**
     * Stays null until init() runs; every tag method dereferences it.
     */
    private PushAgent mPushAgent;
    public static UmengPushUtils mInstance;
    /**
     * Key looked up in a message's extras to find the URI passed to the launched activity.
     */
    public static final String SCHEME_URI = "scheme_uri";
    public boolean isOff = false;

    private UmengPushUtils(Context context) {
        this.mContext = context;
    }

    /**
     * Context given to the first getmInstance call; later calls reuse it and ignore their own
     * argument.
     */
    Context mContext;

    public static UmengPushUtils getmInstance(Context context) {
        if (mInstance == null)
            mInstance = new UmengPushUtils(context);
        return mInstance;
    }


    /**
     * timeArray holds start hour, start minute, end hour and end minute, in that order; any other
     * length or null falls back to quiet hours from 0:00 to 6:00.
     */
    public void init(String packageName, int[] timeArray) {
        mPushAgent = PushAgent.getInstance(mContext);
        //初始化消息渠道名称
        mPushAgent.setMessageChannel(packageName);
        Log.i(TAG, "mPushAgent.register!   channelId = " + packageName);
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
        mPushAgent.setMessageHandler(messageHandler);
        int startH,startS,endH,endS;
        // Example: {22, 30, 7, 0} gives a no-disturb window from 22:30 to 7:00.
        if(timeArray!=null&&timeArray.length==4){
            startH = timeArray[0];
            startS = timeArray[1];
            endH = timeArray[2];
            endS = timeArray[3];
        }else{
            startH = 0;
            startS = 0;
            endH = 6;
            endS = 0;
        }
        Log.i(TAG,"startH="+startH+" starts="+startS+" endH="+endH+" endS="+endS);
        mPushAgent.setNoDisturbMode(startH,startS,endH,endS);
        mPushAgent.setDisplayNotificationNumber(3);
        mPushAgent.setDebugMode(false);
        mPushAgent.setNotificationPlaySound(0);
        mPushAgent.setNotificationPlayLights(0);
        mPushAgent.setNotificationPlayVibrate(0);
        // The callbacks only log, so a failed registration is not retried or reported to callers.
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onFailure(String s, String s1) {
                Log.e(TAG, "mPushAgent.register  2 failed: " +s +" " + s1);
            }

            @Override
            public void onSuccess(String s) {
                Log.i(TAG, "mPushAgent.register   success       device_token: "  + s);
            }
        });
    }

    /**
     * Sends the tags to the SDK's tag manager; the callback does nothing with the result.
     */
    public void addPushTAG(String[] tags) {
        mPushAgent.getTagManager().add(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean b, ITagManager.Result result) {

            }
        }, tags);
    }

    public void delPushTAG(String[] tags) {
        mPushAgent.getTagManager().delete(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean b, ITagManager.Result result) {

            }
        }, tags);
    }

    public void updatePushTAG(String[] tags) {
        mPushAgent.getTagManager().update(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean b, ITagManager.Result result) {

            }
        }, tags);
    }

    public void resetPushTAG() {
        mPushAgent.getTagManager().reset(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean b, ITagManager.Result result) {

            }
        });
    }

    UmengNotificationClickHandler notificationClickHandler =
            new UmengNotificationClickHandler() {
                @Override
                public void dealWithCustomAction(Context context, final UMessage msg) {
                    // A missing or empty value makes the click do nothing further.
                    String schemeUri = msg.extra.get(SCHEME_URI);
                    if (!TextUtils.isEmpty(schemeUri)) {
                        Intent intent = new Intent();
                        // The target activity is named explicitly, so the URI is delivered to the
                        // welcome screen rather than resolved by the system.
                        intent.setComponent(new ComponentName("com.letv.bbs", "com.letv.bbs.activity.WelcomeActivity"));
                        // Required because the supplied context may not be an Activity, and
                        // starting an activity outside one needs a new task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse(schemeUri));
                        context.startActivity(intent);
                    }
                }
            };

    UmengMessageHandler messageHandler = new UmengMessageHandler() {
        @Override
        public void dealWithCustomMessage(final Context context, final UMessage msg) {
            // The Handler binds to the looper of the thread calling this method, so the tracking
            // call runs later on that same thread.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    //自定义消息的点击统计
                    UTrack.getInstance(mContext).trackMsgClick(msg);
                }
            });
        }

        @Override
        public Notification getNotification(final Context context, UMessage msg) {
            Notification notification;
            // Only builder_id 1 gets the custom layout; any other value, including unknown ids,
            // goes to the SDK default.
            switch (msg.builder_id) {
                case 1:
                    // The map must hold entries for "title" and "text", which are unboxed into
                    // text colors below.
                    HashMap<String, Integer> colors = NotificationUtils.collectTextColors(mContext);

                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                    RemoteViews myNotificationView = new RemoteViews(context.getPackageName(),
                            R.layout.notification_view);
                    myNotificationView.setTextColor(R.id.notification_title, colors.get("title"));
                    myNotificationView.setTextColor(R.id.notification_text, colors.get("text"));


                    myNotificationView.setTextViewText(R.id.notification_title, msg.title);
                    myNotificationView.setTextViewText(R.id.notification_text, msg.text);
                    myNotificationView.setImageViewBitmap(R.id.notification_large_icon, getLargeIcon(context, msg));
                    builder.setContent(myNotificationView)
                            .setSmallIcon(getSmallIconId(context, msg))
                            .setTicker(msg.ticker)
                            .setAutoCancel(true);

                    notification = builder.build();
                    break;
                default:
                    //默认为0，若填写的builder_id并不存在，也使用默认。
                    notification = super.getNotification(context, msg);
                    break;
            }
            return notification;
        }
    };
    
	/**
	 * Formats in the device's default time zone as a 24-hour clock, so a time of quarter past one
	 * in the afternoon reads "13:15".
	 */
	public static String formatNotifyTime(long millis) {
        return new SimpleDateFormat("HH:mm").format(new Date(Long.valueOf(millis).longValue()));
    }
}

// Stand-in for the Umeng push SDK (com.umeng.message): keeps the settings and registers this device with a
// locally made device token instead of the Umeng push service.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.tag.TagManager;

import java.util.UUID;

public class PushAgent {

    private static PushAgent sInstance;

    private final Context context;
    private final TagManager tagManager = new TagManager();
    private String messageChannel;
    /**
     * These handlers and the notification settings below are only stored: no push message ever
     * arrives here, so none is called or applied, unlike Umeng.
     */
    private UmengNotificationClickHandler notificationClickHandler;
    private UmengMessageHandler messageHandler;
    private int[] noDisturbMode;
    private int displayNotificationNumber;
    private boolean debugMode;
    private int playSound;
    private int playLights;
    private int playVibrate;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    public void setMessageChannel(String channel) {
        this.messageChannel = channel;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
        this.noDisturbMode = new int[] {startHour, startMinute, endHour, endMinute};
    }

    public void setDisplayNotificationNumber(int number) {
        this.displayNotificationNumber = number;
    }

    public void setDebugMode(boolean debug) {
        this.debugMode = debug;
    }

    public void setNotificationPlaySound(int mode) {
        this.playSound = mode;
    }

    public void setNotificationPlayLights(int mode) {
        this.playLights = mode;
    }

    public void setNotificationPlayVibrate(int mode) {
        this.playVibrate = mode;
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    /**
     * Answers on the main thread with this device's token, made once and kept in preferences.
     */
    public void register(final IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (messageChannel == null) {
                    callback.onFailure("-1", "no message channel");
                    return;
                }
                callback.onSuccess(getRegistrationId());
            }
        });
    }

    /**
     * Makes and saves a token on its first call even if register never ran, where Umeng gives an
     * empty string until registration succeeds.
     */
    public String getRegistrationId() {
        SharedPreferences sp = context.getSharedPreferences("umeng_push_stand_in", Context.MODE_PRIVATE);
        String token = sp.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_token", token).apply();
        }
        return token;
    }
}

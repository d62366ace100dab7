package com.letv.bbs.pushlib;

import android.content.Context;

import com.letv.android.lcm.LetvPushManager;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.PreferencesUtil;

public class PushUtils2 {
    private static final String TAG = "PushUtils";

    private static PushUtils2 instance;
    private Context context;
    private PreferencesUtil preferences;
    LetvPushManager pushManager;

    public static synchronized PushUtils2 getInstance(Context context) {
        if (instance == null) {
            instance = new PushUtils2(context);
        }
        return instance;
    }

    private PushUtils2(Context context) {
        this.context = context;
    }

    public void init() {

        preferences = PreferencesUtil.getInstance(context);

        pushManager = LetvPushManager.getInstance(context);

        pushManager.init();

        int pushVersion = LetvPushManager.getSdkVersion();

        LemeLog.printI(TAG, "pushInit pushVersion="
                + pushVersion);

        // 检测状态
        startRegister();
        startStateCheck();

    }

    private void startRegister() {
        new Thread(new RegisterRetryTask(this)).start();
    }

    private void startStateCheck() {
        new Thread(new AppStateTask(this)).start();
    }
}

/*
 * Lazily created singleton that sets up the push SDK. init takes the preferences helper and the
 * push manager, starts the manager, and logs the SDK version. It then launches the registration
 * task and the state-check task on two new threads, each given this instance.
 */
package com.letv.bbs.pushlib;

import android.content.Context;

import com.letv.android.lcm.LetvPushManager;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.PreferencesUtil;

public class PushUtils {
    private static final String TAG = "PushUtils";

    private static PushUtils instance;
    private Context context;
    private PreferencesUtil preferences;
    LetvPushManager pushManager;

    public static synchronized PushUtils getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is kept; the contexts of later calls are ignored.
            instance = new PushUtils(context);
        }
        return instance;
    }

    private PushUtils(Context context) {
        this.context = context;
    }

    /**
     * The preferences and the push manager are assigned before the threads start, and Thread.start
     * makes those writes visible to the tasks.
     */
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

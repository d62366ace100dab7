/*
 * Process-wide entry point to the push service for one app: a lazily created singleton that holds
 * the application context, a registration engine and a subscription engine. Public calls such as
 * register, subscribe or pause look up the app id through SystemUtils and forward to an engine,
 * turning NameNotFoundException into PushException with CODE_SDK_ERROR. Replies arrive as
 * broadcasts to the nested RegistReceiver, which is registered once during construction, picks a
 * callback by the value_command extra and forwards it to the matching engine method. Construction
 * fails with SecurityException unless the app both declares and requests its own PUSH_RECEIVER
 * permission.
 */
package com.letv.android.lcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.PermissionInfo;
import android.os.Bundle;

import com.quadatec.stvpush.PushApplication;
import com.quadatec.stvpush.util.LogUtils;
import com.quadatec.stvpush.util.SystemUtils;

public final class LetvPushManager {
    /**
     * Serves subscribe, unsubscribe and topic queries, and receives their reply callbacks.
     */
    private SubscribeInterface subscribeImpl;

    /**
     * Always the application context, so the singleton never holds on to an activity or service.
     */
    private Context context;

    /**
     * Serves register, bind, pause, resume and app state, and receives their reply callbacks.
     */
    private PushRegistInterface registImpl;

    /**
     * Read and written only inside the synchronized getInstance.
     */
    private static LetvPushManager sInstance;

    /**
     * Static; it is set from this app's package name each time the constructor runs.
     */
    public static String packageName;

    /**
     * Only NameNotFoundException from checkPermission is caught. Its SecurityException escapes the
     * constructor, so getInstance throws, sInstance stays null, and a later call builds a new
     * instance and checks again.
     */
    private LetvPushManager(Context context) {
        this.context = context.getApplicationContext();
        this.packageName = this.context.getPackageName();
        registImpl = new RegistEngine(this.context);
        subscribeImpl = new SubscribeEngine(this.context);
        try {
            checkPermission();
        } catch (NameNotFoundException e) {
            LogUtils.e("Can't find the permission.");
        }
        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("com.quadatec.stvpush.ACTION_RECEIVE_PUSH_COMMAND");
        // The category is this package name, so only command broadcasts addressed to this app
        // match the filter.
        intentfilter.addCategory(context.getPackageName());
        RegistReceiver registreceiver = new RegistReceiver(this);
        // The permission argument means a broadcast is delivered only if its sender holds
        // <package>.permission.PUSH_RECEIVER.
        context.registerReceiver(registreceiver, intentfilter,
                context.getPackageName() + ".permission.PUSH_RECEIVER", null);
    }

    /**
     * The context passed on the first successful call is the only one used; later calls ignore
     * their argument and return the same instance.
     */
    public static synchronized LetvPushManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LetvPushManager(context);
        }
        return sInstance;
    }

    /**
     * checkRunBefore runs before any id lookup. PushException with CODE_ILLEGAL_ARGUMENT is thrown
     * only when both looked-up ids are null, and CODE_SDK_ERROR when the package lookup fails;
     * otherwise the engine's result is returned unchanged.
     */
    public String register() throws PushException {
        SystemUtils.checkRunBefore(context);
        try {
            String sdkAppId = SystemUtils.getAppId(context);
            String appId = SystemUtils.getAppId(context);
            if (sdkAppId == null && appId == null) {
                throw new PushException(PushException.CODE_ILLEGAL_ARGUMENT, PushException.ERROR_ILLEGAL_ARGUMENT);
            } else {
                return registImpl.register(sdkAppId, appId);
            }
        } catch (NameNotFoundException e) {
            LogUtils.e("can't find the app");
            throw new PushException(PushException.CODE_SDK_ERROR, PushException.ERROR_SDK_ERROR);
        }

    }

    /**
     * bindUser and unbindUser pass straight through to the registration engine without looking up
     * an app id.
     */
    public boolean bindUser(String userId) throws PushException {
        if (registImpl == null) {
            registImpl = new RegistEngine(context);
        }
        return registImpl.bindUser(userId);
    }

    public boolean unbindUser() throws PushException {
        if (registImpl == null) {
            registImpl = new RegistEngine(context);
        }
        return registImpl.unbindUser();
    }

    /**
     * The topic calls share one pattern: look up the app id, call the subscription engine, return
     * its result unchanged, and map a failed package lookup to CODE_SDK_ERROR.
     */
    public boolean subscribe(String topic) throws PushException {
        if (subscribeImpl == null) {
            subscribeImpl = new SubscribeEngine(context);
        }
        try {
            String appId = SystemUtils.getAppId(context);
            return subscribeImpl.subscribe(appId, topic);
        } catch (NameNotFoundException e) {
            throw new PushException(PushException.CODE_SDK_ERROR, PushException.ERROR_SDK_ERROR);
        }
    }

    public String querySubscribe() throws PushException {
        if (subscribeImpl == null) {
            subscribeImpl = new SubscribeEngine(context);
        }
        try {
            String appId = SystemUtils.getAppId(context);
            return subscribeImpl.querySubscribe(appId);
        } catch (NameNotFoundException e) {
            throw new PushException(PushException.CODE_SDK_ERROR, PushException.ERROR_SDK_ERROR);
        }
    }

    public boolean unsubscribe(String topic) throws PushException {
        if(subscribeImpl == null ){
            subscribeImpl = new SubscribeEngine(context);
        }
        try {
            String appId = SystemUtils.getAppId(context);
            return subscribeImpl.unsubscribe(appId,topic);
        } catch (NameNotFoundException e) {
            throw new PushException(PushException.CODE_SDK_ERROR, PushException.ERROR_SDK_ERROR);
        }
    }

    /**
     * pause, resume and getAppState use the same pattern against the registration engine, passing
     * the looked-up app id.
     */
    public boolean pause() throws PushException {
        if (registImpl == null) {
            registImpl = new RegistEngine(context);
        }
        try {
            String sdkAppId = SystemUtils.getAppId(context);
            return registImpl.pause(sdkAppId);
        } catch (NameNotFoundException e) {
            throw new PushException(PushException.CODE_SDK_ERROR, PushException.ERROR_SDK_ERROR);
        }
    }

    public boolean resume() throws PushException {
        if (registImpl == null) {
            registImpl = new RegistEngine(context);
        }
        try {
            String sdkAppId = SystemUtils.getAppId(context);
            return registImpl.resume(sdkAppId);
        } catch (NameNotFoundException e) {
            throw new PushException(PushException.CODE_SDK_ERROR, PushException.ERROR_SDK_ERROR);
        }
    }

    public String getAppState() throws PushException {
        if (registImpl == null) {
            registImpl = new RegistEngine(context);
        }
        try {
            String sdkAppId = SystemUtils.getAppId(context);
            return registImpl.getAppState(sdkAppId);
        } catch (NameNotFoundException e) {
            throw new PushException(PushException.CODE_SDK_ERROR, PushException.ERROR_SDK_ERROR);
        }
    }

    /**
     * Both conditions are checked in the app's own package info: a declared permission named
     * <package>.permission.PUSH_RECEIVER and a requested permission with the same name. For
     * package com.example.app, the name it looks for is com.example.app.permission.PUSH_RECEIVER.
     */
    private void checkPermission() throws NameNotFoundException {
        PackageManager pm = this.context.getPackageManager();
        String packageName = context.getPackageName();
        PackageInfo pi = pm.getPackageInfo(
                packageName,
                PackageManager.GET_PERMISSIONS);

        // look for custom permissions
        PermissionInfo[] perms = pi.permissions;
        boolean permissionDefined = false;
        String permissionName = packageName + ".permission.PUSH_RECEIVER";
        // permissions is null when the app declares none; the loop is then skipped and the check
        // fails.
        if (perms != null) {
            for (PermissionInfo perm : perms) {
                if (perm != null && permissionName.equals(perm.name)) {
                    permissionDefined = true;
                    break;
                }
            }
        }
        // The requested list is checked only when the permission is declared; an undeclared
        // permission goes straight to the throw.
        if (permissionDefined) {
            String list[] = pi.requestedPermissions;
            boolean granted = false;
            String perm;

            for (int i = 0; i < list.length; i++) {
                perm = list[i];
                if (permissionName.equals(perm)) {
                    granted = true;
                    break;
                }
            }
            if (granted) {
                return;
            }
        }

        // SecurityException is unchecked, so the constructor's NameNotFoundException handler does
        // not catch it.
        throw new SecurityException("Permission denied (missing " + permissionName
                + " permission?)");
    }

    /**
     * The reply callbacks are package-private and called only from RegistReceiver; each forwards
     * the whole extras bundle and the result code to the engine that issued the request.
     */
    final void onRegistReceive(Bundle bundle, int result) {
        if (registImpl == null) {
            registImpl = new RegistEngine(context);
        }
        registImpl.onRegistReceive(bundle, result);
    }

    final void onPauseReceive(Bundle bundle, int result) {
        if (registImpl == null) {
            registImpl = new RegistEngine(context);
        }
        registImpl.onPauseReceive(bundle, result);
    }

    final void onResumeReceive(Bundle bundle, int result) {
        if (registImpl == null) {
            registImpl = new RegistEngine(context);
        }
        registImpl.onResumeReceive(bundle, result);
    }

    final void onGetAppStateReceive(Bundle bundle, int result) {
        if (registImpl == null) {
            registImpl = new RegistEngine(context);
        }
        registImpl.onGetAppStateReceive(bundle, result);
    }

    final void onUnRegistReceive(Bundle bundle, int result) {
        if (registImpl == null) {
            registImpl = new RegistEngine(context);
        }
        registImpl.onUnRegistReceive(bundle, result);
    }

    /**
     * Replies to both bind and unbind land here, so the engine has to tell them apart from the
     * bundle.
     */
    final void onBindReceive(Bundle bundle, int result) {
        if (registImpl == null) {
            registImpl = new RegistEngine(context);
        }
        registImpl.onBindReceive(bundle, result);
    }

    /**
     * Subscription replies go to the subscription engine; the callbacks above go to the
     * registration engine.
     */
    final void onSubscribeReceive(Bundle bundle, int result) {
        if (subscribeImpl == null) {
            subscribeImpl = new SubscribeEngine(context);
        }
        subscribeImpl.onSubscribeReceive(bundle, result);
    }

    final void onUnSubscribeReceive(Bundle bundle, int result) {
        if (subscribeImpl == null) {
            subscribeImpl = new SubscribeEngine(context);
        }
        subscribeImpl.onUnSubscribeReceive(bundle, result);
    }

    final void onQuerySubscribeReceive(Bundle bundle, int result) {
        if (subscribeImpl == null) {
            subscribeImpl = new SubscribeEngine(context);
        }
        subscribeImpl.onQuerySubscribeReceive(bundle, result);
    }

    private void setTimePush(int startHour, int startMinute, int endHour, int endMinute) {
        LogUtils.e("empty implements foo: setTimePush()!");
    }

    final void onSetTimeReceive(Bundle bundle, int result) {
        LogUtils.e("empty implements foo: onSetTimeReceive()!");
    }

    /**
     * The device id and SDK version come straight from SystemUtils, with no engine involved.
     */
    public String getDeviceId() {
        return SystemUtils.getDeviceId(context);
    }

    public static int getSdkVersion() {
        return SystemUtils.getSdkVersion();
    }

    private static void setDebug(boolean debug) {
        LogUtils.setDebug(debug);
    }

    private static void setTag(String tag) {
        LogUtils.setTag(tag);
    }

    private static void setSaveLog(boolean saveLog) {
        LogUtils.setSaveLog(saveLog);
    }

    /**
     * Start-up is delegated to the PushApplication instance obtained with the stored application
     * context.
     */
    public void init() {
        PushApplication.getInstance(context).init();
    }

    /**
     * Static nested class that holds the manager explicitly; one instance is created, in
     * registerReceiver.
     */
    static class RegistReceiver extends BroadcastReceiver {

        final LetvPushManager manager;

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // value_command picks the callback, and an absent or unknown command is ignored; a
                // missing value_result reaches the callback as -2.
                String value_command = bundle.getString("value_command");
                int result = bundle.getInt("value_result", -2);
                // The plain and "2" forms of register are handled alike, and the unregister branch
                // below does the same for its two forms.
                if ("com.quadatec.stvpush.EXTRA_VALUE_REGISTER".equals(value_command) || "com.quadatec.stvpush.EXTRA_VALUE_REGISTER2".equals(value_command)) {
                    manager.onRegistReceive(bundle, result);
                } else if ("com.quadatec.stvpush.EXTRA_VALUE_UNREGISTER".equals(value_command) || "com.quadatec.stvpush.EXTRA_VALUE_UNREGISTER2".equals(value_command)) {
                    manager.onUnRegistReceive(bundle, result);
                } else if ("com.quadatec.stvpush.EXTRA_VALUE_BIND_USER".equals(value_command) || "com.quadatec.stvpush.EXTRA_VALUE_UNBIND_USER".equals(value_command)) {
                    manager.onBindReceive(bundle, result);
                } else if ("com.quadatec.stvpush.EXTRA_VALUE_SUBSCRIBE".equals(value_command)) {
                    manager.onSubscribeReceive(bundle, result);
                } else if ("com.quadatec.stvpush.EXTRA_VALUE_UNSUBSCRIBE".equals(value_command)) {
                    manager.onUnSubscribeReceive(bundle, result);
                } else if ("com.quadatec.stvpush.EXTRA_VALUE_QUERY_TOPIC".equals(value_command)) {
                    manager.onQuerySubscribeReceive(bundle, result);
                } else if ("com.quadatec.stvpush.EXTRA_VALUE_TIMEPUSH".equals(value_command)) {
                    manager.onSetTimeReceive(bundle, result);
                } else if ("com.quadatec.stvpush.EXTRA_VALUE_PAUSE".equals(value_command)) {
                    manager.onPauseReceive(bundle, result);
                } else if ("com.quadatec.stvpush.EXTRA_VALUE_RESUME".equals(value_command)) {
                    manager.onResumeReceive(bundle, result);
                } else if ("com.quadatec.stvpush.EXTRA_VALUE_GET_APP_STATE".equals(value_command)) {
                    manager.onGetAppStateReceive(bundle, result);
                }
            }

        }

        RegistReceiver(LetvPushManager pushManager) {
            super();
            manager = pushManager;
        }
    }

    static class EmptyPlaceholder {
    }
}

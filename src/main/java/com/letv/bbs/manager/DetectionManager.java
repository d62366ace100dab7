/*
 * Routes API replies for many bean classes through one shared instance. request files the caller's
 * adapter in listeners under a fresh tag and returns a DetectionCallback, which decodes the reply
 * and drops the entry. When decoding fails, callers pass the reply to handleResponse. It asks
 * AccountHelper to re-check login for ret values listed in R.array.for_result, and it records
 * replies whose numeric ret is below 10000 through ErrorReporter. Subclasses share the static
 * context, and each getInstance call replaces it.
 */
package com.letv.bbs.manager;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.letv.bbs.LeMeCommunityApplication;
import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.account.LogoutListener;
import com.letv.bbs.bean.DetectionBean;
import com.letv.bbs.db.ErrorReporter;
import com.letv.bbs.download.DownloadCache;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.ui.PopupMessageDialog;
import com.letv.bbs.utils.JsonParser;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DetectionManager {


    public static final String TAG = "DetectionManager";

    /**
     * Eagerly created sole instance, returned by every getInstance call.
     */
    private static DetectionManager instance = new DetectionManager();
    /**
     * Static, so getInstance and CateGoriesManager.getCategoriesInstance overwrite the same value;
     * the last caller's context wins.
     */
    public static Context context;

    public static DetectionManager getInstance(Context context) {
        DetectionManager.context = context;
        return instance;
    }

    /**
     * Maps each in-flight request's tag to its adapter; DetectionCallback removes the entry on
     * success, failure or cancel.
     */
    Map<String, RequestCallBackAdapter> listeners = new HashMap<>();

    public ApiRequestCallBack<String> request(Class<?> cls, RequestCallBackAdapter callback) {
        // The tag joins the simple class name, the wall-clock millis and nanoTime; for example,
        // UserBean with 1000 and 2500 gives UserBean10002500.
        String userTag = cls.getSimpleName() + System.currentTimeMillis() + System.nanoTime();
        LemeLog.printI(TAG, "cls.name : " + cls.getSimpleName() + ", userTag: " + userTag);
        registerListener(userTag, callback);
        return createCallback(userTag, cls);
    }

    public void registerListener(String userTag, RequestCallBackAdapter callback) {
        // A duplicate tag replaces the earlier adapter, which then never hears back.
        listeners.put(userTag, callback);
    }

    public ApiRequestCallBack<String> createCallback(String userTag, Class<?> cls) {
        // Uses the application context; context must already be set, or this throws
        // NullPointerException.
        return new DetectionCallback(this, context.getApplicationContext(), userTag, cls);
    }

    private JsonParser<DetectionBean> createDetectionParser() {
        return new DetectionParser(this);
    }

    public ApiRequestCallBack<String> handleResponse(ResponseInfo<String> response, String url) {
        DetectionBean detection = null;
        // The session is set before parsing, so it applies even when the body fails to decode.
        ReportDispatcher.getInstance(context).setSession("A0004");
        try {
            detection = JsonUtils.fromJson(response.result, createDetectionParser());
            if (context != null) {
                if (null != detection && !TextUtils.isEmpty(detection.ret)) {
                    // Each entry of R.array.for_result equal to ret triggers one login-status
                    // check, with no logout listener.
                    List<String> resultPoor = Arrays.asList(context.getResources().getStringArray(R.array.for_result));
                    for (String ret : resultPoor) {
                        if (detection.ret.equals(ret)) {
                            AccountHelper.getInstance(context).checkLoginStatus((LogoutListener) null);
                        }
                    }
                }
                // This second pass reads ret straight from the raw JSON, independent of the
                // DetectionParser result.
                if (!TextUtils.isEmpty(response.result.toString())) {
                    JSONObject object;
                    try {
                        object = new JSONObject(response.result.toString());
                        if (object != null) {
                            if (!object.isNull("ret")) {
                                // A non-numeric ret throws NumberFormatException, which the outer
                                // catch handles rather than the JSONException catch; for example,
                                // a ret of 9999 is reported and 10000 is not.
                                if (Integer.valueOf(object.optString("ret")) < 10000) {
                                    if (context != null)
                                        ErrorReporter.insertError(context.getApplicationContext(),
                                                ErrorReporter.buildErrorMsg(context.getApplicationContext(),
                                                        url,
                                                        response.getAllHeaders(),
                                                        response.statusCode + "",
                                                        "A0004",
                                                        response.result));
                                }
                            }
                        }
                    } catch (JSONException e) {
                    }
                }

            }
        } catch (Exception e) {
            LemeLog.printE(TAG, "ParsingError error!", e);
        }
        // Always returns null, whatever the outcome.
        return null;
    }

    private void showToast(String ret) {
        if (!TextUtils.isEmpty(ret)) {
            String msg = DownloadCache.entries.get(ret);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Looks up a message for ret in DownloadCache.entries and shows it in a PopupMessageDialog
     * over the last activity in the application's activityStack, but only when that activity is
     * the running task's top activity.
     */
    void showDialogIfForeground(Context context, String ret) {
        String msg = DownloadCache.entries.get(ret);
        if (!TextUtils.isEmpty(msg)) {
            LeMeCommunityApplication app = (LeMeCommunityApplication) context.getApplicationContext();
            if (isForeground(context, app.activityStack.get(app.activityStack.size() - 1).getComponentName().getClassName())) {
                PopupMessageDialog dlg = new PopupMessageDialog(app.activityStack.get(app.activityStack.size() - 1));
                dlg.setMessage(msg);
                dlg.show();
            }
            else {
                LemeLog.printE(TAG, "The activity is not running");
            }
        }
    }
    /**
     * 判断activity 是否处于前台状态
     * @param context
     * @param className  activity 的全路径名
     * @return true : 在前台       false : 不在前台
     */
    private boolean isForeground(Context context, String className) {
        LemeLog.printE(TAG, "isForeground className: " + className);
        if (context == null || TextUtils.isEmpty(className))
            return false;

        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only one running task is requested, and its topActivity is compared by class name.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName()))
                return true;
        }

        return false;
    }
}

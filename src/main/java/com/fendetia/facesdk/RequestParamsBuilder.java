/*
 * Holds process-wide SDK settings in one eagerly created instance, plus the static calls that talk
 * to the token server. init fetches an app token from manifest meta-data, and storeAppToken writes
 * it to UserInfoStore. requestAppToken, sendVerifyCode and the other flows read that stored token
 * back, so they send a real token only after init's reply has arrived. build and showConfirmDialog
 * are standalone helpers: one builds a request body, the other shows a yes/no prompt.
 */
package com.fendetia.facesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import com.fendetia.facesdk.api.AppTokenCheckFailListener;
import com.fendetia.facesdk.api.AppTokenCheckListener;
import com.fendetia.facesdk.api.AppTokenChecker;
import com.fendetia.facesdk.api.AppTokenFailureCallback;
import com.fendetia.facesdk.api.AppTokenRequest;
import com.fendetia.facesdk.api.AppTokenSuccessCallback;
import com.fendetia.facesdk.api.UidRequestFailureCallback;
import com.fendetia.facesdk.api.UidRequestOwner;
import com.fendetia.facesdk.api.UidRequestSuccessCallback;
import com.fendetia.facesdk.common.FaceSdkUtils;
import com.fendetia.facesdk.common.Logger;
import com.fendetia.facesdk.common.ResourceUtil2;
import com.fendetia.facesdk.common.UserInfoStore;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * The SDK's settings and its app-token calls: init obtains an app token, and every token request
 * has it checked by the server before the flow goes on.
 */
public class RequestParamsBuilder {
    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static RequestParamsBuilder instance = new RequestParamsBuilder();
    /**
     * Set by FaceLoginEntry.setDebug; false until then.
     */
    boolean debug;
    int orientation = 0;
    /**
     * The mode flags are kept as strings and start as "false".
     */
    String mockMode = "false";
    String businessFlag = "false";

    public static RequestParamsBuilder getInstance() {
        return instance;
    }

    /**
     * Returns the device model, the same Build.MODEL value that init and requestAppToken pass to
     * their requests.
     */
    public String getToken() {
        return Build.MODEL;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getMockMode() {
        return mockMode;
    }

    public String getBusinessFlag() {
        return businessFlag;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Requests an app token with the app id and secret from the host's manifest meta-data
     * (SUPERID_APPKEY, SUPERID_SECRET) and stores it with its app actions and expiry.
     */
    public static void init(final Context context) {
        // The map is raw, so each value is cast to String before it is passed on.
        HashMap meta = FaceSdkUtils.getMetaDataValues(context, "SUPERID_APPKEY", "SUPERID_SECRET");
        // The package name and its signature identify the host app, together with the device model
        // and OS release; the callbacks decide what gets stored.
        new AppTokenRequest(context, (String) meta.get("SUPERID_APPKEY"), (String) meta.get("SUPERID_SECRET"), "android",
                context.getPackageName(), FaceSdkUtils.getAppSignature(context, context.getPackageName()), Build.MODEL,
                Build.VERSION.RELEASE, new AppTokenSuccessCallback() {
                    @Override
                    public void onAppToken(JSONObject result) {
                        // A null success result stores nothing and leaves any earlier token in
                        // place.
                        if (result != null) {
                            storeAppToken(context, result);
                        }
                    }
                }, new AppTokenFailureCallback() {
                    @Override
                    public void onFailure() {
                        // A failure is only logged. No caller is told, and later calls keep
                        // reading the previous token or "".
                        Logger.logError("app token request failed");
                    }
                });
    }

    /**
     * Writes app_token and app_action in one commit and expired in a second. app_action is stored
     * as JSON text, or as "" when the reply has no object there; a missing expired stores 0.
     * Example: {"app_token":"t","expired":7200} stores app_token=t, app_action="" and
     * expired=7200.
     */
    static void storeAppToken(Context context, JSONObject data) {
        UserInfoStore.putStrings(context, "app_token", data.optString("app_token"), "app_action",
                data.optJSONObject("app_action") == null ? "" : data.optJSONObject("app_action").toString());
        UserInfoStore.putInt(context, "expired", data.optInt("expired"));
    }

    /**
     * Has the stored app token checked by the server. Only a passed check stores the returned
     * token and reaches the success callback; a refusal or a network error reaches the failure
     * callback.
     */
    public static void requestAppToken(final Activity activity, final ConfirmCallback successCallback,
            final DismissCallback failureCallback) {
        // Sends the currently stored token, with the device model, to be checked.
        new AppTokenChecker(activity, UserInfoStore.getString(activity, "app_token"), Build.MODEL, new AppTokenCheckListener() {
            @Override
            public void onSuccess(JSONObject json) {
                if (json != null) {
                    storeAppToken(activity, json);
                }
                // The token handed on is read back from storage after storing. It is therefore the
                // new token when json was present, and the old stored one when json was null.
                if (successCallback != null) {
                    successCallback.onSuccess(UserInfoStore.getString(activity, "app_token"));
                }
            }
        }, new AppTokenCheckFailListener() {
            @Override
            public void onFailure() {
                // Both callbacks are optional, and a null failureCallback makes a failed check
                // silent.
                if (failureCallback != null) {
                    failureCallback.onFailure();
                }
            }
        });
    }

    /**
     * Sends a verification code to the phone. A refused request passes its code to
     * failureCallback; a request that could not be made (code 1000) goes to errorCallback.
     */
    public static void sendVerifyCode(Activity activity, String phone, final FailureCallback failureCallback,
            final FailureCallback errorCallback) {
        new UidRequestOwner(activity, UserInfoStore.getString(activity, "app_token"), phone, new UidRequestSuccessCallback() {
            @Override
            public void onSuccess(int code) {
            }
        }, new UidRequestFailureCallback() {
            @Override
            public void onError(int code) {
                // Example: code 1000 goes to errorCallback, and any other code, such as 1001, goes
                // to failureCallback.
                if (code == 1000) {
                    errorCallback.onError(code);
                } else {
                    failureCallback.onError(code);
                }
            }
        });
    }

    /** Returns the name/value pairs as a JSON object text. */
    public static String build(Context context, String[] pairs) {
        JSONObject json = new JSONObject();
        try {
            // Pairs are read two at a time, a trailing unpaired element is dropped, and a repeated
            // name keeps its last value. Example: {"a","1","b","2","c"} becomes {"a":"1","b":"2"}.
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                json.put(pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            // After a JSONException the pairs put so far are still returned as text; no error
            // reaches the caller.
            Logger.logWarn(e.toString());
        }
        return json.toString();
    }

    /** Asks the user to confirm; confirming reaches successCallback, cancelling failureCallback. */
    public static void showConfirmDialog(Activity activity, final ConfirmCallback successCallback,
            final DismissCallback failureCallback) {
        // The message and button texts are looked up by resource name in the host package. The
        // builder keeps the default cancelable setting, so dismissing the dialog with back calls
        // neither callback.
        new AlertDialog.Builder(activity).setMessage(ResourceUtil2.getStringId(activity, "superid_tips_confirmupload"))
                .setPositiveButton(ResourceUtil2.getStringId(activity, "superid_action_sure"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A confirmation carries no text, so the callback gets an empty string.
                        successCallback.onSuccess("");
                    }
                }).setNegativeButton(ResourceUtil2.getStringId(activity, "superid_action_back"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        failureCallback.onFailure();
                    }
                }).show();
    }

    public static void onActivityPause(Activity activity) {
        // Logs only the simple class name of the activity that is pausing.
        Logger.logDebug("pause " + activity.getClass().getSimpleName());
    }
}

/*
 * On a successful login response, records tracking, stores the request token, fills the session's
 * name and avatar fields, and launches Aty_Auth for a result with request code 101. A message
 * other than success is ignored. Name and avatar come from the server info object first, and the
 * app user info JSON held in UserSession.country only fills gaps. Whether Aty_Auth opens in edit
 * mode depends on both being present; in edit mode the captured face may be saved as an avatar
 * JPEG. The cached face file is deleted after the launch.
 */
package com.fendetia.facesdk.authflow;

import android.graphics.Color;
import android.content.Intent;
import android.graphics.Bitmap;

import com.fendetia.facesdk.api.ImageRequestSuccessCallback;
import com.fendetia.facesdk.aty.Aty_Auth;
import com.fendetia.facesdk.common.FaceSdkUtils;
import com.fendetia.facesdk.common.SdkConstants;
import com.fendetia.facesdk.common.UserInfoStore;
import com.fendetia.facesdk.common.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Handles a successful login response:
 * stores resource_id & request_token, merges the app user info,
 * and launches Aty_Auth.
 */
class LoginSuccessCallback implements ImageRequestSuccessCallback {
    final FaceBindFlow host;
    /**
     * The number being logged in; it names the saved avatar JPEG and is passed to Aty_Auth under
     * two extras.
     */
    final String phone;

    LoginSuccessCallback(FaceBindFlow host, String phone) {
        this.host = host;
        this.phone = phone;
    }

    /** Saves name and avatar from userInfo JSON. */
    private void saveUserInfo(JSONObject userInfo) {
        // userKey takes the server name and userName takes the avatar URL; optString yields an
        // empty string for absent keys.
        UserSession.getInstance().userKey = userInfo.optString("name");
        String avatar = userInfo.optString("avatar");
        // An empty avatar leaves userName as it was. For example, an avatar URL on the CDN host
        // checked below is stored with the !avatar144 suffix appended, while a URL on any other
        // host is stored unchanged.
        if (!avatar.equals("")) {
            if (avatar.contains("qiniucdn.com")) {
                UserSession.getInstance().userName = avatar + "!avatar144";
            } else {
                UserSession.getInstance().userName = avatar;
            }
        }
    }

    /** Fills in any missing fields from the app user info. */
    private void fillMissingInfo(JSONObject identity) {
        // Only gaps are filled: a name already set from the server wins, and the app avatar is
        // used only when userName is still null, not when it is an empty string.
        if (UserSession.getInstance().userKey.equals("")) {
            UserSession.getInstance().userKey = identity.optString("name");
        }
        if (UserSession.getInstance().userName == null) {
            UserSession.getInstance().userName = identity.optString("avatar");
        }
    }

    @Override
    public void onSuccess(JSONObject data) throws JSONException {
        String message = data.optString("message");
        // Returning here skips all session updates and the activity launch.
        if (!message.equals("success")) {
            return;
        }

        host.verified = true;
        host.view.addStep("194");
        host.view.addResourceId(data.optJSONObject("data").optString("resource_id"));
        host.facade.showMessageWithCode("",
                Color.GREEN);

        UserInfoStore.putStrings(host.activity,
                "request_token", data.optJSONObject("data").optString("request_token"));

        // Parse user info from server response
        saveUserInfo(data.optJSONObject("data").optJSONObject("info"));

        // Merge app user info if available
        if (!UserSession.getInstance().country.equals("")) {
            // country is parsed as JSON, so a non-JSON value throws JSONException out of onSuccess
            // after the request token and server info have already been stored.
            JSONObject appUserInfo = new JSONObject(UserSession.getInstance().country);
            fillMissingInfo(appUserInfo);
        }

        host.verified = true;

        // Launch Aty_Auth
        Intent auth = new Intent(host.activity, Aty_Auth.class);

        boolean isLandscape = host.isLandscape;
        // Edit mode is off only when a name is set and the avatar is non-null and non-empty; for
        // example, a name with an empty avatar still opens edit mode.
        if (!UserSession.getInstance().userKey.equals("") && UserSession.getInstance().userName != null
                && !UserSession.getInstance().userName.equals("")) {
            auth.putExtra("isjump2edit", false);
        } else {
            auth.putExtra("isjump2edit", true);
            // With the useFaceForAvatar flag, the face from face.bin is cropped to a square that
            // matches the orientation and saved as a JPEG at quality 80 under the phone's name.
            if (FaceSdkUtils.getAppActionFlag(host.activity, "useFaceForAvatar")) {
                Bitmap faceBitmap = FaceSdkUtils.decodeBitmapFile(host.activity,
                        SdkConstants.SDK_DIR + "/face.bin");
                if (isLandscape) {
                    faceBitmap = FaceSdkUtils.cropFaceSquareHorizontal(host.activity, faceBitmap);
                } else {
                    faceBitmap = FaceSdkUtils.cropFaceSquareVertical(host.activity, faceBitmap);
                }
                FaceSdkUtils.saveBitmapAsJpeg(faceBitmap, phone, 80);
            }
        }
        // optBoolean yields false when need_setemail is absent, so the secure-mail step is off by
        // default.
        if (data.optJSONObject("data").optBoolean("need_setemail")) {
            auth.putExtra("isjump2securemail", true);
        } else {
            auth.putExtra("isjump2securemail", false);
        }
        auth.putExtra("name", UserSession.getInstance().userKey);
        auth.putExtra("avatar", UserSession.getInstance().userName);
        auth.putExtra("phone", phone);
        auth.putExtra("intent_seruserinfo", data.optJSONObject("data").optString("info"));
        // The app info and app uid extras are added only when they are present in the session.
        if (!UserSession.getInstance().country.equals("")) {
            auth.putExtra("intent_appuserinfo", UserSession.getInstance().country);
        }
        if (UserSession.getInstance().sessionId != null) {
            auth.putExtra("intent_appuid", UserSession.getInstance().sessionId);
        }
        auth.putExtra("intent_phonenum", phone);
        // The activity is started before the cache file is removed, so the face file still exists
        // during the launch call.
        host.activity.startActivityForResult(auth, 101);

        // Delete the face file if it exists
        File tempFile = host.facade.getCacheFile();
        if (tempFile.exists()) {
            tempFile.delete();
        }
    }
}

package com.fendetia.facesdk.authflow;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.fendetia.facesdk.analytics.BehaviourCollector;
import com.fendetia.facesdk.api.AuthStateRequestOwner;
import com.fendetia.facesdk.api.BehaviorRequestOwner;
import com.fendetia.facesdk.api.BindRequestOwner;
import com.fendetia.facesdk.api.ImageRequestOwner;
import com.fendetia.facesdk.api.VerifyRequestOwner;
import com.fendetia.facesdk.api.UserAuthorizedRequest;
import com.fendetia.facesdk.api.PhotoRequestOwner;
import com.fendetia.facesdk.api.ThawAccountRequester;
import com.fendetia.facesdk.common.FaceSdkUtils;
import com.fendetia.facesdk.common.SdkConstants;
import com.fendetia.facesdk.common.UserSession;
import com.fendetia.facesdk.common.UserInfoStore;
import com.fendetia.facesdk.callback.ActivityCallback;

/**
 * Face bind flow: sends the captured face to the bind, login and auth-state requests.
 *
 * <p>This class implements {@link FlowCallbacks} to provide the request steps
 * of the flow.
 */
public class FaceBindFlow extends BaseAuthFlow implements FlowCallbacks {

    /** Phone kept for the rebind request after the retry limit is reached. */
    String pendingPhone = "";

    /** Current user phone number. */
    String phone = "";

    /** Retry tracking: last input phone. */
    String lastInput = "";

    /** Retry tracking: last phone. */
    String lastPhone = "";

    /** Verification flag. */
    boolean verified;

    /** Current retry count. */
    int retryCount;

    /** Current retry state. */
    int retryState;

    /** Step callback. */
    StepCallback listener;

    /** Current request params (face data and avatar file). */
    Map params;

    public FaceBindFlow(ActivityCallback facade, Activity activity, BehaviourCollector collector) {
        super(facade, activity, collector);
    }

    /**
     * Notify the step listener of a flow step change.
     *
     * @param step the step code to notify
     */
    void notifyStep(int step) {
        // The listener is optional; without one, step changes are dropped.
        if (listener != null) {
            listener.onStep(step);
        }
    }

    /**
     * Prepare request parameters: cropped face image file and face data.
     */
    private void prepareParams() {
        // Reads the raw capture from the cache dir; it must exist before this runs.
        Bitmap rawBitmap = FaceSdkUtils.decodeBitmapFile(activity, SdkConstants.SDK_DIR + "/face.bin");
        // Orientation picks the crop axis; both branches save the same file name at JPEG quality
        // 80.
        if (isLandscape) {
            Bitmap cropped = FaceSdkUtils.cropFaceSquareHorizontal(activity, rawBitmap);
            FaceSdkUtils.saveBitmapAsJpeg(cropped, "faceImg", 80);
        } else {
            Bitmap cropped = FaceSdkUtils.cropFaceSquareVertical(activity, rawBitmap);
            FaceSdkUtils.saveBitmapAsJpeg(cropped, "faceImg", 80);
        }
        // Path must match the file written by saveBitmapAsJpeg("faceImg", ...) above.
        File jpegFile = new File(SdkConstants.SDK_DIR + "/faceImg.JPEG");
        // The raw bitmap is recycled only after cropping, since the crop reads from it.
        rawBitmap.recycle();

        // A new map per call replaces the old one, so login and auth-state never share params.
        params = new HashMap();
        params.put("face", facade.getCacheFile());
        params.put("avatar", jpegFile);
    }

    /**
     * Start the behavior request with the captured face.
     */
    final void startVerify() {
        // Success goes to PhoneIntentListener, failure to HackDetectHandler.
        new BehaviorRequestOwner(activity, facade.getCacheFile(),
                UserSession.getInstance().appToken,
                new PhoneIntentListener(this), new HackDetectHandler(this));
    }

    @Override
    public void rebind() {
        // Uses pendingPhone, which ErrorHandler sets once the retry limit is reached; before that
        // it is "".
        facade.showToast("");
        new PhotoRequestOwner(activity,
                facade.getCacheFile(), UserSession.getInstance().appToken,
                pendingPhone, "none",
                UserInfoStore.getString(activity, "position"),
                new RebundleListener(this),
                new ResponseHandler(this));
    }

    /**
     * Set the retry count.
     */
    public void setRetryCount(int count) {
        // ErrorHandler treats a count of 2 as the retry limit.
        this.retryCount = count;
    }

    /**
     * Set callback for flow step changes.
     */
    public void setListener(StepCallback callback) {
        this.listener = callback;
    }

    @Override
    public void requestBind(String phone) {
        // Step "110" is logged on every bind attempt, retries included.
        view.addStep("110");

        new BindRequestOwner(activity, facade.getCacheFile(),
                UserSession.getInstance().appToken, phone, "none",
                UserInfoStore.getString(activity, "position"),
                new LoginSuccessListener(this, phone),
                new ErrorHandler(this, phone));
    }

    @Override
    public void loginWithToken(String phone, String resId) {
        // An empty resId skips the request entirely and loading is not shown.
        if (!resId.isEmpty()) {
            facade.showToast("");
            view.addStep("108");
            new ImageRequestOwner(activity,
                    facade.getCacheFile(), UserSession.getInstance().appToken,
                    resId, phone, "none",
                    UserInfoStore.getString(activity, "position"),
                    new LoginSuccessCallback(this, phone),
                    new VerifyResultCallback(this, phone, resId));
        }
    }

    /**
     * Get the last bound phone.
     */
    public String getLastPhone() {
        return lastPhone;
    }

    @Override
    public void login(String account) {
        // Execute login request
        prepareParams();
        new VerifyRequestOwner(activity, params, UserSession.getInstance().appToken, account,
                UserInfoStore.getString(activity, "position"),
                UserSession.getInstance().sessionId, UserSession.getInstance().country,
                new OpenIdLoginListener(this), new LoginFailureListener(this));
    }

    @Override
    public void requestAuthState(String phone, String account) {
        // Execute auth_state request
        prepareParams();
        // Email stays null if the user-info JSON fails to parse or the email is not valid.
        String email = null;
        try {
            email = new JSONObject(UserSession.getInstance().country).optString("email");
            email = FaceSdkUtils.isValidEmail(email) ? email : null;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new AuthStateRequestOwner(activity, params, UserSession.getInstance().appToken, account, email, phone,
                UserInfoStore.getString(activity, "position"), UserSession.getInstance().sessionId,
                UserSession.getInstance().country, new PhoneLoginSuccessListener(this, phone),
                new ResponseCodeHandler(this, phone, account));
    }

    @Override
    public void unfreeze(String phone) {
        new ThawAccountRequester(activity, facade.getCacheFile(),
                UserSession.getInstance().appToken, phone, "none",
                UserInfoStore.getString(activity, "position"),
                new UnfreezeListener(this),
                new ErrorCodeListener2(this, phone));
    }

    /**
     * Exactly one of phone or resId is expected; callers pass null for the other.
     */
    public void sendCode(String phone, String resId) {
        // Send request with phone or token
        new UserAuthorizedRequest(activity,
                UserSession.getInstance().appToken, phone, resId,
                new PhoneResponseHandler(this, resId, phone),
                new ResultHandler(this, resId, phone));
    }

    // ========== Getters ==========

    public boolean isVerified() {
        return verified;
    }

    public String getPhone() {
        return phone;
    }

    public void setLastPhone(String phone) { this.lastPhone = phone; }

    public void setPhone(String phone) { this.phone = phone; }
}

/*
 * Crops the captured face image into a square JPEG avatar and uploads it. The request type depends
 * on whether an access token is stored. The uploadPending flag, set through setPending, chooses
 * horizontal or vertical cropping. On a network failure, showNetError offers retry or back actions
 * that are built from this presenter.
 */
package com.fendetia.facesdk.login;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;

import com.fendetia.facesdk.api.AttributesRequest;
import com.fendetia.facesdk.api.TokenRequestOwner;
import com.fendetia.facesdk.common.DialogHelper;
import com.fendetia.facesdk.common.FaceSdkUtils;
import com.fendetia.facesdk.common.ResourceUtil2;
import com.fendetia.facesdk.common.SdkConstants;
import com.fendetia.facesdk.common.UserInfoStore;
import com.fendetia.facesdk.callback.DialogHost;

public class AvatarPresenter {

    Activity activity;
    boolean uploadPending = false;
    DialogHost view;
    Handler handler = new Handler();

    public AvatarPresenter(Activity activity, DialogHost view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Used when an access token is stored. Sends the view's app token and the stored access token
     * with the view's cache file.
     */
    private void uploadWithBundle() {
        new TokenRequestOwner(this.activity, view.getAppToken(), UserInfoStore.getString(this.activity, "access_token"), view.getCacheFile(), "none", null, new FaceDataCallback(this), new ErrorCodeHandler(this));
    }

    /**
     * Used when no access token is stored. Sends the stored app_token, device_id and position
     * values with the view's cache file.
     */
    private void uploadWithToken() {
        new AttributesRequest(this.activity, UserInfoStore.getString(this.activity, "app_token"), UserInfoStore.getString(this.activity, "device_id"), view.getCacheFile(), "none", UserInfoStore.getString(this.activity, "position"), new FaceSuccessCallback(this), new CodeResultHandler(this));
    }

    final void showNetError() {
        // No dialog is shown once the activity is finishing.
        if (!this.activity.isFinishing()) {
            DialogHelper.showConfirmDialog(this.activity, ResourceUtil2.getStringId(this.activity, "superid_tips_neterror"), ResourceUtil2.getStringId(this.activity, "superid_action_retry"), ResourceUtil2.getStringId(this.activity, "superid_action_back"), new RetryLoginAction(this), new AvatarUploadBackAction(this));
        }
    }

    public void uploadAvatar() {
        // Reads the captured frame from face.bin in the SDK directory. The bitmap is recycled
        // right after the avatar is saved, so it must not be used after that.
        Bitmap bitmap = FaceSdkUtils.decodeBitmapFile(this.activity, SdkConstants.SDK_DIR + "/face.bin");
        if (this.uploadPending) {
            // Both branches save the cropped square as faceavatar at JPEG quality 80; only the
            // crop direction differs.
            FaceSdkUtils.saveBitmapAsJpeg(FaceSdkUtils.cropFaceSquareHorizontal(this.activity, bitmap), "faceavatar", 80);
        } else {
            FaceSdkUtils.saveBitmapAsJpeg(FaceSdkUtils.cropFaceSquareVertical(this.activity, bitmap), "faceavatar", 80);
        }
        bitmap.recycle();
        // An empty stored access_token selects the upload without an access token.
        if (!UserInfoStore.getString(this.activity, "access_token").equals("")) {
            this.uploadWithBundle();
        } else {
            this.uploadWithToken();
        }
    }

    public void setPending(boolean pending) {
        this.uploadPending = pending;
    }
}

// Stand-in for the DJI SDK drone API (a device): no drone is ever attached, the permission check refuses.
package dji.sdk.api;

import android.content.Context;

import dji.sdk.api.Camera.DJICamera;
import dji.sdk.interfaces.DJIDroneTypeChangedCallback;
import dji.sdk.interfaces.DJIGeneralListener;

public class DJIDrone {

    private static DJICamera camera;

    public static void initAPPManager(Context context, DJIDroneTypeChangedCallback callback) {
    }

    public static boolean initWithType(Context context, DJIDroneTypeDef.DJIDroneType type) {
        camera = new DJICamera();
        return true;
    }

    /** No drone can be reached. */
    public static boolean connectToDrone() {
        return false;
    }

    public static void checkPermission(Context context, DJIGeneralListener listener) {
        listener.onGetPermissionResult(DJIError.RESULT_NO_PERMISSION);
    }

    public static DJICamera getDjiCamera() {
        return camera;
    }
}

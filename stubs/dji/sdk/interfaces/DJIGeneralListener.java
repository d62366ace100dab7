// Stand-in for the DJI SDK permission callback.
package dji.sdk.interfaces;

public interface DJIGeneralListener {
    void onGetPermissionResult(int result);
}

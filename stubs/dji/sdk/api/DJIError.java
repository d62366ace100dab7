// Stand-in for the DJI SDK error descriptions.
package dji.sdk.api;

public class DJIError {

    public static final int RESULT_OK = 0;
    public static final int RESULT_NO_PERMISSION = -1;

    public static String getCheckPermissionErrorDescription(int result) {
        // Every code except RESULT_OK gets the same text in this stub, whereas the DJI SDK
        // describes each failure code on its own.
        return result == RESULT_OK ? "ok" : "no permission";
    }
}

// Stand-in for the DJI SDK video data callback.
package dji.sdk.interfaces;

public interface DJIReceivedVideoDataCallBack {
    void onResult(byte[] videoBuffer, int size);
}

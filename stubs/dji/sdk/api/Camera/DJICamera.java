// Stand-in for the DJI SDK camera of a drone: never connected, so it delivers no video.
package dji.sdk.api.Camera;

import dji.sdk.interfaces.DJIReceivedVideoDataCallBack;

public class DJICamera {

    private DJICameraDecodeTypeDef.DecoderType decodeType;
    private DJIReceivedVideoDataCallBack callBack;

    public void setDecodeType(DJICameraDecodeTypeDef.DecoderType type) {
        decodeType = type;
    }

    public void setReceivedVideoDataCallBack(DJIReceivedVideoDataCallBack callBack) {
        this.callBack = callBack;
    }

    public boolean getCameraConnectIsOk() {
        return false;
    }
}

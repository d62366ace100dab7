// Stand-in for the DJI SDK decoder types.
package dji.sdk.api.Camera;

public class DJICameraDecodeTypeDef {

    public enum DecoderType {
        Software, Hardware
    }
}

// Stand-in for the DJI SDK drone types.
package dji.sdk.api;

public class DJIDroneTypeDef {

    public enum DJIDroneType {
        DJIDrone_Inspire1
    }
}

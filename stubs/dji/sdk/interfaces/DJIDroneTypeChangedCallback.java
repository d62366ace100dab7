// Stand-in for the DJI SDK drone type callback.
package dji.sdk.interfaces;

import dji.sdk.api.DJIDroneTypeDef;

public interface DJIDroneTypeChangedCallback {
    void onResult(DJIDroneTypeDef.DJIDroneType type);
}

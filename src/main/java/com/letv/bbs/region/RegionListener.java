/*
 * Callback that receives the new region value once a change is detected.
 */
package com.letv.bbs.region;

public interface RegionListener {
    void onRegionChanged(String region);
}

/*
 * Receives the outcome of LocationHelper.start: one fix as a BDLocation, or a failure.
 */
package com.letv.bbs.utils;

import com.baidu.location.BDLocation;

/**
 * The result of one LocationHelper run: a fix, or none.
 */
public interface LocationCallback {

    void onLocationReceived(BDLocation location);

    void onLocationFailed();
}

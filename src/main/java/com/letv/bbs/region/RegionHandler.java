/*
 * Runs on the looper it is given: a delayed region-check message rereads the region setting,
 * stores it on the watcher under regionLock, and notifies listeners only when the value differs
 * from the cached one.
 */
package com.letv.bbs.region;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

final class RegionHandler extends Handler {
    final RegionWatcher watcher;

    public RegionHandler(RegionWatcher watcher, Looper looper) {
        super(looper);
        this.watcher = watcher;
    }

    public void handleMessage(Message msg) {
        switch(msg.what) {
            case RegionWatcher.MSG_REGION_CHANGED:
                String reg = RegionSettings.getRegion(this.watcher.context.getContentResolver());
                synchronized(this.watcher.regionLock) {
                    // TextUtils.equals treats two nulls as equal, and the break leaves the switch,
                    // so an unchanged value skips notification.
                    if(TextUtils.equals(reg, this.watcher.region)) {
                        break;
                    }

                    this.watcher.region = reg;
                }

                this.watcher.notifyRegionChanged(reg);
                break;
            default:
                super.handleMessage(msg);
        }

    }
}

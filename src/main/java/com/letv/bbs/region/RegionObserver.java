/*
 * Watches the secure-settings URI for the region key and, on each change, asks the watcher to
 * schedule a delayed recheck instead of reading the value itself.
 */
package com.letv.bbs.region;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;

class RegionObserver extends ContentObserver {
    final RegionWatcher watcher;

    public RegionObserver(RegionWatcher watcher, Handler handler) {
        super(handler);
        this.watcher = watcher;
    }

    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        this.watcher.scheduleRegionCheck(RegionWatcher.MSG_REGION_CHANGED, RegionWatcher.DELAY_MS);
    }

    public void register() {
        ContentResolver resolver = this.watcher.context.getContentResolver();
        // Unregistering first keeps a repeated register() from adding the same observer twice.
        resolver.unregisterContentObserver(this);
        resolver.registerContentObserver(RegionSettings.regionUri, false, this);
    }

    public void unregister() {
        ContentResolver resolver = this.watcher.context.getContentResolver();
        resolver.unregisterContentObserver(this);
    }
}

/*
 * Process-wide singleton that caches the device region and notifies registered listeners when it
 * changes. init wires a main-looper RegionHandler and a RegionObserver: each settings change
 * schedules a message DELAY_MS later, and the handler rereads the value and calls
 * notifyRegionChanged when it differs. regionLock guards the region shared with the handler, and
 * listenerLock guards the listener list. getRegion and notifyRegionChanged need init to have run.
 */
package com.letv.bbs.region;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public class RegionWatcher {
    static final int MSG_REGION_CHANGED = 1;
    /**
     * Debounce window: a burst of changes yields one reread four seconds after the last change.
     */
    static final long DELAY_MS = 4000L;
    Context context = null;
    private RegionHandler handler = null;
    private RegionObserver observer = null;
    /**
     * Empty arrays serve only as monitor objects.
     */
    private byte[] listenerLock = new byte[0];
    private ArrayList<RegionListener> listeners = null;
    byte[] regionLock = new byte[0];
    String region = "";
    private static RegionWatcher instance = null;

    public static RegionWatcher getInstance() {
        if(instance == null) {
            synchronized(RegionWatcher.class) {
                // Checked again under the class lock so two racing first calls create one
                // instance.
                if(instance == null) {
                    instance = new RegionWatcher();
                }
            }
        }

        return instance;
    }

    private RegionWatcher() {
    }

    public final void init(Context context) {
        // context doubles as the initialized flag, so a second init throws.
        if(this.context != null) {
            throw new IllegalArgumentException("watch man has worked...");
        } else {
            this.context = context;
            // On the main looper, rechecks and listener callbacks run on the main thread.
            this.handler = new RegionHandler(this, this.context.getMainLooper());
            this.listeners = new ArrayList();
            this.observer = new RegionObserver(this, this.handler);
            this.observer.register();
        }
    }

    public final void destroy() {
        // context is never cleared here, so init after destroy also throws.
        if(this.context == null) {
            throw new IllegalArgumentException("watch man has stop...");
        } else {
            if(this.handler != null) {
                // Cancels a pending recheck so no message fires after teardown.
                this.handler.removeMessages(MSG_REGION_CHANGED);
                this.handler = null;
            }

            if(this.observer != null) {
                this.observer.unregister();
                this.observer = null;
            }

            if(this.listeners != null) {
                this.clearListeners();
                this.listeners = null;
            }

        }
    }

    public final String getRegion() {
        synchronized(this.regionLock) {
            // Settings are read on every call while the cache is empty, including when the stored
            // value is null or empty.
            if(TextUtils.isEmpty(this.region)) {
                this.region = RegionSettings.getRegion(this.context.getContentResolver());
            }

            Log.d("jdoe", "reg: " + this.region);
            return this.region;
        }
    }

    public void addListener(RegionListener listener) {
        synchronized(this.listenerLock) {
            // Duplicates are ignored; before init or after destroy the call does nothing.
            if(this.listeners != null && !this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }

        }
    }

    public void removeListener(RegionListener listener) {
        synchronized(this.listenerLock) {
            if(this.listeners != null) {
                this.listeners.remove(listener);
            }

        }
    }

    public void clearListeners() {
        synchronized(this.listenerLock) {
            if(this.listeners != null) {
                this.listeners.clear();
            }

        }
    }

    void notifyRegionChanged(String region) {
        Log.d("jdoe", "notifyEuiRegionChange: " + region + ", size: " + this.listeners.size());
        synchronized(this.listenerLock) {
            // Listeners run in registration order while listenerLock is held.
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                RegionListener listener = (RegionListener)iterator.next();
                listener.onRegionChanged(region);
            }

        }
    }

    // A second change while a check is still pending cancels that check and schedules a new one.
    final void scheduleRegionCheck(int msg, long delay) {
        if(this.handler != null) {
            if(this.handler.hasMessages(msg)) {
                this.handler.removeMessages(msg);
            }
            Message message = Message.obtain(this.handler, msg);
            this.handler.sendMessageDelayed(message, delay);
            Log.d("jdoe", "sendMessage delay: + " + delay + ", nowRegion: " + this.region);
        }

    }
}

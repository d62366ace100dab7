/*
 * Holds one shared LocationHelper whose init must run before start, or start reports failure at
 * once. When no cached fix exists, start arms a single-update request and a timeout together, and
 * stopLocating cancels both, so whichever of the fix or the timeout fires first ends the attempt.
 * Both run on the main looper, so the second one is removed before it can run. Every outcome
 * passes through deliver, which turns it into a callback call, or into nothing once removeCallback
 * has run.
 */
package com.letv.bbs.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;

import java.util.List;

/**
 * Finds the device's position once, for the same-city page: the newest last known fix of the
 * enabled providers, else one update from the first of them that locates by itself (not the
 * passive one), failing when none comes within LOCATE_TIMEOUT_MS; the result goes to the listener.
 */
public class LocationHelper {

    private static final String TAG = "LocationHelper";

    /**
     * Thirty seconds, in milliseconds, for postDelayed.
     */
    private static final long LOCATE_TIMEOUT_MS = 30000;

    /**
     * Created lazily by the synchronized getInstance, so callers share one locationManager and
     * callback.
     */
    private static LocationHelper instance;

    private LocationManager locationManager;

    private LocationCallback callback;

    /**
     * Bound to the main looper, the same looper passed to requestSingleUpdate, so the timeout and
     * the fix never run at the same time.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());

    /**
     * Cancels the pending single update before reporting failure, so a fix arriving afterwards
     * finds no listener registered.
     */
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            stopLocating();
            deliver(null);
        }
    };

    /**
     * Only onLocationChanged acts; if the chosen provider is disabled while waiting, nothing
     * reacts here and the timeout alone ends the attempt.
     */
    private final LocationListener updateListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            stopLocating();
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    /**
     * Without this call locationManager stays null, and start fails immediately.
     */
    public void init(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(LocationCallback callback) {
        this.callback = callback;
    }

    /** Drops the listener, so a fix that comes later is not delivered. */
    public void removeCallback() {
        callback = null;
    }

    public void start() {
        if (locationManager == null) {
            deliver(null);
            return;
        }
        try {
            // Only enabled providers are returned, so a disabled GPS is neither read from nor
            // asked.
            List<String> providers = locationManager.getProviders(true);
            Location best = null;
            for (String provider : providers) {
                Location last = locationManager.getLastKnownLocation(provider);
                // Keeps the newest cached fix: with a GPS fix timed 1000 and a network fix timed
                // 2000, the network fix wins.
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
            // Passive is dropped only after the scan, so its cached fix still counts, but it is
            // never asked for a new one.
            providers.remove(LocationManager.PASSIVE_PROVIDER);
            // A cached fix is used however old it is; with none and no provider left, best is null
            // and the listener gets onLocationFailed.
            if (best != null || providers.isEmpty()) {
                deliver(best);
            } else {
                // The first remaining provider is taken in the order getProviders returned, not by
                // accuracy.
                locationManager.requestSingleUpdate(providers.get(0), updateListener, Looper.getMainLooper());
                timeoutHandler.postDelayed(timeout, LOCATE_TIMEOUT_MS);
            }
        } catch (SecurityException e) {
            LemeLog.printE(TAG, "no location permission", e);
            deliver(null);
        }
    }

    /**
     * Also called from the timeout and the fix; removing a timeout that is not posted does
     * nothing.
     */
    public void stopLocating() {
        timeoutHandler.removeCallbacks(timeout);
        if (locationManager != null) {
            locationManager.removeUpdates(updateListener);
        }
    }

    /**
     * With no callback set, the result is dropped. A fix is copied into a BDLocation with latitude
     * and longitude only, so its time, accuracy and provider are lost.
     */
    private void deliver(Location location) {
        LocationCallback listener = callback;
        if (listener == null) {
            return;
        }
        if (location == null) {
            listener.onLocationFailed();
        } else {
            BDLocation fix = new BDLocation();
            fix.setLatitude(location.getLatitude());
            fix.setLongitude(location.getLongitude());
            listener.onLocationReceived(fix);
        }
    }
}

/*
 * Keeps a static in-memory list of registered app entities, loaded from the database by initApps,
 * and looks entries up by app id, package name or registration id. Until initApps runs, or if it
 * yields null, every lookup returns null.
 */
package com.quadatec.stvpush.manager;

import android.content.Context;

import com.quadatec.stvpush.db.AsyncDbOpertor;
import com.quadatec.stvpush.model.AppEntity;

import java.util.Vector;

public class AppInfoManager {

    private static Vector<AppEntity> sApps;

    public static void initApps(Context context) {
        sApps = AsyncDbOpertor.getInstance(context).getAppEntities();
    }

    /**
     * Returns the shared vector itself, so changes a caller makes to it are seen by every lookup.
     */
    public static Vector<AppEntity> getApps() {
        return sApps;
    }

    public static AppEntity getAppByAppID(String appID) {
        if (appID == null || appID.length() == 0) {
            return null;
        }
        if (sApps != null) {
            // Linear scan in list order; with duplicate app ids the first matching entity wins,
            // and null or empty keys never reach the loop.
            for (AppEntity appEntity : sApps) {
                if (appID.equals(appEntity.getAppId())) {
                    return appEntity;
                }
            }
        }
        return null;
    }

    public static AppEntity getAppByPkg(String pkg) {
        if (pkg == null || pkg.length() == 0) {
            return null;
        }
        if (sApps != null) {
            for (AppEntity appEntity : sApps) {
                if (pkg.equals(appEntity.getPackageName())) {
                    return appEntity;
                }
            }
        }
        return null;
    }

    public static AppEntity getAppByRegId(String regId) {
        if (regId == null || regId.length() == 0) {
            return null;
        }
        if (sApps != null) {
            for (AppEntity appEntity : sApps) {
                if (regId.equals(appEntity.getRegId())) {
                    return appEntity;
                }
            }
        }
        return null;
    }

}

/*
 * Keeps a static list of forward-app entities loaded from the database by initApps and finds one
 * by service id or package name with a linear scan that returns the first match. Null or empty
 * keys, and any lookup before initApps, return null.
 */
package com.quadatec.stvpush.manager;

import android.content.Context;

import com.quadatec.stvpush.db.AsyncDbOpertor;
import com.quadatec.stvpush.model.ForwardAppEntity;

import java.util.Vector;

public class ForwardAppManager {

    private static Vector<ForwardAppEntity> sApps;

    public static void initApps(Context context) {
        sApps = AsyncDbOpertor.getInstance(context).getForwardAppEntities();
    }

    /**
     * Hands out the shared vector itself, not a copy.
     */
    public static Vector<ForwardAppEntity> getApps() {
        return sApps;
    }

    public static ForwardAppEntity getEntityByServiceId(String serviceId) {
        if (serviceId == null || serviceId.length() == 0) {
            return null;
        }
        if (sApps != null) {
            for (ForwardAppEntity entity : sApps) {
                if (serviceId.equals(entity.getServiceId())) {
                    return entity;
                }
            }
        }
        return null;
    }

    public static ForwardAppEntity getEntityByPkg(String pkg) {
        if (pkg == null || pkg.length() == 0) {
            return null;
        }
        if (sApps != null) {
            for (ForwardAppEntity entity : sApps) {
                if (pkg.equals(entity.getPackageName())) {
                    return entity;
                }
            }
        }
        return null;
    }

}

/*
 * Caches heartbeat entities from the database in a static map keyed by network type; lookups
 * return null for a null or empty type, an unknown type, or before initHbData has run.
 */
package com.quadatec.stvpush.manager;

import android.content.Context;

import com.quadatec.stvpush.db.AsyncDbOpertor;
import com.quadatec.stvpush.model.HbDataEntity;

import java.util.Map;

public class HbDataManager {

    private static Map<String, HbDataEntity> hbData;

    public static void initHbData(Context context) {
        hbData = AsyncDbOpertor.getInstance(context).getHbDataEntities();
    }

    public static Map<String, HbDataEntity> getHbData() {
        return hbData;
    }

    public static HbDataEntity getEntityByNetworkType(String networkType) {
        if (networkType == null || networkType.length() == 0) {
            return null;
        }
        if (hbData != null) {
            return hbData.get(networkType);
        }
        return null;
    }

}

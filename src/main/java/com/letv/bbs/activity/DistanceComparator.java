/*
 * Orders LeparList entries by their distance from a fixed origin, nearest first, for
 * FindLePaActivity's distance sort. The origin coordinates are strings given at construction. Each
 * comparison converts them and the entries' lat and lng with Double.valueOf and measures through
 * GeoUtil.getDistance.
 */
package com.letv.bbs.activity;

import android.text.TextUtils;

import com.letv.bbs.bean.LeparListBean;
import com.letv.bbs.utils.GeoUtil;

import java.util.Comparator;

class DistanceComparator implements Comparator {

    final FindLePaActivity activity;
    final String originLat;
    final String originLng;

    DistanceComparator(FindLePaActivity activity, String originLat, String originLng) {
        this.activity = activity;
        this.originLat = originLat;
        this.originLng = originLng;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // The raw Comparator casts each argument, so a list holding anything other than LeparList
        // throws ClassCastException.
        return compareDistance((LeparListBean.LeparList) lhs, (LeparListBean.LeparList) rhs);
    }

    /**
     * If lhs is 5.0 away and rhs lacks lng, Double.compare(5.0, Double.MAX_VALUE) returns -1 and
     * lhs goes first. With an empty origin both sides are MAX_VALUE, so every pair compares equal.
     * A non-empty but non-numeric coordinate makes Double.valueOf throw NumberFormatException.
     */
    public int compareDistance(LeparListBean.LeparList lhs, LeparListBean.LeparList rhs) {

        // If the origin or the entry has no coordinates, the distance counts as Double.MAX_VALUE,
        // so that entry sorts last. Equal distances return 0.
        return Double.compare((!TextUtils.isEmpty(originLat) && !TextUtils.isEmpty(originLng) && !TextUtils.isEmpty(lhs.lat) && !TextUtils.isEmpty(lhs.lng)
                ?
                GeoUtil.getDistance(Double.valueOf(originLat), Double.valueOf(originLng),
                        Double.valueOf(lhs.lat), Double.valueOf(lhs.lng))
                :
                Double.MAX_VALUE),
                //其他的 distance
                (!TextUtils.isEmpty(originLat) && !TextUtils.isEmpty(originLng) && !TextUtils.isEmpty(rhs.lat) && !TextUtils.isEmpty(rhs.lng)
                        ?
                        GeoUtil.getDistance(Double.valueOf(originLat), Double.valueOf(originLng),
                                Double.valueOf(rhs.lat), Double.valueOf(rhs.lng))
                        :
                        Double.MAX_VALUE));
    }

}

/*
 * Stores elapsed times in the shared preference file as end minus start, and reads them back with
 * -1 meaning none recorded.
 */
package com.ixdeto.sdk.player.manager.util;

import android.content.Context;

/**
 * Description:使用SP暂时存放变化的参数【如：时间戳】
 */

public class SPManager {

    public static void setTimeCost(Context context, String key, long startTimeStamp, long endTimeStamp) {
        // Only positive spans are saved: start 1000 and end 1500 store 500, while end ≤ start
        // keeps any older value.
        if (endTimeStamp - startTimeStamp > 0) {
            PreferenceUtil.putLong(key, endTimeStamp - startTimeStamp, context);
        }
    }

    public static long getTimeCost(Context context, String key) {
        return PreferenceUtil.getLong(key, -1, context);
    }
}

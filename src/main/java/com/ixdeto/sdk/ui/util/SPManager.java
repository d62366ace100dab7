/*
 * Records elapsed times in PreferenceUtil's store under caller-chosen keys. Null contexts and
 * durations of zero or less are ignored, and a missing key reads back as -1.
 */
package com.ixdeto.sdk.ui.util;

import android.content.Context;

public class SPManager {
  public static void setTimeCost(Context context,String key, long startTime, long endTime){
      if (context == null) {
        return;
      }
      
      long cost = endTime - startTime;
      if (cost > 0) {
        PreferenceUtil.putLong(key, cost, context);
      }
  }

  public static long getTimeCost(Context context,String key){
      long defValue = -1;
      return PreferenceUtil.getLong(key, defValue, context);
  }
}

/*
 * Reads and writes the region string kept in Android secure settings under one fixed key, and
 * exposes that key's URI so changes can be observed.
 */
package com.letv.bbs.region;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.Settings;

public class RegionSettings {
    public static final String regionKey = "leui_country_area_region_settings";
    public static final Uri regionUri = Settings.Secure.getUriFor("leui_country_area_region_settings");

    public RegionSettings() {
    }

    public static String getRegion(ContentResolver cr) {
        return Settings.Secure.getString(cr, "leui_country_area_region_settings");
    }

    public static boolean setRegion(ContentResolver cr, String value) {
        // Returns putString's success flag; a caller learns of a failed write only through it.
        return Settings.Secure.putString(cr, "leui_country_area_region_settings", value);
    }
}

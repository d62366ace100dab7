// Stand-in for the Baidu location SDK's BDLocation: a latitude/longitude fix (utils.LocationHelper fills it from Android's LocationManager).
package com.baidu.location;

/**
 * Only latitude and longitude are kept, both 0.0 until set; Baidu's BDLocation also carries a
 * location type, address, radius and time, which this stub lacks.
 */
public class BDLocation {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}

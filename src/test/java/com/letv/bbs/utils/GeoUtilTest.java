/*
 * Plain JUnit checks of GeoUtil. getDistance returns metres between two latitude and longitude
 * points and is zero for the same point. removeCitySuffix drops a trailing 市 only when text would
 * remain, and passes null through.
 */
package com.letv.bbs.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Distances that sort and label the Lepai shops, and the city names of the city lists.
 */
public class GeoUtilTest {

    @Test
    public void distanceIsGreatCircleMetres() {
        // Tiananmen to the Bund, about 1,067 km.
        double d = GeoUtil.getDistance(39.9087, 116.3975, 31.2397, 121.4998);
        // Checked to within 5 km either side of 1,067 km.
        assertEquals(1067000, d, 5000);
        assertEquals(0, GeoUtil.getDistance(39.9, 116.4, 39.9, 116.4), 1e-6);
        // One thousandth of a degree of latitude is about 111 m.
        assertEquals(111, GeoUtil.getDistance(39.900, 116.4, 39.901, 116.4), 1);
    }

    @Test
    public void citySuffixIsRemoved() {
        assertEquals("北京", GeoUtil.removeCitySuffix("北京市"));
        assertEquals("大理白族自治州", GeoUtil.removeCitySuffix("大理白族自治州"));
        assertEquals("市", GeoUtil.removeCitySuffix("市"));
        assertEquals(null, GeoUtil.removeCitySuffix(null));
    }
}

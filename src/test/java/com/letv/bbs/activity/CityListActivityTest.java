package com.letv.bbs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.letv.bbs.bean.CityListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CityListActivityTest {

    @Test
    public void pickedCityGoesBackAsResultAndIsRememberedFirst() {
        CityListActivity first = Robolectric.buildActivity(CityListActivity.class).setup().get();
        first.saveRecentCity(city("7", "上海市"));
        CityListActivity second = Robolectric.buildActivity(CityListActivity.class).setup().get();
        second.saveRecentCity(city("12", "北京市"));

        assertEquals(1201, shadowOf(second).getResultCode());
        assertEquals("12", shadowOf(second).getResultIntent().getStringExtra("city_id"));
        assertEquals("北京市", shadowOf(second).getResultIntent().getStringExtra("city_name"));
        assertTrue(second.isFinishing());

        CityListActivity third = Robolectric.buildActivity(CityListActivity.class).setup().get();
        assertEquals(2, third.recentAdapter.getCount());
        assertEquals("12", ((CityListBean.CityList) third.recentAdapter.getItem(0)).fid);
    }

    private static CityListBean.CityList city(String fid, String name) {
        CityListBean.CityList city = new CityListBean().new CityList();
        city.fid = fid;
        city.fname = name;
        return city;
    }
}

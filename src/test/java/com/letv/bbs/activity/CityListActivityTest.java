/*
 * Checks CityListActivity's result: a city picked from the server list or through saveRecentCity
 * finishes the screen with result code 1201 and the city's id and name. Saved picks appear in
 * later instances as recent cities, newest first.
 */
package com.letv.bbs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.R;
import com.letv.bbs.bean.CityListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CityListActivityTest extends ForumScreenTest {

    @Test
    public void citiesOfTheServerArePickedForTheCaller() throws Exception {
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class).setup().get();
        ListView list = (ListView) cities.findViewById(R.id.listview);
        TextView shanghai = AppTestSupport.awaitText(list, "上海");
        assertNotNull(shanghai);
        // The position comes from getPositionForView, so the click goes to the row actually
        // showing 上海.
        list.performItemClick(shanghai, list.getPositionForView(shanghai), 0);
        // The id 92 is the server's id for 上海, unlike the 7 that the second test gives its own 上海市
        // entry.
        assertEquals(1201, shadowOf(cities).getResultCode());
        assertEquals("92", shadowOf(cities).getResultIntent().getStringExtra("city_id"));
    }

    @Test
    public void pickedCityGoesBackAsResultAndIsRememberedFirst() {
        CityListActivity first = Robolectric.buildActivity(CityListActivity.class).setup().get();
        // Three instances share the recent list through storage: the first saves 7, the second
        // saves 12, and the third lists both with 12 at position 0, so the newest pick comes
        // first.
        first.saveRecentCity(city("7", "上海市"));
        CityListActivity second = Robolectric.buildActivity(CityListActivity.class).setup().get();
        second.saveRecentCity(city("12", "北京市"));

        assertEquals(1201, shadowOf(second).getResultCode());
        assertEquals("12", shadowOf(second).getResultIntent().getStringExtra("city_id"));
        assertEquals("北京市", shadowOf(second).getResultIntent().getStringExtra("city_name"));
        assertTrue(second.isFinishing());

        CityListActivity third = Robolectric.buildActivity(CityListActivity.class).setup().get();
        // Two entries after two distinct picks.
        assertEquals(2, third.recentAdapter.getCount());
        assertEquals("12", ((CityListBean.CityList) third.recentAdapter.getItem(0)).fid);
    }

    private static CityListBean.CityList city(String fid, String name) {
        // CityList is an inner class, so it needs an enclosing CityListBean instance.
        CityListBean.CityList city = new CityListBean().new CityList();
        city.fid = fid;
        city.fname = name;
        return city;
    }
}

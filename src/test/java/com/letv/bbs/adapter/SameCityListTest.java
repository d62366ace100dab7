package com.letv.bbs.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.R;
import com.letv.bbs.activity.CityListActivity;
import com.letv.bbs.activity.PersonalActivity;
import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.home.SameCityFragment;
import com.letv.bbs.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import com.letv.bbs.ForumServerTest;

/**
 * The same-city tab's list: a thread row opens the thread and its author, and the city picked in
 * the city list is the one the tab then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SameCityListTest extends ForumServerTest {
    private FragmentActivity host;
    private SameCityFragment tab;

    @Before
    public void openTheBeijingTab() throws Exception {
        PreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putString("city_sel_id", "91");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tab = new SameCityFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    }

    @Test
    public void threadRowOpensTheThreadAndItsAuthor() throws Exception {
        TextView subject = AppTestSupport.awaitText(host.getWindow().getDecorView(), "北京同城聚会");
        subject.performClick();
        Intent thread = shadowOf(host).getNextStartedActivity();
        assertEquals(ShowWebActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals(1, thread.getIntExtra("show_page", 0));
        assertEquals("107", thread.getStringExtra("view_thread_tid"));

        AppTestSupport.awaitText(host.getWindow().getDecorView(), "乐迷小明").performClick();
        Intent author = shadowOf(host).getNextStartedActivity();
        assertEquals(PersonalActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("1", author.getStringExtra("user_id"));
    }

    @Test
    public void threadRowShowsItsTimeAsADate() throws Exception {
        View row = AppTestSupport.awaitText(host.getWindow().getDecorView(), "北京同城聚会");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        assertNotNull(AppTestSupport.awaitMatch(row, "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
    }

    @Test
    public void pickedCityIsTheOneTheTabShows() throws Exception {
        assertNotNull(AppTestSupport.awaitText(host.getWindow().getDecorView(), "北京同城聚会"));
        tab.openCityList();
        ShadowActivity.IntentForResult open = shadowOf(host).getNextStartedActivityForResult();
        CityListActivity picker = Robolectric.buildActivity(CityListActivity.class, open.intent).setup().get();
        assertNotNull(AppTestSupport.awaitText(picker.getWindow().getDecorView(), "上海"));
        ListView cities = (ListView) picker.findViewById(R.id.listview);
        for (int i = 0; i < cities.getChildCount(); i++) {
            if (AppTestSupport.findText(cities.getChildAt(i), "上海") != null) {
                cities.performItemClick(cities.getChildAt(i), cities.getFirstVisiblePosition() + i, 0);
            }
        }
        assertTrue(picker.isFinishing());

        shadowOf(host).receiveResult(open.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("92", PreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).getString("city_sel_id", ""));
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.findText(host.getWindow().getDecorView(), "北京同城聚会") == null
                && AppTestSupport.findText(host.getWindow().getDecorView(), "上海市") != null));
    }
}

/*
 * Hosts SameCityFragment in a bare FragmentActivity with the selected city preset to id 91, then
 * drives its list, its city picker and its location flow against the forum server. Location tests
 * grant permissions on the shadow application, place a network-provider fix in the shadow
 * LocationManager, mark the tab visible and call loadIfVisible, after which the tab shows a dialog
 * offering the located city that confirm taps through. Results are checked through started
 * intents, the city_sel_id preference and server state such as the recorded city applications.
 */
package com.letv.bbs.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.R;
import com.letv.bbs.activity.CityListActivity;
import com.letv.bbs.activity.PersonalActivity;
import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.bean.CityThreadsBean;
import com.letv.bbs.home.SameCityFragment;
import com.letv.bbs.utils.PreferencesUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import com.letv.bbs.ForumServerTest;

import java.util.Arrays;

/**
 * The same-city tab's list: a thread row opens the thread and its author, and the city picked in
 * the city list is the one the tab then shows; the city located from the device's fix is offered,
 * or applied for when it has no board, once the permissions asked for one group at a time are granted.
 * A tab opened offline loads on a refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class SameCityListTest extends ForumServerTest {
    /**
     * Rebuilt before every test; all tests except the offline one act on this host and its tab.
     */
    private FragmentActivity host;
    private SameCityFragment tab;

    @Before
    public void openTheBeijingTab() throws Exception {
        // Written before the fragment attaches so its first load reads city 91; the picker and
        // location tests then expect it to change to 92.
        PreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putString("city_sel_id", "91");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tab = new SameCityFragment();
        // commitNow attaches synchronously, so the fragment's view exists when the test body
        // starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    }

    @Test
    public void threadRowOpensTheThreadAndItsAuthor() throws Exception {
        TextView subject = AppTestSupport.awaitText(host.getWindow().getDecorView(), "北京同城聚会");
        // Clicking the subject opens ShowWebActivity in thread mode, show_page 1, with the row's
        // thread id.
        subject.performClick();
        Intent thread = shadowOf(host).getNextStartedActivity();
        assertEquals(ShowWebActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals(1, thread.getIntExtra("show_page", 0));
        assertEquals("107", thread.getStringExtra("view_thread_tid"));

        // The author name in the same row opens that user's profile; the previous
        // getNextStartedActivity already took the thread intent off the queue.
        AppTestSupport.awaitText(host.getWindow().getDecorView(), "乐迷小明").performClick();
        Intent author = shadowOf(host).getNextStartedActivity();
        assertEquals(PersonalActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("1", author.getStringExtra("user_id"));
    }

    @Test
    public void threadRowShowsItsTimeAsADate() throws Exception {
        View row = AppTestSupport.awaitText(host.getWindow().getDecorView(), "北京同城聚会");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The pattern requires yyyy-MM-dd HH:mm with zero-padded fields, so a relative or
        // differently formatted time fails the match.
        assertNotNull(AppTestSupport.awaitMatch(row, "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
    }

    @Test
    public void liveThreadWithoutAPictureIsShown() throws Exception {
        View row = AppTestSupport.awaitText(host.getWindow().getDecorView(), "北京同城聚会");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The adapter is reached through the row's parent rather than looked up by view id.
        SameCityAdapter list = (SameCityAdapter) ((RecyclerView) row.getParent()).getAdapter();
        list.clearThreads();
        // A single live thread with an empty images array replaces the loaded list; seeing its
        // subject proves such a row binds without a picture.
        list.addThreads(new Gson().fromJson("{\"data\":[{\"tid\":\"2001\",\"liveid\":\"2001\",\"subject\":\"同城直播\",\"images\":[]}]}",
                CityThreadsBean.class).data);
        assertNotNull(AppTestSupport.awaitText(host.getWindow().getDecorView(), "同城直播"));
    }

    @Test
    public void pickedCityIsTheOneTheTabShows() throws Exception {
        assertNotNull(AppTestSupport.awaitText(host.getWindow().getDecorView(), "北京同城聚会"));
        // openCityList starts the picker for a result; the returned IntentForResult keeps the
        // request so the result can be routed back below.
        tab.openCityList();
        ShadowActivity.IntentForResult open = shadowOf(host).getNextStartedActivityForResult();
        CityListActivity picker = Robolectric.buildActivity(CityListActivity.class, open.intent).setup().get();
        assertNotNull(AppTestSupport.awaitText(picker.getWindow().getDecorView(), "上海"));
        ListView cities = (ListView) picker.findViewById(R.id.listview);
        // Only laid-out rows are children of the ListView, so the adapter position is the first
        // visible position plus the child index.
        for (int i = 0; i < cities.getChildCount(); i++) {
            if (AppTestSupport.findText(cities.getChildAt(i), "上海") != null) {
                cities.performItemClick(cities.getChildAt(i), cities.getFirstVisiblePosition() + i, 0);
            }
        }
        assertTrue(picker.isFinishing());

        // Delivers the picker's result code and intent to the host as the system would, which
        // routes it on to the fragment.
        shadowOf(host).receiveResult(open.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("92", PreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).getString("city_sel_id", ""));
        // Both conditions are required together: the Beijing thread must be gone and the new
        // city's name shown, so a stale list fails the wait.
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.findText(host.getWindow().getDecorView(), "北京同城聚会") == null
                && AppTestSupport.findText(host.getWindow().getDecorView(), "上海市") != null));
    }

    @Test
    public void locatedCityIsOfferedAndShown() throws Exception {
        // These coordinates must resolve to the city the picker test maps to id 92.
        TextView offer = locateAt(31.23, 121.47, "定位到你在“上海市”");
        confirm(offer);
        assertEquals("92", PreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).getString("city_sel_id", ""));
        assertNotNull(AppTestSupport.awaitText(host.getWindow().getDecorView(), "上海市"));
    }

    @Test
    public void locatedCityWithoutABoardIsAppliedFor() throws Exception {
        // Signed in first; the board application is recorded on the server, which
        // getCityApplications exposes.
        AppTestSupport.signIn();
        confirm(locateAt(23.13, 113.26, "“广州市”还没有开通同城"));
        assertTrue(AppTestSupport.waitFor(() -> server.getCityApplications().contains("广州市")));
    }

    @Test
    public void refreshOfATabOpenedOfflineShowsTheCitysThreads() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // The network is removed only while the fragment attaches, so its first load sees no
        // connection; restoring it before refresh lets the reload reach the server.
        shadowOf(cm).setActiveNetworkInfo(null);
        FragmentActivity offlineHost = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SameCityFragment offline = new SameCityFragment();
        offlineHost.getSupportFragmentManager().beginTransaction().add(android.R.id.content, offline).commitNow();
        shadowOf(cm).setActiveNetworkInfo(network);
        offline.refresh();
        assertNotNull(AppTestSupport.awaitText(offlineHost.getWindow().getDecorView(), "北京同城聚会"));
    }

    @Test
    public void locatingAsksForOnePermissionGroupAtATimeAndStartsOnceAllAreGranted() throws Exception {
        // Nothing is granted up front here, so each permission group has to be requested and
        // answered in turn.
        placeAt(31.23, 121.47);
        tab.setVisibleFlag(true);
        tab.loadIfVisible();
        String[][] groups = {{Manifest.permission.READ_PHONE_STATE},
                {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}};
        for (String[] group : groups) {
            // The latest request must be exactly this group, proving the next group is asked for
            // only after the previous one was answered.
            ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
            assertArrayEquals(group, asked.requestedPermissions);
            // no denial tip while the user has not answered
            assertNull(ShadowToast.getLatestToast());
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(group);
            int[] granted = new int[group.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            // the answer as the system delivers it to the activity
            shadowOf(host).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK,
                    new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", group)
                            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", granted));
        }
        // Only once the third group is granted does locating start and the city dialog appear.
        confirm(AppTestSupport.awaitText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "定位到你在“上海市”"));
        assertEquals("92", PreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).getString("city_sel_id", ""));
    }

    /** The tab, shown and allowed to locate, finds the device at the coordinates; the city dialog's text. */
    private TextView locateAt(double latitude, double longitude, String offer) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // All five permissions are granted ahead of time so no permission request interrupts the
        // flow and the latest dialog is the city offer.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        placeAt(latitude, longitude);
        tab.setVisibleFlag(true);
        tab.loadIfVisible();
        // Returns the dialog's text view so confirm can reach the buttons from it.
        return AppTestSupport.awaitText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), offer);
    }

    /** The device's network fix is at the coordinates. */
    private static void placeAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // The provider is enabled and given a last-known fix stamped with the current time, which
        // the tab can read without waiting for a location update.
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
    }

    /** Taps the city dialog's confirm button, beside its cancel button under the text. */
    private static void confirm(TextView offer) {
        // Depends on the dialog layout: the text's parent holds the button row as its second
        // child, and confirm is that row's second child; changing the layout breaks this index
        // path.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) offer.getParent()).getChildAt(1);
        buttons.getChildAt(1).performClick();
    }
}

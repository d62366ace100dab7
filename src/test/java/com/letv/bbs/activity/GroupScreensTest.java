/*
 * Drives the group screens with Robolectric: the all-groups list, the newer and older group pages,
 * and a category's group list. Each test builds an activity, waits for the server's answers to
 * reach its views with AppTestSupport.waitFor or awaitText, then clicks, drags or calls a
 * callback. It then checks the next started intent, a view's selected state or a field of the
 * activity. Because data arrives asynchronously, every check on loaded content goes through one of
 * these polling waits rather than reading the views right after setup().
 */
package com.letv.bbs.activity;

import static com.letv.bbs.AppTestSupport.awaitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixdeto.sdk.ui.fragment.ViewReplayFragment;
import com.letv.bbs.AppTestSupport;
import com.letv.bbs.R;
import com.letv.bbs.widget.EmptyLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Groups against the forum server stand-in: browse all groups, open one, join and quit. */
@RunWith(RobolectricTestRunner.class)
public class GroupScreensTest extends ForumScreenTest {

    @Test
    public void allGroupsListsCategoriesAndOpensTappedGroup() throws Exception {
        // setup() takes the activity through create, start and resume, but the lists load in the
        // background, so the category and group names below are awaited rather than read at once.
        AllGroupActivity activity = Robolectric.buildActivity(AllGroupActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertNotNull(awaitText(root, "手机"));
        assertNotNull(awaitText(root, "刷机问答"));

        ListView list = activity.pullRefreshList.getRefreshableView();
        // The row view is passed as null because only the position and the started intent matter
        // here. Position 1 must resolve to the group whose name extra is 手机交流.
        list.performItemClick(null, 1, 0);
        // Robolectric records started activities without launching them, so the test checks the
        // target class and extras of the intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupBarDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("手机交流", next.getStringExtra("name"));
    }

    @Test
    public void allGroupsCategoryTapShowsItsGroups() throws Exception {
        AllGroupActivity activity = Robolectric.buildActivity(AllGroupActivity.class).setup().get();
        // Waiting for 电视 in the category column makes sure the categories have arrived before the
        // tap, so index 1 is a real row.
        assertNotNull(awaitText(activity.groupListView, "电视"));
        // the first category's groups shown before the tap (their answer would otherwise join the tapped one's)
        assertNotNull(awaitText(activity.pullRefreshList, "手机交流"));
        // Child 1 is the second visible category row; while the column is unscrolled, that view
        // matches position 1.
        activity.groupListView.performItemClick(activity.groupListView.getChildAt(1), 1, 1);
        assertNotNull(awaitText(activity.pullRefreshList, "超级电视"));
        // The tapped category's groups replace the first category's list instead of being added to
        // it, so 手机交流 must be gone.
        assertNull(AppTestSupport.findText(activity.pullRefreshList, "手机交流"));
    }

    @Test
    public void groupPageJoinsQuitsAndShowsItsInfo() throws Exception {
        // The same name and id extras that the all-groups list puts into its intent, here for
        // group 12.
        Intent open = new Intent().putExtra("name", "刷机问答").putExtra("id", "12");
        GroupBarDetailActivity activity = Robolectric.buildActivity(GroupBarDetailActivity.class, open).setup().get();
        assertNotNull(awaitText(activity.getWindow().getDecorView(), "刷机问答"));
        // The button's selected state shows membership; a group the test user has not joined
        // starts unselected.
        assertFalse(activity.moderatorButton.isSelected());

        // Each click waits for the server: joining ends with groupType "1", and quitting ends with
        // "-1", both read after the button's state flips.
        activity.moderatorButton.performClick();
        assertTrue(AppTestSupport.waitFor(() -> activity.moderatorButton.isSelected()));
        assertEquals("1", activity.groupType);
        activity.moderatorButton.performClick();
        assertTrue(AppTestSupport.waitFor(() -> !activity.moderatorButton.isSelected()));
        assertEquals("-1", activity.groupType);

        // The info screen is built from the intent the page started, so it receives the page's own
        // extras.
        activity.findViewById(R.id.info).performClick();
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertNotNull(awaitText(info.getWindow().getDecorView(), "系统与升级"));
    }

    @Test
    public void groupPageJoinsAGroupWithoutModerators() throws Exception {
        Intent open = new Intent().putExtra("name", "乐拍").putExtra("id", "1331");
        GroupBarDetailActivity activity = Robolectric.buildActivity(GroupBarDetailActivity.class, open).setup().get();
        // Waiting until groupType reads "-1" means the group's info has loaded before the click.
        // The join is therefore tested on a loaded page of a group without moderators.
        assertTrue(AppTestSupport.waitFor(() -> "-1".equals(activity.groupType)));

        activity.moderatorButton.performClick();
        assertTrue(AppTestSupport.waitFor(() -> activity.moderatorButton.isSelected()));
        assertEquals("1", activity.groupType);
    }

    @Test
    public void groupPageOfAGroupThatIsGoneKeepsItsDefaults() throws Exception {
        Intent open = new Intent().putExtra("name", "已删除").putExtra("id", "9999");
        GroupBarDetailActivity activity = Robolectric.buildActivity(GroupBarDetailActivity.class, open).setup().get();
        // the server answers the group's info and both pages' sticky threads without data
        for (int page = 0; page < 2; page++) {
            EmptyLayout threads = (EmptyLayout) activity.viewPager.getChildAt(page).findViewById(R.id.layout_empty);
            assertTrue(AppTestSupport.waitFor(() -> threads.getCurrentState() != EmptyLayout.STATE_LOADING));
        }
        // An answer without data leaves groupInfo null instead of failing, which is the default
        // the page keeps.
        assertNull(activity.groupInfo);
    }

    @Test
    public void groupHotPageDraggedTwiceAtTheBottomAddsOnePage() throws Exception {
        // Thirty-one threads posted to group 92 are more than one page. The hot list holds 16
        // adapter items after its first load, and the second page brings the count to at least 31.
        for (int i = 0; i < 31; i++) {
            ThreadScreensTest.fetch("/rest/1/thread/create?sso_tk=test-token&fid=92&subject=t" + i);
        }
        GroupBarDetailActivity activity = Robolectric.buildActivity(GroupBarDetailActivity.class,
                new Intent().putExtra("name", "上海市").putExtra("id", "92")).setup().get();
        RecyclerView hot = (RecyclerView) activity.viewPager.getChildAt(1).findViewById(R.id.base_recycler_view);
        assertTrue(AppTestSupport.waitFor(() -> hot.getAdapter().getItemCount() == 16));
        // Scrolling to the last item and idling the main looper runs the layout pass, so the list
        // sits at its bottom before the drags.
        hot.scrollToPosition(15);
        shadowOf(Looper.getMainLooper()).idle();
        // two slow drags at the bottom before the next page has come back
        float[] ys = {400, 300, 300, 300};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 8; i++) {
            // The arguments are downTime, eventTime, action, x, y and meta state. i / 4 * 4000
            // gives downTime 0 for events 0–3 and 4000 for events 4–7, and i * 1000 spaces events
            // one second apart. The second gesture's down (event 4) therefore lands at eventTime
            // 4000, matching its downTime.
            MotionEvent event = MotionEvent.obtain(i / 4 * 4000, i * 1000, actions[i % 4], 100, ys[i % 4], 0);
            hot.dispatchTouchEvent(event);
            event.recycle();
        }
        assertTrue(AppTestSupport.waitFor(() -> hot.getAdapter().getItemCount() >= 31));
        // Here waitFor is expected to give up and return false; a count above 31 would mean the
        // second drag requested the same page again.
        assertFalse(AppTestSupport.waitFor(() -> hot.getAdapter().getItemCount() > 31));
    }

    @Test
    public void groupInfoArrivingAfterThePageIsClosedIsDropped() {
        Intent open = new Intent().putExtra("name", "摄影").putExtra("id", "31");
        ActivityController<GroupBarDetailActivity> page = Robolectric.buildActivity(GroupBarDetailActivity.class, open).setup();
        // The page is taken through pause, stop and destroy before the callback fires, as when the
        // info answer comes after the user has left. The test passes if handling that late answer
        // does not throw.
        page.pause().stop().destroy();
        new GroupDetailCallback(page.get()).onSubCateInfo("", "", null);
    }

    @Test
    public void liveGroupsPagesShowTheLiveThreadWhoseProgramTheLiveScreenTakes() throws Exception {
        Intent open = new Intent().putExtra("name", "摄影").putExtra("id", "31");
        GroupBarDetailActivity activity = Robolectric.buildActivity(GroupBarDetailActivity.class, open).setup().get();
        View root = activity.getWindow().getDecorView();
        assertNotNull(awaitText(root, "周末外拍直播"));
        activity.viewPager.setCurrentItem(1);
        // Page 1 must list the same live thread as the first view, so the pager is switched and
        // page 1 is searched on its own.
        TextView live = awaitText(activity.viewPager.getChildAt(1), "周末外拍直播");
        assertNotNull(live);
        View row = live;
        while (row.findViewById(R.id.thread_image1) == null) row = (View) row.getParent();
        row.findViewById(R.id.thread_image1).performClick();
        Intent play = AppTestSupport.nextStartedActivity(activity, PlayVideoActivity.class);

        // the live screen hands the program id to the live SDK's replay page, which parses it
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = page.get();
        ViewReplayFragment replay = new ViewReplayFragment();
        Bundle args = new Bundle();
        args.putString("programId", play.getStringExtra("programId"));
        replay.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, replay).commitNow();
        assertNotNull(replay.getView());
        // closed, as on a device: its player and timers would otherwise run on into the next test
        page.pause().stop().destroy();
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void olderGroupPageHotRowsTimeLabelOpensThatRowsThread() throws Exception {
        Intent open = new Intent().putExtra("name", "手机交流").putExtra("id", "11");
        GroupDetailsActivity activity = Robolectric.buildActivity(GroupDetailsActivity.class, open).setup().get();
        View hot = null;
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            // The older page's fragments are told apart by their "index" argument, and index 1 is
            // the hot page.
            if (page.getArguments() != null && page.getArguments().getInt("index") == 1) hot = page.getView();
        }
        ListView list = ((PullToRefreshListView) hot.findViewById(R.id.fragment_newest)).getRefreshableView();
        // Header views count as list positions, so the first thread row sits at position
        // getHeaderViewsCount().
        int first = list.getHeaderViewsCount();
        assertTrue(AppTestSupport.waitFor(() -> list.getFirstVisiblePosition() <= first && list.getLastVisiblePosition() > first));
        for (int i = first; i < first + 2; i++) {
            // getChildAt counts only visible children, so the position is offset by the first
            // visible position. For example, with one header and the list at the top, position 1
            // maps to child 1.
            View row = list.getChildAt(i - list.getFirstVisiblePosition());
            String subject = ((TextView) row.findViewById(R.id.tv_subject)).getText().toString();
            row.findViewById(R.id.tv_time).performClick();
            Intent thread = AppTestSupport.nextStartedActivity(activity, ShowWebActivity.class);
            // Each row's time label must open that row's own thread: the row with subject 欢迎来到乐迷社区
            // opens tid 101, and the other opens 102.
            assertEquals(subject.equals("欢迎来到乐迷社区") ? "101" : "102", thread.getStringExtra("view_thread_tid"));
        }
    }

    @Test
    public void olderGroupPageShowsItsModeratorAndJoinsSignedIn() throws Exception {
        Intent open = new Intent().putExtra("name", "摄影").putExtra("id", "31");
        GroupDetailsActivity activity = Robolectric.buildActivity(GroupDetailsActivity.class, open).setup().get();
        // The moderator line is matched as laid out, label and name separated by four spaces.
        assertNotNull(awaitText(activity.getWindow().getDecorView(), "版主    小红"));
        View join = activity.findViewById(R.id.iv_group_input);
        assertEquals(View.VISIBLE, join.getVisibility());
        assertFalse(join.isSelected());

        join.performClick();
        // With a user signed in, joining starts no other screen (no login page) and only waits for
        // the server to mark the button selected.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(AppTestSupport.waitFor(() -> join.isSelected()));
        // opened again until the server's answer shows (within the same second the app's 60 s GET cache answers)
        assertTrue(AppTestSupport.waitFor(() -> {
            // Each pass builds a fresh page, and waitFor repeats the whole lambda until one shows
            // both the moderator and the joined state.
            GroupDetailsActivity again = Robolectric.buildActivity(GroupDetailsActivity.class, open).setup().get();
            return awaitText(again.getWindow().getDecorView(), "版主    小红") != null
                    && again.findViewById(R.id.iv_group_input).isSelected();
        }));
    }

    @Test
    public void categoryPageJoinsATappedGroupWhileAnotherRowsTapIsOnItsWay() throws Exception {
        GroupSecondActivity activity = Robolectric.buildActivity(GroupSecondActivity.class,
                new Intent().putExtra("fname", "手机").putExtra("id", "1")).setup().get();
        ListView list = activity.listView.getRefreshableView();
        View[] buttons = new View[2];
        String[] names = {"刷机问答", "手机交流"};
        for (int i = 0; i < 2; i++) {
            // Walks up from each group's name to its row, then keeps that row's join/quit button.
            View row = awaitText(list, names[i]);
            while (row.findViewById(R.id.imag_quit_group_select) == null) row = (View) row.getParent();
            buttons[i] = row.findViewById(R.id.imag_quit_group_select);
        }
        // both taps before either group's info arrives
        buttons[0].performClick();
        buttons[1].performClick();
        // The first button must end selected and enabled. This means the second row's request,
        // sent before the first answer came back, neither overwrites nor blocks the first row's
        // result.
        assertTrue(AppTestSupport.waitFor(() -> buttons[0].isSelected() && buttons[0].isEnabled()));
    }

    @Test
    public void categoryPagePulledUpOfflineEndsItsRefresh() throws Exception {
        GroupSecondActivity activity = Robolectric.buildActivity(GroupSecondActivity.class,
                new Intent().putExtra("fname", "手机").putExtra("id", "1")).setup().get();
        ListView list = activity.listView.getRefreshableView();
        assertNotNull(awaitText(list, "刷机问答"));
        // Scrolling to the last row and idling puts the list at its end, so the upward drag starts
        // a pull-up refresh.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The network drops only after the list has loaded, so the pull-up itself is the request
        // that meets no connection.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        float[] ys = {400, 300, 100, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // A 300 px upward drag (400 to 100) with events 20 ms apart, all in one gesture with
            // downTime 0.
            MotionEvent event = MotionEvent.obtain(0, i * 20, actions[i], 100, ys[i], 0);
            activity.listView.dispatchTouchEvent(event);
            event.recycle();
        }
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // Offline, the list shows the network_error toast and must also leave its refreshing
        // state, or the footer spinner would stay.
        assertFalse(activity.listView.isRefreshing());
    }
}

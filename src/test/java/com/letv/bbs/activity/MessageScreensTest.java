/*
 * Drives the messaging screens in Robolectric against the forum server the tests share: the chat
 * list, the friend picker opened from its add button, the notifications page opened from its
 * notification row, the notice popup, and the main screen's route into that popup. Each test
 * builds an activity with setup(), polls with awaitText or waitFor until server data shows, then
 * clicks and reads the Intent the activity started through its shadow. That Intent shows which
 * screen was asked for and with what extras. Only the base class's server is shared between tests.
 */
package com.letv.bbs.activity;

import static com.letv.bbs.AppTestSupport.awaitText;
import static com.letv.bbs.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.R;
import com.letv.bbs.bean.NoticeListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

/** Private messages, notifications and the notice popup against the forum server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest extends ForumScreenTest {

    @Test
    public void chatListShowsConversationsAndOpensOne() throws Exception {
        // setup() runs the activity through create, start and resume, so its list request is
        // already out. awaitText then polls, because the reply arrives later.
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertNotNull(awaitText(root, "周末一起去拍照吗"));
        assertNotNull(awaitText(root, "关注了你"));

        ListView list = (ListView) activity.findViewById(R.id.list_chat);
        // ListView positions count header views, so the header count is the position of the first
        // data row. For example, with one header the first conversation is at position 1. That row
        // is expected to address user "2".
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(row), row, row);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(8, next.getIntExtra("show_page", 0));
        assertEquals("2", next.getStringExtra("pm_touid"));
    }

    @Test
    public void newMessageGoesThroughTheFriendPicker() throws Exception {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        chat.findViewById(R.id.iv_add).performClick();
        Intent picker = shadowOf(chat).getNextStartedActivity();
        assertEquals(SelectFriendActivity.class.getName(), picker.getComponent().getClassName());

        SelectFriendActivity activity = Robolectric.buildActivity(SelectFriendActivity.class, picker).setup().get();
        assertNotNull(awaitText(activity.getWindow().getDecorView(), "小红"));
        ListView list = (ListView) activity.findViewById(R.id.listview);
        // Position 0 is used for both the child and the position, so the first child is the first
        // friend. The chosen friend's uid must come out as "2".
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("pm_touid"));
        // The picker finishes itself once it has started the conversation it was asked for.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationsListsNoticesAndOpensWhatOneNames() throws Exception {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        chat.findViewById(R.id.ll_chat_notification).performClick();
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), started.getComponent().getClassName());

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, started).setup().get();
        assertNotNull(awaitText(activity.getWindow().getDecorView(), "关注了你"));
        ListView list = activity.listView.getRefreshableView();
        // performItemClick takes a null view because the position alone selects the row. Position
        // 1 on the inner list that getRefreshableView returns is expected to be a notice naming
        // user "3". Its space page must open, under space_uid.
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(3, next.getIntExtra("show_page", 0));
        assertEquals("3", next.getStringExtra("space_uid"));
    }

    @Test
    public void noticePopupOpensWhatATappedPictureNames() throws Exception {
        // A notice is built by hand rather than fetched, so the popup gets exactly one picture and
        // one object to open.
        NoticeListBean.Notice notice = new NoticeListBean.Notice();
        notice.objtype = "thread";
        notice.objid = "101";
        // The picture URL is built from server.getBaseUrl(), so the image is requested from the
        // test server.
        notice.images = new ArrayList<>(Collections.singletonList(server.getBaseUrl() + "/images/ad.png"));
        // createIntent takes an ArrayList, which is why the singleton list is copied into one.
        Intent intent = SnapActivitiy.createIntent(RuntimeEnvironment.getApplication(), new ArrayList<>(Collections.singletonList(notice)));
        SnapActivitiy activity = Robolectric.buildActivity(SnapActivitiy.class, intent).setup().get();
        // The picture view is polled for, since it may not exist yet when setup() returns.
        assertTrue(waitFor(() -> activity.findViewById(R.id.topic_image_view) != null));
        activity.findViewById(R.id.topic_image_view).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowWebActivity.class.getName(), next.getComponent().getClassName());
        // With objtype "thread", the objid "101" must arrive as view_thread_tid, and the popup
        // must close after the tap.
        assertEquals("101", next.getStringExtra("view_thread_tid"));
        assertTrue(activity.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void newNoticeReachesTheMainScreen() throws Exception {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // A one-element array lets the lambda store the Intent it finds, since lambdas capture
        // only effectively final locals.
        final Intent[] snap = new Intent[1];
        // The main screen starts SnapActivitiy only after its notice data arrives, so the
        // started-activity check is polled instead of read once.
        assertTrue(waitFor(() -> (snap[0] = AppTestSupport.nextStartedActivity(home, SnapActivitiy.class)) != null));
        // The notices travel as a Serializable ArrayList under "notices". Casting it back is
        // unchecked, hence the suppression on the method.
        ArrayList<NoticeListBean.Notice> notices = (ArrayList<NoticeListBean.Notice>) snap[0].getSerializableExtra("notices");
        assertEquals("阿刚 关注了你", notices.get(0).note);
    }
}

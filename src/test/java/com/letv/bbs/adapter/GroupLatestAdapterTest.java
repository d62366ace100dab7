/*
 * Checks a group's latest-thread list inside GroupBarDetailActivity for group 11, with data served
 * by the test server. A tap on the thread title must start ShowWebActivity for thread 102. A tap
 * on the author's name must start PersonalActivity for user 2. Each tap is read back from the
 * activity's started intents.
 */
package com.letv.bbs.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.R;
import com.letv.bbs.activity.GroupBarDetailActivity;
import com.letv.bbs.activity.PersonalActivity;
import com.letv.bbs.activity.ShowWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.letv.bbs.ForumServerTest;

/**
 * A group's latest-thread row shows the thread and opens it, or its author, on a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupLatestAdapterTest extends ForumServerTest {

    @Test
    public void threadRowShowsItsDataAndOpensTheThreadAndTheAuthor() throws Exception {
        // Resets the app's singletons before the activity is built, so it talks to this test's
        // server.
        AppTestSupport.useThisApplication();
        Activity activity = Robolectric.buildActivity(GroupBarDetailActivity.class,
                new Intent().putExtra("name", "手机交流").putExtra("id", "11")).setup().get();
        View latest = activity.findViewById(R.id.recycle_view);

        // awaitText waits for the list to load and returns the title view, which is tapped
        // directly.
        AppTestSupport.awaitText(latest, "新手机续航怎么样").performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowWebActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("102", open.getStringExtra("view_thread_tid"));

        // findText does not wait; the list is already loaded from the title check above.
        AppTestSupport.findText(latest, "小红").performClick();
        Intent user = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("2", user.getStringExtra("user_id"));
    }
}

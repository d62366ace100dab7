package com.letv.bbs.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.letv.bbs.activity.PersonalActivity;
import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.bean.LatestThreadBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * A group's latest-thread row shows the thread and opens it, or its author, on a tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupLatestAdapterTest {

    @Test
    public void threadRowShowsItsDataAndOpensTheThreadAndTheAuthor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GroupLatestAdapter adapter = new GroupLatestAdapter(activity);
        LatestThreadBean.LatestThread thread = new LatestThreadBean.LatestThread();
        thread.tid = "42";
        thread.authorid = "7";
        thread.author = "Ann";
        thread.subject = "Hello forum";
        thread.praises = "3";
        adapter.addLatestThreads(Collections.singletonList(thread));

        // Position 0 is the stick-thread header; the thread is the row after it.
        FrameLayout parent = new FrameLayout(activity);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(row, 1);
        LatestThreadViewHolder holder = (LatestThreadViewHolder) row;
        assertEquals("Ann", holder.nameText.getText().toString());
        assertEquals("Hello forum", holder.timeText.getText().toString());
        assertEquals("3", holder.contentText.getText().toString());

        holder.timeText.performClick();
        Intent open = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(ShowWebActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("42", open.getStringExtra("view_thread_tid"));

        holder.nameText.performClick();
        Intent user = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(PersonalActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("7", user.getStringExtra("user_id"));
    }
}

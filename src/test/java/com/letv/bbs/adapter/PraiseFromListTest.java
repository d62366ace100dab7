/*
 * Tests the praise toggle on comment rows in two screens: video details for vid 501, and a status
 * opened with replay_all 401. The clicked row must update at once. To confirm the server kept the
 * change, the screen is built again and polled until its count matches, because the praise request
 * may still be in flight. videoDetailsShowing and statusShowing rebuild the activity on every poll
 * and return the last one built. A signed-out tap must start LoginActivity and leave the row
 * unchanged.
 */
package com.letv.bbs.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.R;
import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.activity.PersonalActivity;
import com.letv.bbs.activity.SlidePictureDetalisActivity;
import com.letv.bbs.activity.VideoDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.letv.bbs.ForumServerTest;

/**
 * Praise and unpraise of a comment row: the row's count and state change at once, and the server
 * keeps them (the row of the screen opened again shows them).
 */
@RunWith(RobolectricTestRunner.class)
public class PraiseFromListTest extends ForumServerTest {

    private static Activity videoDetails() throws Exception {
        Activity activity = Robolectric.buildActivity(VideoDetailsActivity.class,
                new Intent().putExtra("vid", "501")).setup().get();
        // Waits for the comment text "精彩" so the row's praise views exist before they are read.
        assertNotNull(AppTestSupport.awaitText(activity.getWindow().getDecorView(), "精彩"));
        return activity;
    }

    /** Opens the screen until the server's answer shows the count (the praise request may still be on its way). */
    private static Activity videoDetailsShowing(final String count) throws Exception {
        final Activity[] shown = new Activity[1];
        // A new activity is built on every poll. The one-element array lets the lambda keep the
        // latest instance, which is returned once its count equals the expected one, e.g. "1"
        // right after a praise.
        assertTrue(AppTestSupport.waitFor(() -> count.equals(((TextView) (shown[0] = videoDetails())
                .findViewById(R.id.tv_video_details_reply_item_praise_count)).getText().toString())));
        return shown[0];
    }

    @Test
    public void videoCommentPraiseAndUnpraiseStayOnTheServer() throws Exception {
        AppTestSupport.signIn();
        Activity activity = videoDetailsShowing("0");
        TextView count = (TextView) activity.findViewById(R.id.tv_video_details_reply_item_praise_count);
        ImageView praise = (ImageView) activity.findViewById(R.id.iv_video_details_reply_item_praise);
        assertFalse(praise.isSelected());

        praise.performClick();
        // The count and icon change immediately on the tap, before any server answer, so they are
        // checked without waiting.
        assertEquals("1", count.getText().toString());
        assertTrue(praise.isSelected());
        // The reopened screen must show "1" from the server, and its icon must come back selected.
        ImageView praised = (ImageView) videoDetailsShowing("1").findViewById(R.id.iv_video_details_reply_item_praise);
        assertTrue(praised.isSelected());

        praised.performClick();
        assertFalse(praised.isSelected());
        Activity unpraised = videoDetailsShowing("0");
        assertFalse(unpraised.findViewById(R.id.iv_video_details_reply_item_praise).isSelected());

        unpraised.findViewById(R.id.iv_video_details_reply_item_user_avatar).performClick();
        Intent user = shadowOf(unpraised).getNextStartedActivity();
        assertEquals(PersonalActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("2", user.getStringExtra("user_id"));
    }

    @Test
    public void praiseWhenSignedOutAsksToLogInAndChangesNothing() throws Exception {
        Activity activity = videoDetailsShowing("0");
        ImageView praise = (ImageView) activity.findViewById(R.id.iv_video_details_reply_item_praise);
        praise.performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is asked to show a back button, and the row's state and count stay as
        // they were.
        assertTrue(login.getBooleanExtra("isshowback", false));
        assertFalse(praise.isSelected());
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_video_details_reply_item_praise_count)).getText().toString());
    }

    private static Activity statusShowing(final String count) throws Exception {
        final Activity[] shown = new Activity[1];
        assertTrue(AppTestSupport.waitFor(() -> {
            // Rebuilt on each poll, so every attempt reads fresh server data.
            shown[0] = Robolectric.buildActivity(SlidePictureDetalisActivity.class,
                    new Intent().putExtra("replay_all", "401")).setup().get();
            // The status itself heads the list; the list is scrolled to the comment row.
            final ListView list = (ListView) shown[0].findViewById(R.id.slide_picturedetails_listview);
            // The list must hold 2 items: the status and its one comment.
            assertTrue(AppTestSupport.waitFor(() -> list.getCount() == 2));
            // scrolled as a user does, until the row shows (the status above it may still be laying out)
            return AppTestSupport.waitFor(() -> {
                // Scrolls by a full list height on each try until the comment "是啊" is found, so it
                // works however tall the status row lays out.
                list.scrollListBy(list.getHeight());
                return AppTestSupport.findText(list, "是啊") != null;
            }) && count.equals(((TextView) shown[0].findViewById(R.id.tv_update_time)).getText().toString());
        }));
        return shown[0];
    }

    @Test
    public void statusCommentPraiseAndUnpraiseStayOnTheServer() throws Exception {
        AppTestSupport.signIn();
        Activity activity = statusShowing("0");
        ImageView praise = (ImageView) activity.findViewById(R.id.iv_update_icon);
        assertFalse(praise.isSelected());
        praise.performClick();
        // The count on the first screen goes to "1" at once, then a rebuilt screen must show "1"
        // with the icon selected, and "0" unselected after the second tap.
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_update_time)).getText().toString());
        assertTrue(praise.isSelected());

        ImageView praised = (ImageView) statusShowing("1").findViewById(R.id.iv_update_icon);
        assertTrue(praised.isSelected());
        praised.performClick();
        assertFalse(praised.isSelected());
        assertFalse(statusShowing("0").findViewById(R.id.iv_update_icon).isSelected());
    }
}

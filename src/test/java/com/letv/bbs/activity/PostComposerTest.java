/*
 * Creates group posts through the UI against the forum server. openComposer opens a group page by
 * fid, waits for its name, taps the post button and builds SendActivity from the Intent that tap
 * started. It returns null when no Intent was started. type fills subject and content and taps
 * send. Results are checked through the composer's finish and result code, its toasts, and the
 * group's latest-thread list fetched from the server.
 */
package com.letv.bbs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Creating a post in a group against the forum server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PostComposerTest extends ForumScreenTest {

    @Before
    public void bindImageService() {
        // The image compression service is bound before every test, ahead of any composer being
        // built.
        ThreadScreensTest.bindCompressService();
    }

    /** The post button of a group page the user has joined opens the composer for that group. */
    private static SendActivity openComposer(String fid, String name) throws Exception {
        GroupBarDetailActivity group = Robolectric.buildActivity(GroupBarDetailActivity.class,
                new Intent().putExtra("id", fid)).setup().get();
        assertNotNull(AppTestSupport.awaitText(group.getWindow().getDecorView(), name));
        group.findViewById(R.id.post).performClick();
        Intent next = shadowOf(group).getNextStartedActivity();
        // A null Intent means the group page refused to open the composer, which is how a group
        // not joined shows up.
        return next == null ? null : Robolectric.buildActivity(SendActivity.class, next).setup().get();
    }

    private static void type(SendActivity composer, String subject, String content) {
        ((EditText) composer.findViewById(R.id.title_edit)).setText(subject);
        ((EditText) composer.findViewById(R.id.content_edit)).setText(content);
        // Send is tapped right after both fields are set, so each call checks exactly the text it
        // was given.
        composer.findViewById(R.id.send).performClick();
    }

    @Test
    public void postFromGroupPageIsListedInTheGroup() throws Exception {
        SendActivity composer = openComposer("11", "手机交流");
        type(composer, "续航测试结果", "连续播放视频八个小时，电量还剩百分之二十");
        assertTrue(AppTestSupport.waitFor(composer::isFinishing));
        // The composer must finish with result code 401 for its caller before the post is looked
        // for on the server.
        assertEquals(401, shadowOf(composer).getResultCode());
        assertTrue(ThreadScreensTest.fetch("/rest/1/group/latestthreads?fid=11").contains("续航测试结果"));
    }

    @Test
    public void composerRefusesMissingSubjectAndShortContent() throws Exception {
        SendActivity composer = openComposer("11", "手机交流");
        // An empty subject with long content isolates the subject check.
        type(composer, "", "连续播放视频八个小时，电量还剩百分之二十");
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        // The subject is now filled, but "太短了" is 3 characters against a 15-character minimum, so
        // the length check fires.
        type(composer, "短帖", "太短了");
        assertEquals("内容至少15个字", ShadowToast.getTextOfLatestToast());
        assertFalse(composer.isFinishing());
        // Neither refused attempt finished the composer or reached the server's group list.
        assertFalse(ThreadScreensTest.fetch("/rest/1/group/latestthreads?fid=11").contains("短帖"));
    }

    @Test
    public void groupNotJoinedOpensNoComposer() throws Exception {
        // Group "21" is one the signed-in user has not joined, so the post button starts nothing
        // and shows a toast instead.
        assertNull(openComposer("21", "超级电视"));
        assertEquals("请先加入版块", ShadowToast.getTextOfLatestToast());
    }
}

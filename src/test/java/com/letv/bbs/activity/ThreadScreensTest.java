package com.letv.bbs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.LeMeCommunityApplication;
import com.letv.bbs.R;
import com.letv.bbs.db.CompressService;
import com.letv.bbs.utils.ConfigPreferences;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import forum.server.ForumServer;

/** Reading a thread, replying to it and acting on it against the forum server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ThreadScreensTest {

    private static ForumServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ForumServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        AppTestSupport.useThisApplication();
        AppTestSupport.signIn();
    }

    /** The site's page addresses, which the app asks for at its start (splash and network change). */
    private static void loadSiteSettings() throws Exception {
        LeMeCommunityApplication app = (LeMeCommunityApplication) RuntimeEnvironment.getApplication();
        app.initHttpRequest();
        app.initHttpRequest();
        assertTrue(AppTestSupport.waitFor(() -> ConfigPreferences.getInstance(app).getThreadUrl("1", null).length() > 0));
    }

    @Test
    public void threadOpensItsPageOfTheForumSite() throws Exception {
        loadSiteSettings();
        Intent open = new Intent().putExtra("show_page", 1).putExtra("view_thread_tid", "102");
        ShowWebActivity activity = Robolectric.buildActivity(ShowWebActivity.class, open).setup().get();
        final WebView web = (WebView) activity.findViewById(R.id.webview);
        assertTrue(AppTestSupport.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl())
                .startsWith(server.getBaseUrl() + "/forum.php?mod=viewthread&tid=102")));
    }

    @Test
    public void replyIsPostedToTheThread() throws Exception {
        ReplayActivity reply = openReply("11", "102");
        assertFalse(reply.sendButton.isEnabled());
        ((android.widget.EditText) reply.findViewById(R.id.mContentEditTextView)).setText("说得好");
        reply.sendButton.performClick();
        assertTrue(AppTestSupport.waitFor(reply::isFinishing));
        assertTrue(fetch("/forum.php?mod=viewthread&tid=102").contains("说得好"));
    }

    @Test
    public void replyInAGroupNotJoinedJoinsItFirst() throws Exception {
        ReplayActivity reply = openReply("21", "105");
        assertEquals("-1", reply.userLevel);
        ((android.widget.EditText) reply.findViewById(R.id.mContentEditTextView)).setText("学会了");
        reply.sendButton.performClick();
        assertTrue(AppTestSupport.waitFor(reply::isFinishing));
        assertTrue(fetch("/forum.php?mod=viewthread&tid=105").contains("学会了"));
        assertTrue(fetch("/rest/1/group/show?fid=21&sso_tk=test-token").contains("\"userlevel\":\"1\""));
    }

    @Test
    public void topicThreadShareSheetFavouritesReportsAndSticks() throws Exception {
        TopicPostDetailActivity detail = Robolectric.buildActivity(TopicPostDetailActivity.class,
                TopicPostDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "301", "201", "手机摄影")).setup().get();
        assertNotNull(AppTestSupport.awaitText(detail.getWindow().getDecorView(), "三脚架加长曝光"));
        detail.findViewById(R.id.bar_share).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        ShareActivity sheet = Robolectric.buildActivity(ShareActivity.class, share).setup().get();

        sheet.findViewById(R.id.topic_favorite_view).performClick();
        assertTrue(AppTestSupport.waitFor(() -> sheet.isFavorite));
        assertTrue(fetch("/rest/1/user/favorites?sso_tk=test-token").contains("夜景怎么拍"));
        sheet.findViewById(R.id.topic_report_view).performClick();
        assertTrue(AppTestSupport.waitFor(() -> "举报已提交".equals(ShadowToast.getTextOfLatestToast())));
        sheet.findViewById(R.id.topic_stick_view).performClick();
        assertTrue(AppTestSupport.waitFor(() -> "已置顶".equals(((TextView) ((ViewGroup) sheet.findViewById(R.id.topic_stick_view)).getChildAt(1)).getText().toString())));
        assertEquals(View.GONE, sheet.findViewById(R.id.topic_delete_view).getVisibility());
    }

    @Test
    public void topicThreadCommentIsSentAndShownFirst() throws Exception {
        TopicPostDetailActivity detail = openTopicThreadComments();
        View root = detail.getWindow().getDecorView();
        detail.commentInput.onEditorAction(4);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        detail.commentInput.setText("试试星空模式");
        detail.commentInput.onEditorAction(4);
        assertTrue(AppTestSupport.waitFor(() -> detail.recyclerView.getAdapter().getItemCount() == 3));
        detail.recyclerView.scrollToPosition(1);
        assertNotNull(AppTestSupport.awaitText(root, "试试星空模式"));
        assertTrue(fetch("/rest/1/topic/comments?ttid=301").contains("试试星空模式"));
    }

    @Test
    public void commentPraiseTogglesItsCount() throws Exception {
        TopicPostDetailActivity detail = openTopicThreadComments();
        View row = detail.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        TextView count = (TextView) row.findViewById(R.id.txt_praise_num);
        row.findViewById(R.id.img_praise_icon).performClick();
        assertTrue(AppTestSupport.waitFor(() -> "1".equals(count.getText().toString())));
        assertTrue(row.findViewById(R.id.img_praise_icon).isSelected());
        row.findViewById(R.id.img_praise_icon).performClick();
        assertTrue(AppTestSupport.waitFor(() -> "0".equals(count.getText().toString())));
    }

    /** Opens topic thread 301 as a feed does, scrolled to its first comment. */
    private static TopicPostDetailActivity openTopicThreadComments() throws Exception {
        TopicPostDetailActivity detail = Robolectric.buildActivity(TopicPostDetailActivity.class,
                TopicPostDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "301", "201", "手机摄影")).setup().get();
        assertTrue(AppTestSupport.waitFor(() -> detail.recyclerView.getAdapter().getItemCount() == 2));
        detail.recyclerView.scrollToPosition(1);
        assertNotNull(AppTestSupport.awaitText(detail.recyclerView, "学到了"));
        return detail;
    }

    /** Opens the reply box as the thread page's script bridge does. */
    private static ReplayActivity openReply(String fid, String tid) throws Exception {
        bindCompressService();
        Intent open = new Intent().putExtra("replay_fid", fid).putExtra("replay_tid", tid);
        ReplayActivity reply = Robolectric.buildActivity(ReplayActivity.class, open).setup().get();
        assertTrue(AppTestSupport.waitFor(() -> reply.userLevel != null));
        return reply;
    }

    /** Lets bindService reach the app's image compress service, as Android does. */
    static void bindCompressService() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, CompressService.class),
                Robolectric.buildService(CompressService.class).create().get().onBind(new Intent()));
    }

    static String fetch(String path) throws Exception {
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(System.getProperty(ForumServer.API_PROPERTY) + path).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
}

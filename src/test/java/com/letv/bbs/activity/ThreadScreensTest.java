/*
 * Drives the thread screens with Robolectric: the web thread page, topic details and their link
 * handling, replies (with an image, in an unjoined group, signed out), and the topic thread's
 * comments and share sheet actions. Tests act through the UI or the JS bridge and wait with
 * AppTestSupport.waitFor. They then confirm the result by fetching the server's pages or API with
 * fetch, which the group and shop tests also use. bindCompressService and fetch are package-level
 * helpers, and every test here first binds the image compress service so replies with pictures can
 * compress them.
 */
package com.letv.bbs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.LeMeCommunityApplication;
import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.db.CompressService;
import com.letv.bbs.utils.ConfigPreferences;
import com.letv.bbs.webview.LeMeJSBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import forum.server.ForumServer;

/** Reading a thread, replying to it and acting on it against the forum server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ThreadScreensTest extends ForumScreenTest {

    @Before
    public void bindImageService() {
        // Binding before each test means any bindService call for CompressService, such as the
        // reply screen's for attached pictures, connects at once.
        bindCompressService();
    }

    /** The site's page addresses, which the app asks for at its start (splash and network change). */
    private static void loadSiteSettings() throws Exception {
        LeMeCommunityApplication app = (LeMeCommunityApplication) RuntimeEnvironment.getApplication();
        // The app asks for its settings twice, once at the splash and once on a network change,
        // and the two calls repeat that order. The wait then holds until the thread page address
        // is stored.
        app.initHttpRequest();
        app.initHttpRequest();
        // getThreadUrl returns an empty string until the settings arrive, so length() > 0 shows
        // they have been stored.
        assertTrue(AppTestSupport.waitFor(() -> ConfigPreferences.getInstance(app).getThreadUrl("1", null).length() > 0));
    }

    @Test
    public void threadOpensItsPageOfTheForumSite() throws Exception {
        loadSiteSettings();
        Intent open = new Intent().putExtra("show_page", 1).putExtra("view_thread_tid", "102");
        ShowWebActivity activity = Robolectric.buildActivity(ShowWebActivity.class, open).setup().get();
        final WebView web = (WebView) activity.findViewById(R.id.webview);
        // String.valueOf turns a not-yet-loaded null URL into "null", so the wait keeps polling
        // instead of throwing.
        assertTrue(AppTestSupport.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl())
                .startsWith(server.getBaseUrl() + "/forum.php?mod=viewthread&tid=102")));
    }

    @Test
    public void topicDetailsKeepsForumLinksAndOpensOtherSitesInTheBrowser() throws Exception {
        TopicdetailsActivity activity = Robolectric.buildActivity(TopicdetailsActivity.class,
                new Intent().putExtra("id", "101")).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.wb_topicdetails);
        // The loaded page is taken as a template, and only its tid changes from 101 to 102, giving
        // a forum link on the same host.
        String thread = shadowOf(web).getLastLoadedUrl().replace("tid=101", "tid=102");
        assertTrue(thread.startsWith("https://"));
        // For a forum link, the client returns true and loads the URL into the same WebView
        // itself, so the last loaded URL becomes that link.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, thread));
        assertEquals(thread, shadowOf(web).getLastLoadedUrl());
        // For another site, it also returns true, but the WebView keeps its page and an
        // ACTION_VIEW intent hands the link to the browser.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.example.com/"));
        assertEquals(thread, shadowOf(web).getLastLoadedUrl());
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.example.com/", browser.getDataString());
    }

    @Test
    public void topicPageComesOverHttps() throws Exception {
        Topicdetails activity = Robolectric.buildActivity(Topicdetails.class,
                new Intent().putExtra("id", "101")).setup().get();
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.wb_topicdetails)).getLastLoadedUrl().startsWith("https://"));
    }

    @Test
    public void topicDetailsPageHidingTheLoadingBarKeepsTheScreen() throws Exception {
        TopicdetailsActivity activity = Robolectric.buildActivity(TopicdetailsActivity.class,
                new Intent().putExtra("id", "101")).setup().get();
        ((LeMeJSBridge) shadowOf((WebView) activity.findViewById(R.id.wb_topicdetails))
                .getJavascriptInterface("LeMeJSBridge")).HideLoadingPregress();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void replyIsPostedToTheThread() throws Exception {
        ReplayActivity reply = openReply("11", "102");
        // Sending is disabled while the reply text is empty.
        assertFalse(reply.sendButton.isEnabled());
        ((android.widget.EditText) reply.findViewById(R.id.mContentEditTextView)).setText("说得好");
        reply.sendButton.performClick();
        assertTrue(AppTestSupport.waitFor(reply::isFinishing));
        // The thread's web page must then contain the reply text, which shows the post reached the
        // thread.
        assertTrue(fetch("/forum.php?mod=viewthread&tid=102").contains("说得好"));
    }

    @Test
    public void replyWithAnImageShowsTheImageWithTheReply() throws Exception {
        ReplayActivity reply = openReply("11", "102");
        // An 8×8 PNG written to the cache dir is the picture the picker result will name.
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "reply.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        reply.findViewById(R.id.mAttachButton).performClick();
        // Advances the main looper by 200 ms so delayed work started by the attach button runs and
        // the image grid is filled.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        android.widget.GridView images = (android.widget.GridView) reply.findViewById(R.id.mImageGridView);
        images.performItemClick(images.getChildAt(0), 0, 0);
        Intent pick = shadowOf(reply).getNextStartedActivity();
        // Delivers the picker's result as the picker would, with the picture's path under
        // "select_result".
        shadowOf(reply).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new java.util.ArrayList<>(java.util.Collections.singletonList(picture.getPath()))));
        // A non-empty aid string shows the upload finished and the server returned an attachment
        // id for the reply.
        assertTrue(AppTestSupport.waitFor(() -> !reply.replayUploader.getAidString().isEmpty()));
        ((android.widget.EditText) reply.findViewById(R.id.mContentEditTextView)).setText("看图");
        reply.sendButton.performClick();
        assertTrue(AppTestSupport.waitFor(reply::isFinishing));
        String page = fetch("/forum.php?mod=viewthread&tid=102");
        // (?s) lets .* cross line breaks, so the reply text must be followed directly by an img
        // tag whose path ends in /images/<digits>.jpg.
        assertTrue(page.matches("(?s).*看图<img src=\"[^\"]+/images/\\d+\\.jpg\">.*"));
    }

    @Test
    public void picturesOfOneNameFromTwoFoldersGetTheirOwnCompressedFiles() throws Exception {
        // A concurrent map, since the service's callbacks may arrive off the test thread.
        java.util.Map<Integer, String> compressed = new java.util.concurrent.ConcurrentHashMap<>();
        new java.io.File(android.os.Environment.getExternalStorageDirectory(), "bbs").mkdirs(); // this test's storage
        // The binder from onBind is wrapped with asInterface, so the test calls the service as a
        // bound client would.
        com.letv.bbs.db.ICompressService service = com.letv.bbs.db.CompressServiceStub.asInterface(
                Robolectric.buildService(CompressService.class).create().get().onBind(new Intent()));
        service.setListener(new com.letv.bbs.db.ServiceCallBackImpl() {
            @Override
            public void onCallback(String source, String path, int position) {
                compressed.put(position, path);
            }
        });
        for (int i = 0; i < 2; i++) {
            java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "folder" + i + "/photo.png");
            picture.getParentFile().mkdirs();
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
                // The widths 8 and 9 give the two same-named pictures different contents, so the
                // service cannot treat them as one file.
                android.graphics.Bitmap.createBitmap(8 + i, 8, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            service.compressFile(picture.getPath(), i);
        }
        assertTrue(AppTestSupport.waitFor(() -> compressed.size() == 2));
        // Both callbacks arrived, keyed by position, and they name different output files.
        assertFalse(compressed.get(0).equals(compressed.get(1)));
    }

    @Test
    public void replyInAGroupNotJoinedJoinsItFirst() throws Exception {
        ReplayActivity reply = openReply("21", "105");
        // A userLevel of "-1" is the state for a group the user has not joined.
        assertEquals("-1", reply.userLevel);
        ((android.widget.EditText) reply.findViewById(R.id.mContentEditTextView)).setText("学会了");
        reply.sendButton.performClick();
        assertTrue(AppTestSupport.waitFor(reply::isFinishing));
        assertTrue(fetch("/forum.php?mod=viewthread&tid=105").contains("学会了"));
        // After the reply, the group answer reports userlevel "1", showing the group was joined as
        // part of replying.
        assertTrue(fetch("/rest/1/group/show?fid=21&sso_tk=test-token").contains("\"userlevel\":\"1\""));
    }

    @Test
    public void topicThreadShareSheetFavouritesReportsAndSticks() throws Exception {
        TopicPostDetailActivity detail = Robolectric.buildActivity(TopicPostDetailActivity.class,
                TopicPostDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "301", "201", "手机摄影")).setup().get();
        assertNotNull(AppTestSupport.awaitText(detail.getWindow().getDecorView(), "三脚架加长曝光"));
        detail.findViewById(R.id.bar_share).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        // The share sheet is built from the intent the detail screen started, so it receives that
        // screen's extras.
        ShareActivity sheet = Robolectric.buildActivity(ShareActivity.class, share).setup().get();

        sheet.findViewById(R.id.topic_favorite_view).performClick();
        assertTrue(AppTestSupport.waitFor(() -> sheet.isFavorite));
        assertTrue(fetch("/rest/1/user/favorites?sso_tk=test-token").contains("夜景怎么拍"));
        sheet.findViewById(R.id.topic_report_view).performClick();
        assertTrue(AppTestSupport.waitFor(() -> "举报已提交".equals(ShadowToast.getTextOfLatestToast())));
        sheet.findViewById(R.id.topic_stick_view).performClick();
        // The stick action's label is the second child of its view group, and it changes once the
        // server accepts the stick.
        assertTrue(AppTestSupport.waitFor(() -> "已置顶".equals(((TextView) ((ViewGroup) sheet.findViewById(R.id.topic_stick_view)).getChildAt(1)).getText().toString())));
        // The delete action stays hidden here; ownTopicThreadIsDeletedFromItsShareSheet shows it
        // for a thread the signed-in user created.
        assertEquals(View.GONE, sheet.findViewById(R.id.topic_delete_view).getVisibility());
    }

    @Test
    public void topicThreadShareCarriesItsDeepLink() throws Exception {
        TopicPostDetailActivity detail = Robolectric.buildActivity(TopicPostDetailActivity.class,
                TopicPostDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "301", "201", "手机摄影")).setup().get();
        assertNotNull(AppTestSupport.awaitText(detail.getWindow().getDecorView(), "三脚架加长曝光"));
        detail.findViewById(R.id.bar_share).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The deep link carries the thread id and the topic name as they were passed in, not
        // percent-encoded.
        assertTrue(share.getStringExtra(ShareActivity.EXTRA_URL).contains("leme://dl/topicpost/?ttid=301&topic=手机摄影"));
        assertEquals(detail.getString(R.string.share_topic_summary), share.getStringExtra("description"));
    }

    @Test
    public void topicThreadCommentIsSentAndShownFirst() throws Exception {
        TopicPostDetailActivity detail = openTopicThreadComments();
        View root = detail.getWindow().getDecorView();
        // Action code 4 is EditorInfo.IME_ACTION_SEND; empty text is refused with a toast and
        // nothing is sent.
        detail.commentInput.onEditorAction(4);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        detail.commentInput.setText("试试星空模式");
        detail.commentInput.onEditorAction(4);
        // The count rises from 2 to 3 once the new comment is added.
        assertTrue(AppTestSupport.waitFor(() -> detail.recyclerView.getAdapter().getItemCount() == 3));
        detail.recyclerView.scrollToPosition(1);
        // Position 1 is where the first comment sits (see openTopicThreadComments), so finding the
        // new text there shows it is listed first.
        assertNotNull(AppTestSupport.awaitText(root, "试试星空模式"));
        assertTrue(fetch("/rest/1/topic/comments?ttid=301").contains("试试星空模式"));
    }

    @Test
    public void commentPraiseTogglesItsCount() throws Exception {
        TopicPostDetailActivity detail = openTopicThreadComments();
        View row = detail.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        TextView count = (TextView) row.findViewById(R.id.txt_praise_num);
        row.findViewById(R.id.img_praise_icon).performClick();
        // The count shown follows the server: the first tap takes it from 0 to 1 and selects the
        // icon, and the second takes it back to 0.
        assertTrue(AppTestSupport.waitFor(() -> "1".equals(count.getText().toString())));
        assertTrue(row.findViewById(R.id.img_praise_icon).isSelected());
        row.findViewById(R.id.img_praise_icon).performClick();
        assertTrue(AppTestSupport.waitFor(() -> "0".equals(count.getText().toString())));
    }

    /** Opens topic thread 301 as a feed does, scrolled to its first comment. */
    private static TopicPostDetailActivity openTopicThreadComments() throws Exception {
        TopicPostDetailActivity detail = Robolectric.buildActivity(TopicPostDetailActivity.class,
                TopicPostDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "301", "201", "手机摄影")).setup().get();
        // Two adapter items hold the thread and its one comment, 学到了; scrolling to position 1 lays
        // out that comment's row.
        assertTrue(AppTestSupport.waitFor(() -> detail.recyclerView.getAdapter().getItemCount() == 2));
        detail.recyclerView.scrollToPosition(1);
        assertNotNull(AppTestSupport.awaitText(detail.recyclerView, "学到了"));
        return detail;
    }

    @Test
    public void ownTopicThreadIsDeletedFromItsShareSheet() throws Exception {
        // The subject is URL-encoded because it goes into the query string.
        String created = fetch("/rest/1/topic/thread/create?tagid=201&subject=" + java.net.URLEncoder.encode("待删除", "UTF-8") + "&sso_tk=test-token");
        // Pulls the ttid digits out of the JSON answer; if the pattern does not match, replaceAll
        // returns the whole answer unchanged.
        String ttid = created.replaceAll(".*\"ttid\":\"(\\d+)\".*", "$1");
        TopicPostDetailActivity detail = Robolectric.buildActivity(TopicPostDetailActivity.class,
                TopicPostDetailActivity.newIntent(RuntimeEnvironment.getApplication(), ttid, "201", "手机摄影")).setup().get();
        // extras is filled once the thread's details arrive, and the share sheet built from the
        // next intent needs them to offer delete.
        assertTrue(AppTestSupport.waitFor(() -> detail.extras != null));
        detail.findViewById(R.id.bar_share).performClick();
        ShareActivity sheet = Robolectric.buildActivity(ShareActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        View delete = sheet.findViewById(R.id.topic_delete_view);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertTrue(AppTestSupport.waitFor(sheet::isFinishing));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Afterwards the server answers the thread's show request with ret 10003 instead of the
        // thread.
        assertTrue(fetch("/rest/1/topic/thread/show?ttid=" + ttid).contains("\"ret\":\"10003\""));
    }

    @Test
    public void favouriteOfAThreadThatIsGoneShowsTheServersAnswer() throws Exception {
        Bundle actions = new Bundle();
        // Only a ttid is given; thread 999 does not exist on the server.
        actions.putString("ttid", "999");
        ShareActivity sheet = Robolectric.buildActivity(ShareActivity.class,
                new Intent().putExtra(ShareActivity.EXTRA_BUNDLE, actions)).setup().get();
        sheet.findViewById(R.id.topic_favorite_view).performClick();
        // The toast carries the server's own message for the failure, and the sheet does not mark
        // the thread as favourite.
        assertTrue(AppTestSupport.waitFor(() -> "内容不存在".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(sheet.isFavorite);
    }

    @Test
    public void replyWhenSignedOutOpensLoginInstead() throws Exception {
        ReplayActivity reply = openReply("11", "102");
        // Removing the account after the screen has loaded signs the user out between opening the
        // box and sending.
        android.accounts.AccountManager.get(RuntimeEnvironment.getApplication())
                .removeAccountExplicitly(new android.accounts.Account("tester", AccountHelper.ACCOUNT_TYPE));
        ((android.widget.EditText) reply.findViewById(R.id.mContentEditTextView)).setText("没登录");
        reply.sendButton.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(reply).getNextStartedActivity().getComponent().getClassName());
        assertTrue(reply.isFinishing());
        // The thread page must not contain the text, so no reply was posted while signed out.
        assertFalse(fetch("/forum.php?mod=viewthread&tid=102").contains("没登录"));
    }

    /** Opens the reply box as the thread page's script bridge does. */
    private static ReplayActivity openReply(String fid, String tid) throws Exception {
        Intent open = new Intent().putExtra("replay_fid", fid).putExtra("replay_tid", tid);
        ReplayActivity reply = Robolectric.buildActivity(ReplayActivity.class, open).setup().get();
        // userLevel is filled from the group's answer, so waiting for it means the reply box has
        // finished loading before a test touches it.
        assertTrue(AppTestSupport.waitFor(() -> reply.userLevel != null));
        return reply;
    }

    /** Lets bindService reach the app's image compress service, as Android does. */
    static void bindCompressService() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Maps the service's component name to the binder of a service Robolectric has created, so
        // a bindService call for it connects to that binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, CompressService.class),
                Robolectric.buildService(CompressService.class).create().get().onBind(new Intent()));
    }

    static String fetch(String path) throws Exception {
        // The base address is read from the ForumServer.API_PROPERTY system property and the path
        // is appended. The body is read as UTF-8 so Chinese text compares correctly.
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(System.getProperty(ForumServer.API_PROPERTY) + path).openStream(), "UTF-8")) {
            // The \A delimiter makes the whole body one token; an empty body would make next()
            // throw NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }
}

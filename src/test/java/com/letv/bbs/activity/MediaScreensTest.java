/*
 * Runs Robolectric tests of the media screens against the forum server. They cover posting,
 * replying to and quickly deleting comments on video details, and a picture status with its
 * preview and comment. They also cover the status reply window, picking and posting slide
 * pictures, the live preview's checks, and the help web page's swipe and app-link handling. Each
 * test builds its screen from an intent and waits on server answers with waitFor or awaitText.
 * Many tests then check what the server stored through ThreadScreensTest.fetch.
 */
package com.letv.bbs.activity;

import static com.letv.bbs.AppTestSupport.awaitText;
import static com.letv.bbs.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;

import com.letv.bbs.R;
import com.letv.bbs.bean.VideoCommentsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Video details with comments, statuses and pictures, posting pictures, live preview, and going back from a web page. */
@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest extends ForumScreenTest {

    /**
     * Opens the page with the video id under "vid", and setup() runs it through resume.
     */
    private static VideoDetailsActivity openVideo(String vid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class);
        intent.putExtra("vid", vid);
        return Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void videoShowsAndANewCommentJoinsItsComments() throws Exception {
        VideoDetailsActivity activity = openVideo("502");
        assertNotNull(awaitText(activity.getWindow().getDecorView(), "萌宠合集"));
        // Video 502 starts with no comments, so the count reads "(0)" once loaded.
        assertTrue(waitFor(() -> "(0)".equals(activity.commentCountView.getText().toString())));

        // A comment of only spaces is not sent; the send button stays clickable.
        activity.commentInput.setText("   ");
        activity.sendView.performClick();
        assertTrue(activity.sendView.isClickable());

        activity.commentInput.setText("拍得真好");
        activity.sendView.performClick();
        // After a send, the count must reach "(1)" and the input must be cleared.
        assertTrue(waitFor(() -> "(1)".equals(activity.commentCountView.getText().toString())));
        assertEquals("", activity.commentInput.getText().toString());
        assertNotNull(awaitText(activity.commentList, "拍得真好"));
        assertTrue(ThreadScreensTest.fetch("/rest/1/video/comments?vid=502").contains("拍得真好"));
    }

    @Test
    public void replyingToACommentNamesItsAuthor() throws Exception {
        VideoDetailsActivity activity = openVideo("501");
        // The comment row is the parent of the "精彩" text; tapping the button with that id starts a
        // reply, and the hint then names the comment's author.
        View row = (View) awaitText(activity.commentList, "精彩").getParent();
        row.findViewById(R.id.iv_video_details_reply_item_praise_button).performClick();
        assertEquals("@小红", activity.commentInput.getHint().toString());

        activity.commentInput.setText("同意");
        activity.sendView.performClick();
        // Two items means the original comment plus the reply, and the new reply sits at position
        // 0.
        assertTrue(waitFor(() -> activity.commentAdapter.getCount() == 2));
        VideoCommentsBean.VideoComments reply = (VideoCommentsBean.VideoComments) activity.commentAdapter.getItem(0);
        assertEquals("小红", reply.replieduname);
        // replyCid is emptied after the reply is sent, so the next comment is not a reply.
        assertEquals("", activity.replyCid);
        assertTrue(ThreadScreensTest.fetch("/rest/1/video/comments?vid=501").contains("同意"));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void twoCommentsDeletedInQuickSuccessionBothGo() throws Exception {
        VideoDetailsActivity post = openVideo("502");
        assertNotNull(awaitText(post.getWindow().getDecorView(), "萌宠合集"));
        for (String text : new String[] {"第一条", "第二条"}) {
            post.commentInput.setText(text);
            post.sendView.performClick();
            assertNotNull(awaitText(post.commentList, text));
        }
        // opened again until the server's answer shows them (within the same second the app's GET cache answers)
        VideoDetailsActivity[] opened = new VideoDetailsActivity[1];
        // Each attempt opens a new page and idles up to 50 × 20 ms = 1 s for two comments. It
        // succeeds only once the newest comment, "第二条", is first.
        assertTrue(waitFor(() -> {
            opened[0] = openVideo("502");
            for (int i = 0; i < 50 && opened[0].commentAdapter.getCount() < 2; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            return opened[0].commentAdapter.getCount() >= 2
                    && "第二条".equals(((VideoCommentsBean.VideoComments) opened[0].commentAdapter.getItem(0)).content);
        }));
        VideoDetailsActivity activity = opened[0];
        // Comments beyond the two new ones must survive the deletes.
        int others = activity.commentAdapter.getCount() - 2;
        View[] deletes = new View[2];
        for (int i = 0; i < 2; i++) {
            View row = awaitText(activity.commentList, ((VideoCommentsBean.VideoComments) activity.commentAdapter.getItem(i)).content);
            while (row.findViewById(R.id.tv_video_details_reply_item_delete) == null) row = (View) row.getParent();
            deletes[i] = row.findViewById(R.id.tv_video_details_reply_item_delete);
        }
        // the second delete is confirmed before the first one's answer arrives
        for (View delete : deletes) {
            // Both deletes are tapped and confirmed back to back through dialogFirstBtn, without
            // waiting between them.
            delete.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.dialogFirstBtn).performClick();
        }
        // Passes only when both rows are gone, leaving exactly the earlier comments.
        assertTrue(waitFor(() -> activity.commentAdapter.getCount() == others));
        String left = ThreadScreensTest.fetch("/rest/1/video/comments?vid=502");
        assertFalse(left.contains("第一条") || left.contains("第二条"));
    }

    @Test
    public void statusShowsItsPicturesCommentsAndPreviewsATappedPicture() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlidePictureDetalisActivity.class);
        // The status is opened by id 403 under "replay_all".
        intent.putExtra("replay_all", "403");
        SlidePictureDetalisActivity activity = Robolectric.buildActivity(SlidePictureDetalisActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertNotNull(awaitText(root, "下班了"));

        GridView grid = (GridView) activity.findViewById(R.id.squareItem_imagegrid);
        assertTrue(waitFor(() -> grid.getAdapter().getCount() == 2));
        // Position 1 is the second of the status's two pictures, so the preview opens on page
        // index 1 and reads "2/2".
        grid.performItemClick(null, 1, 1);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsPagesPreviewActivity.class.getName(), preview.getComponent().getClassName());
        DetailsPagesPreviewActivity pictures = Robolectric.buildActivity(DetailsPagesPreviewActivity.class, preview).setup().get();
        assertTrue(waitFor(() -> "2/2".equals(pictures.pageIndicator.getText().toString())));
        assertEquals(1, pictures.imagePager.getCurrentItem());

        EditText input = (EditText) activity.findViewById(R.id.slide_picturedetails_edittext);
        input.setText("辛苦了");
        activity.findViewById(R.id.slide_send_button).performClick();
        // The sent comment appears as the only item of the status's comment adapter.
        assertTrue(waitFor(() -> activity.adapter.getCount() == 1));
    }

    @Test
    public void replyWindowPostsAStatusCommentAndCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideShowPictureReplayActivity.class);
        intent.putExtra("replay_slid", "401");
        intent.putExtra("tag", SlideShowPictureReplayActivity.typeSlide);
        SlideShowPictureReplayActivity activity = Robolectric.buildActivity(SlideShowPictureReplayActivity.class, intent).setup().get();
        // With an empty input, send leaves the window open.
        activity.findViewById(R.id.slide_pictureview_replay_send_btn).performClick();
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.slide_pictureview_replay_input)).setText("同感");
        activity.findViewById(R.id.slide_pictureview_replay_send_btn).performClick();
        // Once text is entered, a successful post closes the window.
        assertTrue(waitFor(activity::isFinishing));
    }

    @Test
    public void picturesPickedForASlidePostAreUploadedAndPosted() throws Exception {
        // A 40×30 PNG in the cache directory gives the picker a real file to hand on.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "walk.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiImageSelectorActivity.class);
        intent.putExtra("TAG", "slide_picture");
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, intent).setup().get();
        // Selects the file through the picker's callback rather than through its grid.
        picker.onImageSelected(picture.getPath());
        picker.findViewById(R.id.commit).performClick();
        Intent post = shadowOf(picker).getNextStartedActivity();
        assertEquals(SlideShowPostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(picture.getPath(), post.getStringArrayListExtra("select_result").get(0));

        // Bound before the composer is built, so its picture handling can run; a non-empty aid
        // string shows the upload finished.
        ThreadScreensTest.bindCompressService();
        SlideShowPostActivity composer = Robolectric.buildActivity(SlideShowPostActivity.class, post).setup().get();
        assertTrue(waitFor(() -> !composer.photoHelper.getAidString().isEmpty()));
        ((EditText) composer.findViewById(R.id.content_edit)).setText("散步拍的");
        composer.findViewById(R.id.send).performClick();
        // Sending finishes the composer, and the status list on the server then contains the text.
        assertTrue(waitFor(composer::isFinishing));
        assertTrue(ThreadScreensTest.fetch("/rest/1/status/list").contains("散步拍的"));
    }

    @Test
    public void livePreviewNeedsATitleAndACoverBeforeItStartsTheBroadcast() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePreviewActivity.class);
        // An empty title: start must start nothing.
        intent.putExtra("title", "");
        intent.putExtra("fid", "31");
        intent.putExtra("typeId", "2");
        LivePreviewActivity activity = Robolectric.buildActivity(LivePreviewActivity.class, intent).setup().get();
        activity.findViewById(R.id.start_live).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Without a cover the image picker opens first.
        ((EditText) activity.findViewById(R.id.title_edit)).setText("周末外拍");
        activity.findViewById(R.id.start_live).performClick();
        // With a title but no cover, start opens the picker and the preview stays open.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }

    private static ShowWebActivity openWebPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowWebActivity.class);
        intent.putExtra("show_page", 5);
        // The page loads the forum server's /help address.
        intent.putExtra("url", server.getBaseUrl() + "/help");
        return Robolectric.buildActivity(ShowWebActivity.class, intent).setup().get();
    }

    @Test
    public void webPageClosesOnASwipeToTheRightOnly() {
        ShowWebActivity activity = openWebPage();
        // A swipe from x 300 to 10 goes left and leaves the page open; the swipe from 10 to 300
        // goes right and finishes it.
        swipe(activity, 300, 10);
        assertFalse(activity.isFinishing());
        swipe(activity, 10, 300);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webPageHandsAppLinksToTheMainScreen() {
        ShowWebActivity activity = openWebPage();
        WebView web = (WebView) activity.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "le://dl/me?uid=2"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("le://dl/me?uid=2", next.getDataString());
    }

    private static void swipe(Activity activity, float fromX, float toX) {
        // Three touch points: down at fromX, a move at the midpoint, and up at toX; for example,
        // 10 → 300 gives 10, 155 and 300.
        float[] xs = {fromX, (fromX + toX) / 2, toX};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // Events are 20 ms apart at y 200 with no meta state.
            MotionEvent event = MotionEvent.obtain(0, i * 20, actions[i], xs[i], 200, 0);
            activity.dispatchTouchEvent(event);
            // Each event goes back to the pool once it has been dispatched.
            event.recycle();
        }
    }
}

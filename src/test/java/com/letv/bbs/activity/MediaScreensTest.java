package com.letv.bbs.activity;

import static com.letv.bbs.AppTestSupport.awaitText;
import static com.letv.bbs.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import forum.server.ForumServer;

/** Video details with comments, and viewing pictures, against the forum server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {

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

    private static VideoDetailsActivity openVideo(String vid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class);
        intent.putExtra("vid", vid);
        return Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void videoShowsItsCommentsAndANewCommentJoinsThem() throws Exception {
        VideoDetailsActivity activity = openVideo("501");
        View root = activity.getWindow().getDecorView();
        assertNotNull(awaitText(root, "新品发布会回顾"));
        assertNotNull(awaitText(root, "精彩"));
        assertEquals("(1)", activity.commentCountView.getText().toString());

        activity.commentInput.setText("   ");
        activity.sendView.performClick();
        assertTrue(activity.sendView.isClickable());

        activity.commentInput.setText("拍得真好");
        activity.sendView.performClick();
        assertTrue(waitFor(() -> "(2)".equals(activity.commentCountView.getText().toString())));
        assertEquals("", activity.commentInput.getText().toString());
        assertNotNull(awaitText(activity.commentList, "拍得真好"));
        assertEquals(2, activity.commentAdapter.getCount());
    }

    @Test
    public void statusShowsItsPicturesCommentsAndPreviewsATappedPicture() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlidePictureDetalisActivity.class);
        intent.putExtra("replay_all", "403");
        SlidePictureDetalisActivity activity = Robolectric.buildActivity(SlidePictureDetalisActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertNotNull(awaitText(root, "下班了"));

        GridView grid = (GridView) activity.findViewById(R.id.squareItem_imagegrid);
        assertTrue(waitFor(() -> grid.getAdapter().getCount() == 2));
        grid.performItemClick(null, 1, 1);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsPagesPreviewActivity.class.getName(), preview.getComponent().getClassName());
        DetailsPagesPreviewActivity pictures = Robolectric.buildActivity(DetailsPagesPreviewActivity.class, preview).setup().get();
        assertTrue(waitFor(() -> "2/2".equals(pictures.pageIndicator.getText().toString())));
        assertEquals(1, pictures.imagePager.getCurrentItem());

        EditText input = (EditText) activity.findViewById(R.id.slide_picturedetails_edittext);
        input.setText("辛苦了");
        activity.findViewById(R.id.slide_send_button).performClick();
        assertTrue(waitFor(() -> activity.adapter.getCount() == 1));
    }

    @Test
    public void replyWindowPostsAStatusCommentAndCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideShowPictureReplayActivity.class);
        intent.putExtra("replay_slid", "401");
        intent.putExtra("tag", SlideShowPictureReplayActivity.typeSlide);
        SlideShowPictureReplayActivity activity = Robolectric.buildActivity(SlideShowPictureReplayActivity.class, intent).setup().get();
        activity.findViewById(R.id.slide_pictureview_replay_send_btn).performClick();
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.slide_pictureview_replay_input)).setText("同感");
        activity.findViewById(R.id.slide_pictureview_replay_send_btn).performClick();
        assertTrue(waitFor(activity::isFinishing));
    }

    @Test
    public void picturesPickedForASlidePostAreUploadedAndPosted() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "walk.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiImageSelectorActivity.class);
        intent.putExtra("TAG", "slide_picture");
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, intent).setup().get();
        picker.onImageSelected(picture.getPath());
        picker.findViewById(R.id.commit).performClick();
        Intent post = shadowOf(picker).getNextStartedActivity();
        assertEquals(SlideShowPostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(picture.getPath(), post.getStringArrayListExtra("select_result").get(0));

        SlideShowPostActivity composer = Robolectric.buildActivity(SlideShowPostActivity.class, post).setup().get();
        assertTrue(waitFor(() -> !composer.photoHelper.getAidString().isEmpty()));
        ((EditText) composer.findViewById(R.id.content_edit)).setText("散步拍的");
        composer.findViewById(R.id.send).performClick();
        assertTrue(waitFor(composer::isFinishing));
        assertTrue(ThreadScreensTest.fetch("/rest/1/status/list").contains("散步拍的"));
    }
}

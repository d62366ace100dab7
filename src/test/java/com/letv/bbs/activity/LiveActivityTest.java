package com.letv.bbs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.fragment.StartLiveFragment;
import com.ixdeto.sdk.ui.service.SocketPushService;
import com.letv.bbs.AppTestSupport;
import com.letv.bbs.constants.IntentKeys;
import com.letv.bbs.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;


/**
 * Starting a live show: the anchor's page opens with its start fragment; once the live cloud hands
 * the room id on, the cover is uploaded and the live thread posted; closing asks first and then
 * opens the live-over page, which gives the anchor the post button. An invitee's refusal on the
 * push offers a new invite.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest extends ForumScreenTest {

    private static LiveActivity openLive() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        // The thread is posted the thread TTL (1 s here) plus 3 s after the cover upload.
        PreferencesUtil.getInstance(app).putString("livethread_ttl_key", "1");
        File cover = new File(app.getFilesDir(), "cover.png");
        FileOutputStream out = new FileOutputStream(cover);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return Robolectric.buildActivity(LiveActivity.class, new Intent()
                .putExtra("title", "My live").putExtra("content", "Come and see").putExtra("path", cover.getPath())
                .putExtra("fid", "11").putExtra("typeId", "")).setup().get();
    }

    @Test
    public void anchorUploadsTheCoverPostsTheThreadAndClosesToTheOverPage() throws Exception {
        final LiveActivity activity = openLive();
        StartLiveFragment fragment = (StartLiveFragment) activity.getSupportFragmentManager().findFragmentByTag("startLive");
        assertTrue(fragment.isMaster());

        // What the start fragment calls when the live cloud (not here) answers with the room id.
        activity.onLiveProgramIdCallback("501");
        assertTrue(AppTestSupport.waitFor(() -> activity.threadId != null));
        assertNotNull(activity.extra);

        fragment.getView().findViewById(R.id.close_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((Button) AppTestSupport.findText(dialog.getWindow().getDecorView(),
                fragment.getString(R.string.close_continue_dialog))).performClick();

        assertTrue(activity.isFinishing());
        Intent over = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveOverActivity.class.getName(), over.getComponent().getClassName());
        assertEquals(activity.threadId, over.getStringExtra("liveTId"));
        assertEquals("501", over.getStringExtra("liveProgramId"));
        LiveOverActivity overPage = Robolectric.buildActivity(LiveOverActivity.class, over).setup().get();
        assertEquals(View.VISIBLE, overPage.publishButton.getVisibility());
        overPage.closeButton.performClick();
        assertTrue(overPage.isFinishing());
        assertTrue(IntentKeys.FLAG_LIVE_OVER_CLOSED);
    }

    @Test
    public void refusedInviteOnThePushOffersToInviteAgain() throws Exception {
        LiveActivity activity = openLive();
        Intent started = AppTestSupport.nextStartedService(RuntimeEnvironment.getApplication(), SocketPushService.class);
        SocketPushService service = Robolectric.buildService(SocketPushService.class, started).create().get();

        service.dispatchMessage("doubleLiveMessage", "{\"action\":3,\"pId\":\"501\",\"uid\":\"77\"}", null);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(AppTestSupport.findText(dialog.getWindow().getDecorView(),
                activity.getString(R.string.other_refused_yourinvitation)));
    }
}

/*
 * Drives the live-show flow under Robolectric against the forum and live cloud servers that the
 * base class starts. The first test goes from the home page's discover tab, through the camera
 * permission and the external login, to the preview. It then gives the preview a title and a
 * generated cover and checks the extras handed on to LiveActivity. The other two tests open
 * LiveActivity through openLive, which logs in first, and start a program through startProgram,
 * whose roomId is the key for every later server check. Viewer devices come from device and are
 * closed in finally blocks, and pages are torn down through close so the socket thread is drained
 * before destroy.
 */
package com.letv.bbs.activity;

import static com.letv.bbs.AppTestSupport.awaitText;
import static com.letv.bbs.AppTestSupport.findText;
import static com.letv.bbs.AppTestSupport.nextStartedService;
import static com.letv.bbs.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.github.nkzawa.socketio.client.Socket;
import com.ixdeto.sdk.pushstream.manager.bean.LiveParamsInfo;
import com.ixdeto.sdk.pushstream.manager.request.RequestHelper;
import com.ixdeto.sdk.pushstream.manager.request.StartLiveRequest;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.fragment.StartLiveFragment;
import com.ixdeto.sdk.ui.manager.BusinessManager;
import com.ixdeto.sdk.ui.service.SocketPushService;
import com.ixdeto.sdk.ui.util.LoginUtil;
import com.ixdeto.sdk.ui.util.PreferenceUtil;
import com.ixdeto.sdk.ui.window.InvitedUserListDialog;
import com.letv.bbs.constants.IntentKeys;
import com.letv.bbs.home.DiscoverFragment;
import com.letv.bbs.utils.PreferencesUtil;
import com.letv.upload.service.LetvUpLoadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import live.server.LiveCloudServer;

/**
 * Starting a live show: the discover tab's entry logs in to the live cloud and opens the preview,
 * which takes a title and a cover; on the anchor's page the started program gets the cover and its
 * forum thread, a co-host invite is answered, and closing shows the show's figures.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest extends LiveScreenTest {

    /**
     * Writes an 8×8 ARGB PNG into the app's files directory and returns it, so the picker result
     * and the upload point at a real, decodable image; every call overwrites the same cover.png.
     */
    private static File cover() throws Exception {
        File cover = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cover.png");
        FileOutputStream out = new FileOutputStream(cover);
        // PNG is lossless, so the quality argument of 100 has no effect on the bytes written.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return cover;
    }

    @Test
    public void discoverEntryLogsInAndThePreviewTakesATitleAndACover() throws Exception {
        // setup() runs the activity through create, start and resume, so the tabs exist before
        // switchTab is called.
        ActivityController<HomePageActivity> main = Robolectric.buildActivity(HomePageActivity.class).setup();
        HomePageActivity home = main.get();
        // Index 2 is the tab whose fragment is cast to DiscoverFragment below; idling the main
        // looper lets that fragment commit, so getCurrentFragment returns it.
        home.switchTab(2, -1);
        shadowOf(Looper.getMainLooper()).idle();
        DiscoverFragment discover = (DiscoverFragment) home.getCurrentFragment();
        // Tapping the discover entry first asks for the camera, and the shadow records that
        // request so it can be read back.
        discover.getView().findViewById(com.letv.bbs.R.id.iv_discover_botton).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Robolectric records permission requests but never answers them, so the test grants the
        // permission and then delivers the result by hand with the recorded request code; without
        // the grant, a later permission check would still fail.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        // The live cloud's external login gives the forum user a live user, then the preview opens.
        final Intent[] preview = new Intent[1];
        // Polls the started activities, skipping intents with no component or for another screen,
        // until the preview's intent shows up; the one-element array lets the lambda hand that
        // intent out.
        assertTrue(waitFor(() -> (preview[0] = shadowOf(home).getNextStartedActivity()) != null
                && preview[0].getComponent() != null
                && preview[0].getComponent().getClassName().equals(LivePreviewActivity.class.getName())));
        // The external login stores uid "1", the forum user of the test token.
        assertEquals("1", LoginUtil.getUid(home));
        // The home page is torn down before the preview is built, so only one page is alive while
        // the preview runs.
        main.pause().stop().destroy();

        // Built from the captured intent, so the preview sees exactly the extras the discover
        // entry put there.
        LivePreviewActivity page = Robolectric.buildActivity(LivePreviewActivity.class, preview[0]).setup().get();
        ((EditText) page.findViewById(com.letv.bbs.R.id.title_edit)).setText("周末直播");
        page.findViewById(com.letv.bbs.R.id.live_preview_cover_img).performClick();
        // The cover tap starts the image picker for a result; receiveResult below answers that
        // same intent, with the chosen path under "select_result".
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(cover().getPath());
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));

        // With both a title and a cover set, the start button launches LiveActivity instead of the
        // picker.
        page.findViewById(com.letv.bbs.R.id.start_live).performClick();
        Intent live = shadowOf(page).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("周末直播", live.getStringExtra("title"));
        assertEquals(picked.get(0), live.getStringExtra("path"));
        // fid "1331" is never set by this test, so it comes from the discover entry's intent
        // through the preview.
        assertEquals("1331", live.getStringExtra("fid"));
    }

    /** The anchor's page, logged in to the live cloud as the forum user. */
    private static ActivityController<LiveActivity> openLive() throws Exception {
        // Logs in with uid "1" and the test token through the SDK directly, then waits for the
        // success callback. The error callback is empty, so a failed login shows up only as
        // waitFor timing out.
        Application app = RuntimeEnvironment.getApplication();
        final boolean[] loggedIn = new boolean[1];
        BusinessManager.getExternalAppLogin(app, "1", "test-token", new com.ixdeto.sdk.ui.request.INetworkCallback() {
            @Override
            public void OnNetworkSuccessListener(Object user) {
                loggedIn[0] = true;
            }

            @Override
            public void OnNetworkErrorListener(com.ixdeto.sdk.core.http.exception.HttpException error) {
            }
        });
        assertTrue(waitFor(() -> loggedIn[0]));
        // All four permissions are granted before the page is built, so its checks pass and no
        // request is left pending.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        // The thread is posted the thread TTL (1 s here) plus 3 s after the cover upload.
        PreferencesUtil.getInstance(app).putString("livethread_ttl_key", "1");
        // The page is built with a title, content, cover path, fid "1331" and an empty typeId, and
        // setup() runs it through resume before it is returned.
        return Robolectric.buildActivity(LiveActivity.class, new Intent()
                .putExtra("title", "My live").putExtra("content", "Come and see").putExtra("path", cover().getPath())
                .putExtra("fid", "1331").putExtra("typeId", "")).setup();
    }

    /**
     * Starts the program as the push SDK does once the camera preview runs (native here): its
     * createProgram request, whose answer goes to the start fragment; the program's id.
     */
    private static int startProgram(StartLiveFragment fragment) throws Exception {
        // Fills the createProgram parameters the SDK would send: no location, a public program
        // (isPrivacy "0") and uploadPic "1".
        final LiveParamsInfo params = new LiveParamsInfo();
        params.liveName = "My live";
        params.location = "";
        params.startTime = String.valueOf(System.currentTimeMillis());
        // The end time is 24 × 60 × 60 × 1000 = 86,400,000 ms after now; this stays within int
        // range before it is added to the long.
        params.endTime = String.valueOf(System.currentTimeMillis() + 24 * 60 * 60 * 1000);
        params.isPrivacy = "0";
        params.uploadPic = "1";
        final String[] answer = new String[1];
        // The success lambda stores the raw answer before it calls the fragment, so waitFor sees
        // the answer even if the fragment's handling fails. The error lambda is empty, so failures
        // surface only as a timeout.
        RequestHelper.getInstance().requestPushUrl(RuntimeEnvironment.getApplication(), params,
                response -> fragment.onStartLiveInfoResponseEvent(answer[0] = (String) response, params, false),
                error -> {
                }, new StartLiveRequest());
        assertTrue(waitFor(() -> answer[0] != null));
        // The program id is results[0].data.roomId; for example, an answer of
        // {"results":[{"data":{"roomId":7}}]} returns 7.
        return new com.google.gson.JsonParser().parse(answer[0]).getAsJsonObject().getAsJsonArray("results")
                .get(0).getAsJsonObject().getAsJsonObject("data").get("roomId").getAsInt();
    }

    @Test
    public void startedShowGetsItsCoverAndThreadAndClosesToItsFigures() throws Exception {
        ActivityController<LiveActivity> controller = openLive();
        final LiveActivity activity = controller.get();
        StartLiveFragment fragment = (StartLiveFragment) activity.getSupportFragmentManager().findFragmentByTag("startLive");
        // The page was opened as the anchor, so the start fragment is in master mode.
        assertTrue(fragment.isMaster());
        final int program = startProgram(fragment);

        // The cover goes to the upload service with the live cloud's token, and becomes the program's.
        Application app = RuntimeEnvironment.getApplication();
        final Intent[] upload = new Intent[1];
        // The page starts the upload service, but Robolectric does not run started services, so
        // its intent is collected and the service is created and started by hand.
        assertTrue(waitFor(() -> (upload[0] = nextStartedService(app, LetvUpLoadService.class)) != null));
        Robolectric.buildService(LetvUpLoadService.class, upload[0]).create().startCommand(0, 1);
        // The cover is done once the cloud's cover for the program begins with the upload server's
        // base URL.
        assertTrue(waitFor(() -> cloud.cover(program).startsWith(cloud.upload().baseUrl())));
        // The live thread is posted to the forum with the program.
        assertTrue(waitFor(() -> activity.threadId != null));
        assertNotNull(activity.extra);
        // (?s) lets .* span line breaks, and [,}] after the id makes program 12 fail to match a
        // liveid of 123.
        assertTrue(ThreadScreensTest.fetch("/rest/1/misc/livethreads").matches("(?s).*\"liveid\":\"?" + program + "\"?[,}].*"));

        // A viewer comes into the room and likes the show.
        List<String> heard = new CopyOnWriteArrayList<>();
        // A second user's chat socket in the program's room; the first argument of every "message"
        // event is collected into heard.
        Socket viewer = device(LiveCloudServer.CHAT_PROPERTY, "uid=3&roomId=" + program + "&nickName=a&from=0", "message", heard);
        try {
            assertTrue(waitFor(viewer::connected));
            // The cloud counts this action-2 message as a like, as the likes check below shows.
            viewer.emit("message", "{\"action\":2,\"type\":0,\"content\":\"\"}");
            assertTrue(waitFor(() -> cloud.likes(program) == 1));
        } finally {
            // Closed in finally so a failed wait leaves no connection open into the next test.
            viewer.close();
        }

        // Closing asks for confirmation; the dialog's button is found by its label text and
        // pressed.
        fragment.getView().findViewById(R.id.close_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((Button) findText(dialog.getWindow().getDecorView(), fragment.getString(R.string.close_continue_dialog))).performClick();

        assertTrue(activity.isFinishing());
        // The end page's intent carries the thread id and the program id, both as strings.
        Intent over = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveOverActivity.class.getName(), over.getComponent().getClassName());
        assertEquals(activity.threadId, over.getStringExtra("liveTId"));
        assertEquals(String.valueOf(program), over.getStringExtra("liveProgramId"));
        LiveOverActivity overPage = Robolectric.buildActivity(LiveOverActivity.class, over).setup().get();
        // The anchor's program end: one like, one viewer, and the show's length.
        assertTrue(waitFor(() -> "1".equals(overPage.liveTimeView.getText().toString())));
        assertEquals("1", overPage.durationView.getText().toString());
        assertTrue(overPage.viewersView.getText().toString().matches("00:00:\\d\\d"));
        // Confirming the close also ends the program on the cloud.
        assertTrue(cloud.ended(program));
        assertEquals(View.VISIBLE, overPage.publishButton.getVisibility());
        overPage.closeButton.performClick();
        assertTrue(overPage.isFinishing());
        // Pressing close on the end page sets this static flag.
        assertTrue(IntentKeys.FLAG_LIVE_OVER_CLOSED);
        // Torn down through close, so no room message reaches the page after it has left.
        close(controller);
    }

    @Test
    public void coHostInviteIsRefusedAndOffersToInviteAgain() throws Exception {
        ActivityController<LiveActivity> controller = openLive();
        LiveActivity activity = controller.get();
        Application app = RuntimeEnvironment.getApplication();
        // The page starts the push socket service; running it by hand puts the anchor on the push
        // socket, and the service is destroyed in finally.
        ServiceController<SocketPushService> push = Robolectric.buildService(SocketPushService.class,
                nextStartedService(app, SocketPushService.class)).create().startCommand(0, 1);
        StartLiveFragment fragment = (StartLiveFragment) activity.getSupportFragmentManager().findFragmentByTag("startLive");
        int program = startProgram(fragment);
        // A viewer, online on the push socket, is in the room.
        List<String> invites = new CopyOnWriteArrayList<>();
        // The viewer's push socket collects "doubleLiveMessage" events, which is where the invite
        // arrives.
        Socket viewerPush = device(LiveCloudServer.PUSH_PROPERTY, "uid=3", "doubleLiveMessage", invites);
        // The same uid 3 also joins the program's chat room with a nickname; the invite list row
        // is found by that nickname below.
        Socket viewerChat = device(LiveCloudServer.CHAT_PROPERTY, "uid=3&roomId=" + program + "&nickName=%E9%98%BF%E5%88%9A&from=0",
                "message", new ArrayList<>());
        try {
            assertTrue(waitFor(() -> viewerPush.connected() && viewerChat.connected()));
            PreferenceUtil.putBoolean("isDoubleLiveGuide", false, activity);
            fragment.getView().findViewById(R.id.chatview_invite).performClick();
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof InvitedUserListDialog));
            View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // The row is the parent of the nickname's text view; the invite button is looked up
            // inside that row only.
            View row = (View) awaitText(list, "阿刚").getParent();
            row.findViewById(R.id.layout_inviteduser_item_invite).performClick();
            assertTrue(waitFor(() -> !invites.isEmpty()));
            // The invite names the program as a quoted "pId" string.
            assertTrue(invites.get(0).contains("\"pId\":\"" + program + "\""));

            // The viewer refuses; the anchor is told and offered a new invite.
            cloud.answerInvite("3", program, false);
            // The latest dialog must come to contain the refusal text.
            assertTrue(waitFor(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    activity.getString(R.string.other_refused_yourinvitation)) != null));
        } finally {
            // Ends the program first, then closes the page before the viewer sockets and the
            // service are shut down.
            cloud.endProgram(program);
            close(controller);
            viewerPush.close();
            viewerChat.close();
            push.destroy();
        }
    }
}

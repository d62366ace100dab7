/*
 * Tests the upload code against a local UploadServer started before each test, with its base URL
 * published in the system property letv.upload.url. The first test goes through UploadManager and
 * a LetvUpLoadService built from the intent that startJob sent. The second starts a job directly
 * and waits for its failure code on a local broadcast. The other two call Upload.beginUpload
 * directly and check its return value, the last against an HttpServer built inside the test.
 */
package com.letv.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.letv.bbs.AppTestSupport;
import com.letv.upload.core.FileID;
import com.letv.upload.core.Upload;
import com.letv.upload.http.bean.TokenBean;
import com.letv.upload.impl.UploadJob;
import com.letv.upload.impl.UploadManager;
import com.letv.upload.inf.IUploadStatus;
import com.letv.upload.service.LetvUpLoadService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;

import upload.server.UploadServer;

/**
 * The upload service: a job with its token is sent in chips to the upload server, and the url the
 * server gives the file is set on the job (as a live cover's url).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadServiceTest {

    private UploadServer server;

    @Before
    public void setUp() throws Exception {
        server = new UploadServer();
        server.start();
        // Set before every test so each one starts with the fresh server. A test may override it,
        // as the failure test does, and tearDown clears it in either case.
        System.setProperty("letv.upload.url", server.baseUrl());
    }

    @After
    public void tearDown() {
        // Cleared before the server stops so that no later code in the same JVM picks up a dead
        // address.
        System.clearProperty("letv.upload.url");
        server.stop();
    }

    @Test
    public void jobUploadsItsFileAndGetsItsUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File cover = new File(app.getFilesDir(), "live-cover.jpg");
        byte[] content = new byte[3000];
        for (int i = 0; i < content.length; i++) {
            // Fills the file with a pattern that wraps at a byte so a byte-for-byte compare
            // catches misplaced chips. For example, index 37 holds 259, which is stored as 3.
            content[i] = (byte) (i * 7);
        }
        FileOutputStream out = new FileOutputStream(cover);
        out.write(content);
        out.close();

        UploadJob job = new UploadJob(app);
        job.setId("cover-1");
        job.setType(1);
        job.setThumbnailPath(cover.getAbsolutePath());
        TokenBean token = new TokenBean();
        token.appkey = "app";
        token.thumbnail_token = "token-1";
        token.thumbnail_outkey = "outkey-1";
        job.setTokenBean(token);
        UploadManager manager = UploadManager.getInstance(app);
        manager.addJob(job);
        manager.startJob("cover-1");

        // Under Robolectric, startService only records the intent. The test fetches that recorded
        // intent and creates and starts the service from it itself.
        Intent started = AppTestSupport.nextStartedService(app, LetvUpLoadService.class);
        assertEquals(LetvUpLoadService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(LetvUpLoadService.class, started).create().startCommand(0, 1);

        // Polls at most 250 times, 20 ms apart (about 5 seconds), and idles the main looper each
        // round so callbacks posted there run. If the job never completes, the assertions below
        // report it.
        for (int i = 0; i < 250 && job.getState() != IUploadStatus.STATUS_COMPLETE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The server stores the file under the id that FileID computes from the path. The job's
        // thumbnail URL must be the server's /files/ address for that id.
        String fileId = FileID.calc(cover.getAbsolutePath()).getId();
        assertEquals(server.baseUrl() + "/files/" + fileId, job.getThumbnailUrl());
        assertNotNull(server.file(fileId));
        assertArrayEquals(content, server.file(fileId));
        assertEquals(IUploadStatus.STATUS_COMPLETE, job.getState());
        // A completed job must no longer be found in the manager.
        assertNull(manager.findUploadJobById("cover-1"));
    }

    @Test
    public void jobWhoseUploadFailsIsMarkedFailedAndAnnounced() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Overrides the property from setUp so that uploads go to port 1 on the local host, where
        // the test expects the connection to fail.
        System.setProperty("letv.upload.url", "http://127.0.0.1:1");
        File cover = new File(app.getFilesDir(), "cover-3.jpg");
        FileOutputStream out = new FileOutputStream(cover);
        out.write("cover".getBytes("UTF-8"));
        out.close();
        // A one-element array so the anonymous receiver can store the code; 0 means no broadcast
        // has arrived yet.
        final int[] code = {0};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                code[0] = intent.getIntExtra("code", 0);
            }
        }, new IntentFilter("receiver_upload_msg"));

        UploadJob job = new UploadJob(app);
        job.setId("cover-3");
        job.setThumbnailPath(cover.getAbsolutePath());
        TokenBean token = new TokenBean();
        token.appkey = "app";
        token.thumbnail_token = "token-3";
        job.setTokenBean(token);
        job.start();
        AppTestSupport.waitFor(() -> code[0] != 0);
        // Both the job state and the broadcast code are checked, so the failure must be recorded
        // on the job and also announced.
        assertEquals(IUploadStatus.STATUS_UNKNOW_ERROR, job.getState());
        assertEquals(-30, code[0]);
    }

    @Test
    public void fileWithASpaceInItsNameUploads() throws Exception {
        File cover = new File(RuntimeEnvironment.getApplication().getFilesDir(), "live cover.jpg");
        byte[] content = "cover".getBytes("UTF-8");
        FileOutputStream out = new FileOutputStream(cover);
        out.write(content);
        out.close();

        Upload upload = new Upload(server.baseUrl(), "app", "token-1", null, 1, -1, -1, "outkey-1", "cover", "cover-2");
        // A return value of 0, together with the server holding the same bytes under the computed
        // id, shows that the space in the path did no harm.
        assertEquals(0, upload.beginUpload(cover.getAbsolutePath()));
        assertArrayEquals(content, server.file(FileID.calc(cover.getAbsolutePath()).getId()));
    }

    @Test
    public void chipsTheServerRejectsFailTheUploadWithoutACallback() throws Exception {
        File cover = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cover-4.jpg");
        FileOutputStream out = new FileOutputStream(cover);
        out.write("cover".getBytes("UTF-8"));
        out.close();
        // Binds to port 0 so the system picks a free port; the URL built from that port is used
        // both by the client and inside the query answer.
        HttpServer uss = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String url = "http://127.0.0.1:" + uss.getAddress().getPort();
        uss.createContext("/uss/", exchange -> {
            // The query answer (code 2000) reports a 5-byte upload with one chip and an upload URL
            // on this same server. Every other path under /uss/, including that upload URL,
            // answers code 2001, so the chip is refused.
            byte[] body = (exchange.getRequestURI().getPath().endsWith("/query")
                    ? "{\"code\":2000,\"result\":{\"upload\":0,\"fileChips\":[1],\"chipSize\":\"5\",\"totalSize\":\"5\","
                            + "\"uploadId\":\"1\",\"uploadUrl\":\"" + url + "/uss/upload?uploadid=1\"}}"
                    : "{\"code\":2001,\"msg\":\"no such upload\"}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        uss.start();
        try {
            Upload upload = new Upload(url, "app", "token-4", null, 1, -1, -1, "outkey-4", "cover", "cover-4");
            // beginUpload is expected to return -7 once the server refuses the chip.
            assertEquals(-7, upload.beginUpload(cover.getAbsolutePath()));
        } finally {
            // Stopped in finally so that a failed assertion does not leave the server running.
            uss.stop(0);
        }
    }
}

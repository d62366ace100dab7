/*
 * Runs DownloadService's intent handler directly against a local HTTP server and collects the
 * progress values it sends through a ResultReceiver. The zip is saved into the folder named by the
 * sofoldername setting under external storage. A failed download shows as a final progress of
 * -100.
 */
package com.fendetia.facesdk.soloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.ResultReceiver;

import com.fendetia.facesdk.common.UserInfoStore;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The native-library download: progress reaches 100 and the zip lands in the SDK's folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadServiceTest {

    /**
     * ResultReceiver with a null handler runs onReceiveResult on the sending thread, and
     * onHandleIntent is called directly, so every progress value is in the list when this returns.
     */
    static List<Integer> download(String url) {
        final List<Integer> progress = new ArrayList<Integer>();
        ResultReceiver receiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                // Any result code other than progress fails the test.
                assertEquals(DownloadService.PROGRESS_RESULT_CODE, resultCode);
                progress.add(resultData.getInt("progress"));
            }
        };
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        service.onHandleIntent(new Intent().putExtra("url", url).putExtra("receiver", receiver));
        return progress;
    }

    @Test
    public void downloadsTheZipWithProgressAndReportsAFailureAsMinus100() throws Exception {
        // Bytes follow i mod 256, so the byte-for-byte check catches a truncated or shifted file.
        final byte[] zip = new byte[5000];
        for (int i = 0; i < zip.length; i++) {
            zip[i] = (byte) i;
        }
        HttpServer cdn = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        cdn.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders(200, zip.length);
                OutputStream out = exchange.getResponseBody();
                out.write(zip);
                out.close();
            }
        });
        cdn.start();
        // The service saves into the folder named by this stored value, created just below.
        UserInfoStore.putStrings(RuntimeEnvironment.getApplication(), "sofoldername", "superid_so");
        File folder = new File(Environment.getExternalStorageDirectory(), "superid_so");
        folder.mkdirs();
        try {
            List<Integer> progress = download("http://127.0.0.1:" + cdn.getAddress().getPort() + "/" + SoFileNames.ZIP_FILE_NAME);
            // The last progress value reported must be 100.
            assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
            assertArrayEquals(zip, Files.readAllBytes(new File(folder, SoFileNames.ZIP_FILE_NAME).toPath()));
        } finally {
            cdn.stop(0);
        }
        // A URL with no server behind it makes the download fail, reported as a last progress of
        // -100.
        List<Integer> failed = download("http://127.0.0.1:1/" + SoFileNames.ZIP_FILE_NAME);
        assertEquals(Integer.valueOf(-100), failed.get(failed.size() - 1));
    }
}

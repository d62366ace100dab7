/*
 * Exercises AppUpgradeDialog's static dialogs on a plain Robolectric activity, with the package
 * URL pointing at the ForumServerTest server. Each setup resets the static progress counters,
 * mounts external storage and builds a version offer. Tests then call show and click buttons on
 * the static dialog and progressDialog fields. Download tests use AppTestSupport.waitFor to wait
 * for two things: the progress dialog to close, and the notification under NOTIFICATION_ID to gain
 * a content intent, whose saved intent is the install request. The "not now" and cancel paths
 * check that both dialogs are closed and that isDownloading reports false.
 */
package com.letv.bbs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.R;
import com.letv.bbs.bean.UpdateBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import com.letv.bbs.ForumServerTest;

/**
 * The upgrade dialog: "download" fetches the offered package and then offers to install it, "not
 * now" only closes the dialog, and cancel stops a running download.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpgradeDialogTest extends ForumServerTest {
    private Activity activity;
    /**
     * Rebuilt in every setup. Its url points at the test server's app.apk, whose saved copy is
     * expected to be 4096 bytes long.
     */
    private UpdateBean.Version version;

    @Before
    public void showTheDialog() throws Exception {
        // The app keeps the progress of its last download for the whole process.
        AppUpgradeDialog.notifyProgress = 0;
        AppUpgradeDialog.percent = 0;
        // The package is saved under the external storage directory at Leme/Leme.apk, so storage
        // must report as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // What app/version answers when a newer version is out.
        version = new UpdateBean.Version();
        version.ver = "9.0";
        version.url = server.getBaseUrl() + "/images/app.apk";
        version.log = "修复问题";
    }

    private Notification upgradeNotification() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns the notification posted under the dialog's id, or null while none has been
        // posted. That is why the waits test for null before reading contentIntent.
        return shadowOf(manager).getNotification(AppUpgradeDialog.NOTIFICATION_ID);
    }

    @Test
    public void downloadFetchesThePackageThenOffersToInstallIt() throws Exception {
        AppUpgradeDialog.show(activity, version, null);
        assertTrue(AppUpgradeDialog.dialog.isShowing());
        // The offer dialog shows the version's ver in versionName and its log in description.
        assertEquals("9.0", ((android.widget.TextView) AppUpgradeDialog.dialog.findViewById(R.id.versionName)).getText().toString());
        assertEquals("修复问题", ((android.widget.TextView) AppUpgradeDialog.dialog.findViewById(R.id.description)).getText().toString());

        // Download closes the offer dialog and opens the progress dialog in the same click.
        AppUpgradeDialog.dialog.findViewById(R.id.btn_down).performClick();
        assertFalse(AppUpgradeDialog.dialog.isShowing());
        assertTrue(AppUpgradeDialog.progressDialog.isShowing());

        final File apk = new File(Environment.getExternalStorageDirectory(), "Leme/Leme.apk");
        // The progress dialog closing marks the end of the download; only after that is the file
        // length final.
        assertTrue(AppTestSupport.waitFor(() -> !AppUpgradeDialog.progressDialog.isShowing()));
        assertEquals(4096, apk.length());
        // The notification thread's last round shows the finished download; a tap installs it.
        assertTrue(AppTestSupport.waitFor(() -> upgradeNotification() != null && upgradeNotification().contentIntent != null));
        // The pending intent's saved intent is what a tap would launch: a view intent on the saved
        // file with the package-archive MIME type.
        Intent install = shadowOf(upgradeNotification().contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getPath(), install.getData().getPath());
    }

    @Test
    public void aSecondDownloadInTheSameRunAlsoOffersToInstall() throws Exception {
        // An earlier download of this run has ended, so its notification thread's progress is full.
        AppUpgradeDialog.notifyProgress = AppUpgradeDialog.MAX_PROGRESS;
        AppUpgradeDialog.show(activity, version, null);
        AppUpgradeDialog.dialog.findViewById(R.id.btn_down).performClick();
        assertTrue(AppTestSupport.waitFor(() -> !AppUpgradeDialog.progressDialog.isShowing()));
        assertTrue(AppTestSupport.waitFor(() -> upgradeNotification() != null && upgradeNotification().contentIntent != null));
        assertEquals(Intent.ACTION_VIEW, shadowOf(upgradeNotification().contentIntent).getSavedIntent().getAction());
    }

    @Test
    public void notNowOnlyClosesTheDialog() {
        final boolean[] dismissed = {false};
        AppUpgradeDialog.show(activity, version, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismissed[0] = true;
            }
        });
        // "Not now" dismisses the offer and fires the caller's dismiss listener. No download
        // starts, so progressDialog stays hidden.
        AppUpgradeDialog.dialog.findViewById(R.id.btn_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(AppUpgradeDialog.dialog.isShowing());
        assertTrue(dismissed[0]);
        assertFalse(AppUpgradeDialog.progressDialog.isShowing());
        assertFalse(AppUpgradeDialog.isDownloading());
    }

    @Test
    public void cancelStopsTheDownload() throws Exception {
        AppUpgradeDialog.show(activity, version, null);
        AppUpgradeDialog.dialog.findViewById(R.id.btn_down).performClick();
        // Cancel is clicked right after the download starts, before it can finish, and its effects
        // are checked at once without any wait.
        AppUpgradeDialog.progressDialog.findViewById(R.id.cancel_download).performClick();
        assertFalse(AppUpgradeDialog.progressDialog.isShowing());
        assertFalse(AppUpgradeDialog.isDownloading());
    }
}

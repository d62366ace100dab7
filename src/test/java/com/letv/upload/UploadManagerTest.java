/*
 * Checks UploadManager's queue with the upload limit set to one. A repeated id is queued only
 * once, a second started job waits without starting the upload service, and deleteJob removes only
 * completed jobs.
 */
package com.letv.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.AppTestSupport;
import com.letv.upload.config.LetvUploadConfiguration;
import com.letv.upload.impl.UploadJob;
import com.letv.upload.impl.UploadManager;
import com.letv.upload.inf.IUploadStatus;
import com.letv.upload.service.LetvUpLoadService;
import com.letv.upload.service.LetvUpLoadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The upload queue: jobs beyond the limit wait, and only finished jobs leave the queue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadManagerTest {

    /**
     * Builds a job with an id and a thumbnail path under the files dir; the file itself is never
     * created.
     */
    private UploadJob job(Application app, String id) {
        UploadJob job = new UploadJob(app);
        job.setId(id);
        job.setThumbnailPath(app.getFilesDir() + "/" + id);
        return job;
    }

    @Test
    public void jobsBeyondTheLimitWaitAndOnlyFinishedJobsLeave() {
        Application app = RuntimeEnvironment.getApplication();
        // MAX_UPLOAD_FILE is a static and stays 1 for the rest of this process.
        LetvUploadConfiguration.MAX_UPLOAD_FILE = 1;
        UploadManager manager = UploadManager.getInstance(app);
        UploadJob first = job(app, "1");
        manager.addJob(first);
        // A second job with the same id does not grow the queue beyond one entry.
        manager.addJob(job(app, "1"));
        assertEquals(1, manager.getUploadQueue().size());
        assertEquals(IUploadStatus.STATUS_NONE, first.getState());

        // Starting the first job moves it from NONE to INIT and starts the upload service with the
        // job's id in "upload_id".
        manager.startJob("1");
        assertEquals(IUploadStatus.STATUS_INIT, first.getState());
        assertEquals("1", AppTestSupport.nextStartedService(app, LetvUpLoadService.class).getStringExtra("upload_id"));

        UploadJob second = job(app, "2");
        manager.addJob(second);
        manager.startJob("2");
        // With one job already started, the second job is marked WAIT and no service start is
        // recorded.
        assertEquals(IUploadStatus.STATUS_WAIT, second.getState());
        assertNull(AppTestSupport.nextStartedService(app, LetvUpLoadService.class));

        // Only a completed job is removed.
        manager.deleteJob("1");
        // Deleting a job that is not complete leaves the same instance in the queue.
        assertSame(first, manager.findUploadJobById("1"));
        first.setState(IUploadStatus.STATUS_COMPLETE);
        manager.deleteJob("1");
        assertNull(manager.findUploadJobById("1"));
    }
}

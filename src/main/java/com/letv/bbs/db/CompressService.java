/*
 * A bound service that compresses images away from the main thread. onBind reads whether to
 * compress and the starting path from the binding intent, creates a two-thread pool and returns a
 * CompressServiceImpl binder. Clients call setListener and compressFile through that binder, and
 * these submit ImageCompressTask jobs that report back through the shared listener field.
 */
package com.letv.bbs.db;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.letv.bbs.utils.LemeLog;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CompressService extends Service {
    private final String tag = "CompressService";
    private CompressServiceStub binder = new CompressServiceImpl(this);
    private Intent intent = new Intent();
    boolean compressEnabled;
    File currentFile;

    private ExecutorService executor;
    private String pngPath;
    private String jpgPath;
    /**
     * Output folder for compressed files. Field initializers run before the constructor body, so
     * storageDir is already set when the paths below are built.
     */
    String storageDir = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + File.separator + "bbs";
    private final int maxFileSize = 1024 * 200;

    public CompressService() {
        pngPath=storageDir+File.separator+"compress.png" ;
        jpgPath=storageDir+File.separator+"compress.jpg" ;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        compressEnabled = intent.getBooleanExtra("compress", false);
        // submitCompress needs this pool, so onBind must run before any compress request.
        executor = Executors.newFixedThreadPool(2);
        if (compressEnabled) {
            String path = intent.getStringExtra("stringPath");
            LemeLog.printI(tag, "onBind" + path);
            currentFile = new File(path);
        }
        return binder;
    }

    final void submitCompress(File file, int position) {
        ImageCompressTask compressTask = new ImageCompressTask(this, file, position);
        executor.execute(compressTask);
    }

    /**
     * Set by CompressServiceImpl.setListener and read by tasks on pool threads; a task that
     * finishes while this is null reports nothing.
     */
    ServiceCallBack listener;
}

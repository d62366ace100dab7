package com.letv.bbs.crash;

import android.os.Looper;
import android.widget.Toast;

import com.letv.bbs.R;

/**
 * Tells the user, while the crash is being recorded, that the app is about to close. A toast
 * needs a looper, and the crashed thread's own one no longer runs, so this thread makes its own.
 */
class CrashReportThread extends Thread {

    final CrashHandler handler;

    CrashReportThread(CrashHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        Toast.makeText(handler.context, R.string.crash_toast, Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}

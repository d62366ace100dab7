/*
 * Base for periodic jobs: a subclass supplies execute(), and start() runs it on a java.util.Timer
 * background thread after a fixed delay and then at a fixed period until cancel() stops it. The
 * Timer and TimerTask are created lazily and cleared on cancel, so a later start() builds fresh
 * ones.
 */
package com.ixdeto.sdk.pushstream.manager.report;

import android.content.Context;

import com.ixdeto.sdk.pushstream.util.DebugLog;

import java.util.Timer;
import java.util.TimerTask;

public abstract class AbsLiveTimer {

    private static final String TAG = "AbsLiveTimer";
    protected Context mContext;
    private long mDelay;
    private long mPeriod;
    private Timer mTimer;
    private TimerTask mTask;

    public AbsLiveTimer(Context context, long deley, long period) {
        this.mDelay = deley;
        this.mPeriod = period;
        this.mContext = context;
    }

    public void start() {
        if (mTimer == null)
            mTimer = new Timer();
        if (mTask == null) {
            mTask = new TimerTask() {
                @Override
                public void run() {
                    execute();
                }
            };
        }
        mTimer.schedule(mTask, mDelay, mPeriod);//延迟mDelay之后执行，每隔mPeriod执行一次
    }

    public void cancel() {
        try {
            if (mTimer != null) {
                mTimer.cancel();
                // Clearing both references lets the next start() create a new Timer, because a
                // cancelled Timer cannot schedule again.
                mTimer = null;
                if (mTask != null) {
                    mTask.cancel();
                    mTask = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.logErr(TAG, "取消定时器报错，异常信息：" + e.getMessage());
        }
    }

    /**
     * Runs on the Timer's own thread, not the Android main thread; an exception escaping here ends
     * that thread and every later tick.
     */
    public abstract void execute();

}

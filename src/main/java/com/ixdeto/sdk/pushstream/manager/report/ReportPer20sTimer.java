/*
 * Every 20 seconds from start(), reads cumulative push statistics from the controller. It reports
 * per-interval frame and lost-frame counts, total time and bytes, preview frame rate and the
 * manager's error code through RequestHelper.
 */
package com.ixdeto.sdk.pushstream.manager.report;

import android.content.Context;

import com.letv.whatslive.jni.ReportInfo;
import com.ixdeto.sdk.pushstream.manager.LiveManager;
import com.ixdeto.sdk.pushstream.manager.PushStreamExpandController;
import com.ixdeto.sdk.pushstream.manager.request.RequestHelper;
import com.ixdeto.sdk.pushstream.util.DebugLog;

public class ReportPer20sTimer extends AbsLiveTimer {

    private static final String TAG = "ReportPer20sTimer";
    private PushStreamExpandController mController;
    private String activityId;
    /**
     * Totals seen at the previous tick, used as baselines for the next interval's delta.
     */
    private long lostFrameFor20s = 0;
    private long frameFor20s = 0;

    public ReportPer20sTimer(Context context, PushStreamExpandController controller, String activityId) {
        super(context, 0, 20000L);
        this.mController = controller;
        this.activityId = activityId;
    }

    @Override
    public void execute() {
        try {
            ReportInfo ri = mController.getReportInfo();
            long frame_count_all = ri.frame_all_count;
            long frame_lost_count = ri.frame_loss_count;
            // ReportInfo counters are cumulative, so subtracting the last tick's totals gives this
            // interval, e.g. 1500 now minus 1000 last time yields 500; the first tick reports the
            // whole total since both baselines start at 0.
            long framePer20s = frame_count_all - frameFor20s;
            long lostFramePer20s = frame_lost_count - lostFrameFor20s;
            frameFor20s = frame_count_all;
            lostFrameFor20s = frame_lost_count;
            DebugLog.log(TAG, "framePer20s:" + framePer20s + " lostFramePer20s:" + lostFramePer20s);
            String totalDuration = ri.push_total_time + "";
            // Integer division truncates to whole kilobytes, so 2047 bytes is reported as "1K".
            String totalBytes = ri.push_total_bytes /1024 + "K";
            RequestHelper.getInstance().reportPushInfo(mContext, framePer20s, lostFramePer20s, activityId, "" + mController.getPreviewFrameRate(), totalDuration, totalBytes, LiveManager.getInstance().getErrorCode());
        } catch (Exception e) {
            if (e != null) {
                DebugLog.log(TAG, e.getMessage());
            }
        }
    }

}

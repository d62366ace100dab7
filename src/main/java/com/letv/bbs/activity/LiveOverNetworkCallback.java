/*
 * Fills the live-ended screen from the SDK's program end info and reports request errors as
 * toasts. On success it stores the like count, duration and watch count in the activity and writes
 * them into three text views. On error it first shows a generic "error" toast, then a second toast
 * chosen by the exception's error code.
 */
package com.letv.bbs.activity;

import android.util.Log;
import android.widget.Toast;

import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.ui.bean.ProgramEndInfo;
import com.ixdeto.sdk.ui.request.INetworkCallback;

//直播结束时，显示点赞量、时长和观看数
class LiveOverNetworkCallback implements INetworkCallback {
    final LiveOverActivity activity;

    LiveOverNetworkCallback(LiveOverActivity paramLiveOverActivity) {
        this.activity = paramLiveOverActivity;
    }

    @Override
    public void OnNetworkErrorListener(HttpException paramHttpException) {
        Toast.makeText(this.activity.getApplicationContext(), "error", Toast.LENGTH_SHORT).show();
        // Codes 1001 to 1007 and 2001 each show their own message and return. Code 1008 falls out
        // of the switch to the "other error" toast below. Any unlisted code returns from the
        // default branch with only the generic toast.
        switch (paramHttpException.getErrorCode()) {
            default:
                return;
            case 2001:
                Toast.makeText(this.activity.getApplicationContext(), "服务器返回数据为空", Toast.LENGTH_SHORT).show();
                return;
            case 1001:
                Toast.makeText(this.activity.getApplicationContext(), "没有网络访问权限", Toast.LENGTH_SHORT).show();
                return;
            case 1002:
                Toast.makeText(this.activity.getApplicationContext(), "返回数据异常", Toast.LENGTH_SHORT).show();
                return;
            case 1003:
                Toast.makeText(this.activity.getApplicationContext(), "当前无网", Toast.LENGTH_SHORT).show();
                return;
            case 1004:
                Toast.makeText(this.activity.getApplicationContext(), "连接超时", Toast.LENGTH_SHORT).show();
                return;
            case 1005:
                Toast.makeText(this.activity.getApplicationContext(), "读取超时", Toast.LENGTH_SHORT).show();
                return;
            case 1006:
                Toast.makeText(this.activity.getApplicationContext(), "请求URL有误", Toast.LENGTH_SHORT).show();
                return;
            case 1007:
                Toast.makeText(this.activity.getApplicationContext(), "服务器异常", Toast.LENGTH_SHORT).show();
                return;
            case 1008:
        }
        Toast.makeText(this.activity.getApplicationContext(), "其他异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnNetworkSuccessListener(Object paramObject) {
        // The cast expects the SDK to pass a ProgramEndInfo; any other object throws
        // ClassCastException.
        ProgramEndInfo localProgramEndInfo = (ProgramEndInfo) paramObject;
        // Concatenating with "" turns the numeric counts into strings for the fields and setText.
        this.activity.onlineCount = ("" + localProgramEndInfo.getLikeNums());
        this.activity.duration = localProgramEndInfo.getDuration();
        this.activity.viewCount = ("" + localProgramEndInfo.getWatchCount());
        // The three text views receive the like count, the duration and the watch count, in that
        // order.
        this.activity.liveTimeView.setText(this.activity.onlineCount);
        this.activity.viewersView.setText(this.activity.duration);
        this.activity.durationView.setText(this.activity.viewCount);
        Log.e("test", "----------------------- programEndInfo.getLikeNums(): " + localProgramEndInfo.getLikeNums());
        Log.e("test", "----------------------- programEndInfo.getDuration(): " + localProgramEndInfo.getDuration());
        Log.e("test", "----------------------- programEndInfo.getViewersNum(): " + localProgramEndInfo.getWatchCount());
    }
}

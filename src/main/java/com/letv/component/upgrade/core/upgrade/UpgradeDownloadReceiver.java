/*
 * Relays download-status broadcasts to a Handler. An intent with the download-list action carries
 * a "type" int and a DownloadInfo parcelable. The type is mapped to a message code and posted with
 * the info as the message object, and the Handler's owner decides what each code means.
 */
package com.letv.component.upgrade.core.upgrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.letv.component.upgrade.bean.DownloadInfo;

public class UpgradeDownloadReceiver extends BroadcastReceiver {
    private Handler handler;

    public UpgradeDownloadReceiver(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        handleIntent(context, intent);
    }

    private void handleIntent(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (!action.equals("com.letv.android.client.appupgrade.download.list")) {
            return;
        }
        // A missing type gives -1; it and any value not listed below send nothing. Types 6 and 8
        // both map to 14.
        int type = intent.getIntExtra("type", -1);
        DownloadInfo info = intent
                .getParcelableExtra("info");
        // 将下载动作类型转换为消息类型
        switch (type) {
        case 0:
            sendMsg(info, 11);
            break;
        case 1:
            sendMsg(info, 13);
            break;
        case 2:
            sendMsg(info, 15);
            break;
        case 3:
            sendMsg(info, 12);
            break;
        case 6:
            sendMsg(info, 14);
            break;
        case 8:
            sendMsg(info, 14);
            break;
        }
    }

    /**
     * 类描述:发送消息
     */
    public void sendMsg(DownloadInfo info, int what) {
        // The info may be null if the intent had no "info" extra; with a null handler nothing is
        // sent.
        Message msg = Message.obtain();
        msg.obj = info;
        msg.what = what;
        if (handler != null) {
            handler.sendMessage(msg);
        }
    }

}

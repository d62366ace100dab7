/*
 * Holds one prebuilt widget request and either sends it through the shared WidgetSender or writes
 * it to a file in the unsent folder; buildMessage is empty, so the request is used as given.
 */
package com.letv.tracker.msg.sbean;

import com.letv.tracker.msg.proto.WidgetRequestProto;
import com.letv.tracker.msg.recorder.MessageUtil;
import com.letv.tracker.msg.sender.WidgetSender;
import com.letv.tracker2.enums.MsgType;
import com.letv.tracker2.util.TrackerLog;

import java.io.FileOutputStream;

public final class Widget extends Message {

    private static final String TAG = "AgnesTracker_sWdgt";
    private int ext;
    private WidgetRequestProto.WidgetRequest toSent;

    public Widget(int ext, WidgetRequestProto.WidgetRequest msg) {
        this.ext = ext;
        toSent = msg;
    }

    @Override
    public void buildMessage() {
    }

    /**
     * Returns false only when there is no request; a failed send leaves as an unchecked exception
     * from WidgetSender, and hwtype is unused because the sender reads the hardware type itself.
     */
    @Override
    public boolean sendToServer(int hwtype) {
        buildMessage();
        if (null != toSent) {
            // ext is narrowed to a byte, so an ext of 300 goes out as 44.
            WidgetSender.getInstance().send((byte) ext, toSent);
            TrackerLog.log(TAG, "", "widget:" + toSent.getWidgetId() + "app:" + toSent.getAppId()
                    + ",Send success.");
            return true;
        }
        return false;
    }

    @Override
    public void saveToLocal(int hwType) {
        if (null != toSent) {
            // The name joins the type, hwType, ext and the request's current time with
            // underscores; a failure to write or close the file is only logged, never thrown.
            String fileName = MessageUtil.getSaveFileName(MessageUtil.getUnsentPath() + "/" + MsgType.Widget + "_"
                    + hwType + "_" + ext + "_" + toSent.getCurrentTime());
            TrackerLog.log(TAG, "", "saveToLocal:" + fileName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(fileName);
                toSent.writeTo(fos);
            } catch (Exception e) {
                TrackerLog.error(TAG, "", "saveToLocal:" + fileName + " failed", e);
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception e) {
                        TrackerLog.error(TAG, "", "close file outputstream error", e);
                    }
                }
            }
        }

    }

}

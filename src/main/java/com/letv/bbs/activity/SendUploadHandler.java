/*
 * Drives the image-upload display on the main thread from message codes: 1 refreshes the image
 * adapter, 3 shows progress on sendButton, 4 marks completion and 5 marks failure. Completion
 * schedules code 2 after 800 ms, which hides the button and resets its label to 0%.
 */
package com.letv.bbs.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.letv.bbs.utils.LemeLog;

import java.util.List;

class SendUploadHandler extends Handler {
    final SendActivity activity;

    SendUploadHandler(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                List images = (List) message.obj;
                this.activity.imageAdapter.notifyDataSetChanged();
                break;
            case 2:
                this.activity.sendButton.setVisibility(View.GONE);
                this.activity.sendButton.setText(this.activity.hintText + "   0%");
                break;
            case 3:
                LemeLog.printI("SendActivity", "uploading");
                this.activity.sendButton.setVisibility(View.VISIBLE);
                // A progress of 42 gives hintText followed by "   42%".
                this.activity.sendButton.setText(this.activity.hintText + "   " + message.obj.toString() + "%");
                break;
            case 4:
                this.activity.faceButton.setEnabled(true);
                LemeLog.printI("SendActivity", "upload success");
                this.activity.sendButton.setText(this.activity.hintText + "   100%");
                this.activity.uiHandler.sendEmptyMessageDelayed(2, 800L);
                break;
            case 5:
                LemeLog.printI("SendActivity", "upload failed");
                // Failure disables faceButton and shows retryView in place of sendButton;
                // completion re-enables faceButton.
                this.activity.faceButton.setEnabled(false);
                this.activity.sendButton.setVisibility(View.INVISIBLE);
                this.activity.retryView.setVisibility(View.VISIBLE);
        }

    }
}

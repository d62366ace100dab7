/*
 * When the preview's dialog is dismissed, any GIF or JPEG download the activity still holds is
 * cancelled, so no transfer keeps running behind a closed dialog; a null handle is skipped.
 */
package com.letv.bbs.activity;

import android.content.DialogInterface;

class DetailsPagesDismissListener implements DialogInterface.OnDismissListener{

    final DetailsPagesPreviewActivity activity;

    DetailsPagesDismissListener(DetailsPagesPreviewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.gifDownload != null) {
            activity.gifDownload.cancel();
        }
        if (activity.jpegDownload != null) {
            activity.jpegDownload.cancel();
        }
    }
}

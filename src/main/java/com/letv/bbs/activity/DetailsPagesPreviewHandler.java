/*
 * Main-thread handler for the image preview. Message 1 loads URLs into the pager and jumps to the
 * current one, and 2 shows the loading dialog. Messages 3 and 4 end a save with a success or
 * failure toast and dismiss that dialog. The download and save callbacks send 2 to 4.
 */
package com.letv.bbs.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.letv.bbs.LeMeCommunityApplication;
import com.letv.bbs.utils.SharedState;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ToastUtils;

import java.util.ArrayList;

class DetailsPagesPreviewHandler extends Handler{
    final DetailsPagesPreviewActivity activity;

    DetailsPagesPreviewHandler(DetailsPagesPreviewActivity activity){
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.pagerAdapter.addUrls((ArrayList) msg.obj);
                LemeLog.printD(activity.logTag, "current:=" + activity.currentUrl);
                // Every non-digit run is stripped, so the digits of currentUrl are concatenated:
                // "pic_3.jpg" gives 3, the pager opens at index 3 and the indicator reads "4/N".
                // "img2_5.jpg" gives 25. A URL with no digits leaves the page unchanged. A digit
                // string beyond int range makes Integer.valueOf throw NumberFormatException.
                String temp = activity.currentUrl.replaceAll("\\D+","").replaceAll("\r", "").replaceAll("\n",
                        "").trim();
                if (!TextUtils.isEmpty(temp)) {
                    activity.currentIndex = Integer.valueOf(activity.currentUrl.replaceAll("\\D+", "").replaceAll
                            ("\r", "").replaceAll("\n", "").trim());
                    activity.imagePager.setCurrentItem(activity.currentIndex);
                    activity.pageIndicator.setText(activity.currentIndex + 1 + "/" + SharedState.previewImageList.size());
                }
                break;
            case 2:
                LeMeCommunityApplication app = (LeMeCommunityApplication) activity
                        .getApplicationContext();
                // The dialog is shown only when the application reports this activity as
                // foreground; otherwise just a log line is written.
                if (app.isForeground(activity.getComponentName().getClassName())) {
                    activity.loadingDialog.show();
                } else {
                    LemeLog.printI(activity.logTag, "the activity is backgroud");
                }
                break;
            case 3:
                String filePath = (String) msg.obj;
                LemeLog.printI(activity.logTag, "filePath: " + filePath);

                activity.scanMediaFile(filePath);
                //提示图片保存成功
                ToastUtils.showToast(activity, com.letv.bbs.R.string.preview_image_save_successs);
                activity.loadingDialog.dismiss();
                break;
            case 4:
                ToastUtils.showToast(activity, com.letv.bbs.R.string.preview_image_save_faile);
                activity.loadingDialog.dismiss();
                break;
        }
    }
}

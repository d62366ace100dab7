/*
 * Delete entry of the activity's menu dialog: it closes the dialog, then sends a destroy request
 * for the shown status's stid, with SlidePictureDeleteCallback handling the reply.
 */
package com.letv.bbs.activity;

import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.bean.CommonDestroyBean;
import com.letv.bbs.download.HttpRequestFactory;

class SlidePictureDeleteClickListener implements View.OnClickListener {
    final SlidePictureDetalisActivity activity;
    SlidePictureDeleteClickListener(SlidePictureDetalisActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.menuDialog.dismiss();
        // Without a loaded statusShow or a non-empty stid there is nothing to delete, so only the
        // dialog closes.
        if (activity.statusShow == null || TextUtils.isEmpty(activity.statusShow.stid)){
            return;
        }
        HttpRequestFactory.destroyStatus(activity.getApplicationContext(),
                activity.requestHelper.request(CommonDestroyBean.class, new SlidePictureDeleteCallback(activity)), activity.statusShow.stid);
    }
}

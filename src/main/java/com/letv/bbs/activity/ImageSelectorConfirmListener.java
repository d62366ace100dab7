/*
 * Confirm button of the image picker, which routes the chosen paths in resultList according to
 * selectMode. With nothing chosen it just closes. In "slide_picture" mode it sends the paths to
 * SlideShowPostActivity as a new screen. In any other mode it returns them to the caller as the
 * activity result.
 */
package com.letv.bbs.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.R;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ToastUtils;

class ImageSelectorConfirmListener implements View.OnClickListener {
    final MultiImageSelectorActivity activity;

    ImageSelectorConfirmListener(MultiImageSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        LemeLog.printD("TAG", "=====resultList=======" + this.activity.resultList.size());
        // An empty selection finishes without setting a result here, so the caller receives
        // whatever result was set before, which is RESULT_CANCELED by default.
        if (this.activity.resultList.size() == 0) {
            this.activity.finish();
            return;
        }
        // In slide mode the picker returns no result; the paths travel in the new activity's
        // intent under "select_result" instead.
        if ((!TextUtils.isEmpty(this.activity.selectMode)) && (TextUtils.equals(this.activity.selectMode, "slide_picture"))) {
            Intent intent = new Intent(this.activity.getApplicationContext(), SlideShowPostActivity.class);
            LemeLog.printD("MultiImageSelectorActivity", "  slideData:=" + String.valueOf(this.activity.resultList));
            intent.putStringArrayListExtra("select_result", this.activity.resultList);
            this.activity.startActivity(intent);
            this.activity.finish();
        } else if ((this.activity.resultList != null) && (this.activity.resultList.size() > 0)) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("select_result", this.activity.resultList);
            // The caller reads the paths under "select_result".
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        } else if ((this.activity.resultList != null) && (this.activity.resultList.size() > this.activity.maxCount))
            ToastUtils.show(this.activity, R.string.toast_photo_destroy);
    }
}

/*
 * Cancel entry of the activity's menu dialog: it only dismisses menuDialog and leaves the status
 * and screen untouched.
 */
package com.letv.bbs.activity;

import android.view.View;

class SlidePictureDismissClickListener implements View.OnClickListener {
    final  SlidePictureDetalisActivity activity;
    SlidePictureDismissClickListener(SlidePictureDetalisActivity activity){
       this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.menuDialog.dismiss();
    }
}

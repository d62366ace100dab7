/*
 * Completes the delete flow for the status shown in SlidePictureDetalisActivity. On success it
 * notifies listeners under "delete_slide_item" with the response's ret value, shows a toast and
 * closes the screen. On failure it only shows a toast and leaves the screen open.
 */
package com.letv.bbs.activity;

import android.widget.Toast;

import com.letv.bbs.R;
import com.letv.bbs.bean.CommonDestroyBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

 public class SlidePictureDeleteCallback extends RequestCallBackAdapter<CommonDestroyBean> {
    final SlidePictureDetalisActivity activity;
    public SlidePictureDeleteCallback(SlidePictureDetalisActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(CommonDestroyBean bean) {
        activity.helper.notifyUpdate("delete_slide_item", bean.ret);
        Toast.makeText(activity, R.string.delete_succeeded, Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Toast.makeText(activity, R.string.detail_delete_failed, Toast
                .LENGTH_SHORT).show();
    }
}

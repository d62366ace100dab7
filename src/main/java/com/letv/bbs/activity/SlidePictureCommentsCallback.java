/*
 * Hands a fetched comment page to the activity's handler as a message with what 1 and obj.data as
 * payload, so SlidePictureDetailHandler appends it on the handler's thread. A failed fetch posts
 * nothing.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.StatusCommentsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

public class SlidePictureCommentsCallback extends RequestCallBackAdapter<StatusCommentsBean> {
    final SlidePictureDetalisActivity activity;
    public SlidePictureCommentsCallback(SlidePictureDetalisActivity activity){
          this.activity=activity;
    }
    @Override
    public void onSuccess(StatusCommentsBean obj) {
        activity.handler.obtainMessage(1,obj.data).sendToTarget();
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }
}

/*
 * Forwards a loaded status detail to the activity's handler as a message with what 2 and obj.data
 * as payload, where SlidePictureDetailHandler fills in the header views. Failures post nothing.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.StatusShowBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

public class SlidePictureDetailCallback extends RequestCallBackAdapter<StatusShowBean> {
    final SlidePictureDetalisActivity activity;
    public SlidePictureDetailCallback(SlidePictureDetalisActivity activity){
          this.activity=activity;
    }

    @Override
    public void onSuccess(StatusShowBean obj) {
        activity.handler.obtainMessage(2,obj.data).sendToTarget();
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }
}

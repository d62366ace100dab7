/*
 * Handles the add-favorite response on the share screen. A ret of "0" marks the post as favorite,
 * refreshes the favorite view and shows a success message; any other ret leaves the state
 * unchanged and shows the server's msg. A toast follows in both cases, and HTTP failures are
 * ignored.
 */
package com.letv.bbs.activity;

import com.letv.bbs.R;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

class ShareCollectCallback extends RequestCallBackAdapter<CommonBean> {
    final ShareActivity activity;

    ShareCollectCallback(ShareActivity shareactivity) {
        activity = shareactivity;
    }

    @Override
    public void onSuccess(CommonBean commonbean) {
        boolean flag = "0".equals(commonbean.ret);
        if (flag) {
            activity.isFavorite = true;
            activity.updateFavoriteView(activity.isFavorite);
        }
        String message;
        if (flag) {
            message = activity.getString(R.string.share_favorite_success);
        } else {
            message = commonbean.msg;
        }
        ToastUtils.show(activity, message, 0);
    }

    @Override
    public void onFailure(HttpException httpexception, String s) {
    }
}

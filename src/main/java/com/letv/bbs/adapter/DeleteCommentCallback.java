package com.letv.bbs.adapter;

import com.letv.bbs.R;
import com.letv.bbs.bean.CommonDestroyBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

/**
 * On success it removes the comment that was at the position when clicked, and refreshes. If the
 * list has changed since the click, that same comment is still the one removed.
 */
public class DeleteCommentCallback extends RequestCallBackAdapter<CommonDestroyBean> {
  final StatusCommentsAdapter adapter;
  private int                          position;
  private final Object                 comment;

  public DeleteCommentCallback(StatusCommentsAdapter statusCommentsAdapter,int position) {
    this.adapter=statusCommentsAdapter;
    this.position = position;
    this.comment = statusCommentsAdapter.comments.get(position);
  }

  @Override
  public void onSuccess(CommonDestroyBean result) {
    adapter.comments.remove(comment);
    ToastUtils.show(adapter.context, R.string.toast_delete_up_success);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onFailure(HttpException error, String msg) {
    // On failure the list is left untouched and only a toast is shown.
    ToastUtils.show(adapter.context, R.string.delete_fail);
  }
};

/*
 * Handles the confirm button of the delete dialog. It closes the dialog and, when the comment at
 * the captured position has a cid, sends the destroy request; its DeleteCommentCallback removes
 * that comment on success.
 */
package com.letv.bbs.adapter;

import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.bean.CommonDestroyBean;
import com.letv.bbs.download.HttpRequestFactory;

class DeleteCommentClickListener implements View.OnClickListener {
  final int    position;
  final StatusCommentsAdapter adapter;

  DeleteCommentClickListener(StatusCommentsAdapter statusCommentsAdapter,int position) {
    this.adapter= statusCommentsAdapter;
    this.position=position;
  }

  @Override
  public void onClick(View v) {
    adapter.actionDialog.dismiss();
    // An empty cid sends no request, but the dialog is still closed.
    if (!TextUtils.isEmpty(adapter.comments.get(position).cid)) {
      HttpRequestFactory.destroyStatusComment(adapter.context,
                                              adapter.networkRequester.request(CommonDestroyBean.class, new DeleteCommentCallback(adapter,position)),
                                              adapter.comments.get(position).cid);
    }
  }
}

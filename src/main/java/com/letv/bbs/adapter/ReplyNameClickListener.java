/*
 * Opens the personal page of the user a comment replies to, when the reply-name link in that
 * comment's text is tapped; the comment is the one captured at bind time.
 */
package com.letv.bbs.adapter;

import com.klinker.android.link_builder.Link;
import com.letv.bbs.bean.StatusCommentsBean;

class ReplyNameClickListener implements Link.OnClickListener {
  final StatusCommentsBean.StatusComments comments;
  final StatusCommentsAdapter          adapter;

  ReplyNameClickListener(StatusCommentsAdapter statusCommentsAdapter, StatusCommentsBean.StatusComments item) {
    this.adapter = statusCommentsAdapter;
    this.comments = item;
  }

  @Override
  public void onClick(String clickedText) {
    adapter.openPersonalPage(comments.replieduid);

  }
}

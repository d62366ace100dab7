/*
 * Opens the comment author's personal page when the author-name link in the comment text is
 * tapped, using the uid of the comment captured at bind time.
 */
package com.letv.bbs.adapter;

import com.klinker.android.link_builder.Link;
import com.letv.bbs.bean.StatusCommentsBean;

class UsernameClickListener implements Link.OnClickListener {
  final StatusCommentsBean.StatusComments comments;
  final StatusCommentsAdapter          adapter;

  UsernameClickListener(StatusCommentsAdapter statusCommentsAdapter, StatusCommentsBean.StatusComments item) {
    this.adapter = statusCommentsAdapter;
    this.comments = item;
  }

  @Override
  public void onClick(String clickedText) {
    adapter.openPersonalPage(comments.uid);

  }

}

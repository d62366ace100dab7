/*
 * Caches the views of one comment row, so StatusCommentsAdapter.getView looks them up once per
 * inflated row and rebinds them through the row's tag when the row is reused.
 */
package com.letv.bbs.adapter;

import android.widget.ImageView;
import android.widget.TextView;

  class CommentViewHolder {
    final StatusCommentsAdapter adapter;
    CommentViewHolder(StatusCommentsAdapter statusCommentsAdapter){
      this.adapter=statusCommentsAdapter;
    }
    TextView  contentView;
    TextView  timeView;
    TextView  praiseCountView;
    ImageView praiseIcon;
    ImageView avatarView;
    ImageView avatarFrameView;
    ImageView praiseButton;
    TextView deleteView;
  }

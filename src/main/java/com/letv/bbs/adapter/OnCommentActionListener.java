/*
 * Lets StatusCommentsAdapter ask its host to reply to a comment, passing the comment's cid and its
 * author.
 */
package com.letv.bbs.adapter;

public interface OnCommentActionListener {
  void onReply(String cid,String username);
}

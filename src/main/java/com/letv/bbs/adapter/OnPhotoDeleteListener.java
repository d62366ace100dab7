/*
 * PhotoGridAdapter tells this listener a deleted photo's path and grid index before removing it.
 */
package com.letv.bbs.adapter;

public interface OnPhotoDeleteListener {
  void onDelete(String path, int position);
}

/*
 * Callback that GridImageAdapter calls with a deleted image's path and index.
 */
package com.letv.bbs.adapter;

public interface ImageDeleteListener {
	// 图片删除事件
	void onDelete(String path, int position);
}

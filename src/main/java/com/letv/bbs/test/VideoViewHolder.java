/*
 * Caches a row's video player view so that recycled rows skip findViewById.
 */
package com.letv.bbs.test;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

class VideoViewHolder {
    final VideoListAdapter adapter;
    JCVideoPlayerStandard player;
    VideoViewHolder(VideoListAdapter adapter) {
        this.adapter = adapter;
    }
}

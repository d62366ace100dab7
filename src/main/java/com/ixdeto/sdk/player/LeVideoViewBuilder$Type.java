package com.ixdeto.sdk.player;

/**
 * Each constant maps to one VideoView class in LeVideoViewBuilder.build.
 */
public enum LeVideoViewBuilder$Type {
        MP4, RTMP, HLS,MP4H264
    }

/*
 * Holds video encoding bitrates, 600k as 614400 (600×1024) and 1000k as 1024000 (1000×1024), plus
 * a mutable current bitrate starting at 600k; it cannot be instantiated.
 */
package com.ixdeto.sdk.ui.util;

/**
 * Description:<br>
 * 视频编码码率类<br>
 */
public class VideoBitrate {
    public static final int VIDEO_ENCODE_BITRATE_AUTO = 0xffff;
    /** 视频编码码率 */
    public static int VIDEO_ENCODE_BITRATE = 614400;

    /** 视频编码码率600k */
    public static final int VIDEO_ENCODE_BITRATE_600 = 614400;

    /** 视频编码码率1000k */
    public static final int VIDEO_ENCODE_BITRATE_1000 = 1024000;

    private VideoBitrate() {
    }
}

/*
 * Groups the player's event callbacks as interfaces nested in an otherwise empty class. Each has
 * exactly one method, so callers can pass lambdas or anonymous classes to the matching setters of
 * LeMediaPlayerControl. Most callbacks carry no data. Errors pass a message and an integer code,
 * buffering updates pass one int, and video size changes pass an int array. The block listener's
 * method is named onBlock rather than callBack.
 */
package com.ixdeto.sdk.player.Interface;

public class LeVideoView {

    public abstract interface OnBufferingEndListener {
        public abstract void callBack();
    }

    /**
     * 网络差的回调
     */
    public abstract interface OnNetworkBadListener {
        public abstract void callBack();
    }

    /**
     * 错误回调
     */
    public abstract interface OnErrorListener {
        public abstract void callBack(String errMsg,int errCode);
    }

    /**
     *阻塞的回调
     */
    public abstract interface OnBlockListener {
        public abstract void onBlock();
    }

    /**
     * 第一帧数据播放回调
     */
    public abstract interface OnFirstFrameListener {
        public abstract void callBack();
    }

    public abstract interface OnFirstPicListener {
        public abstract void callBack();
    }

    /**
     * Seek完成回调
     */
    public abstract interface OnSeekCompleteListener {
        public abstract void callBack();
    }

    public abstract interface OnBufferingUpdateListener {
        public abstract void callBack(int percent);
    }

    public abstract interface OnVideoSizeChangedListener {
        public abstract void callBack(int[] dimension);
    }

    /**
     * 播放器准备回调
     */
    public abstract interface OnPreparedListener {
        public abstract void callBack();
    }

    public abstract interface OnBufferingStartListener {
        public abstract void callBack();
    }

    /**
     * 播放结束回调
     */
    public abstract interface OnCompletionListener {
        public abstract void callBack();
    }
}

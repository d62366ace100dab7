/*
 * Receives audio focus changes from the platform and logs each focus code together with this
 * listener's identity hash. The switch then matches the gain, transient loss, duckable loss and
 * permanent loss codes, and none of these cases changes any state.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.media.AudioManager;

import com.letv.bbs.LogHelper;

/**
 * Logs audio focus changes; no focus change is acted upon.
 */
final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener
{
    @Override
    public void onAudioFocusChange(int focusChange) {
        LogHelper.printI("JCVideoPlayer", "audio focus change focusChange:"+focusChange+" ["+this.hashCode()+"]");

        switch (focusChange) {

            //重新获得焦点
            case AudioManager.AUDIOFOCUS_GAIN:
                break;

            //暂时失去焦点
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                break;

            //暂时失去焦点, 可降低音量继续播放
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                break;

            //长时间失去焦点
            case AudioManager.AUDIOFOCUS_LOSS:
                break;

            // Any other focus code also reaches only the log line above.
            default:
                break;
        }
    }
}

/*
 * Bridges the SDK's buffering progress callback to the app's player listener. Each update is
 * logged and its percent is passed on exactly as received.
 */
package fm.jiecao.jcvideoplayer_lib;

import com.letv.bbs.LogHelper;
import com.ixdeto.sdk.player.Interface.LeVideoView;

class BufferingUpdateListener implements LeVideoView.OnBufferingUpdateListener {
    final MediaManager manager;
    final VideoPlayerListener listener;

    BufferingUpdateListener(MediaManager manager, VideoPlayerListener listener)
    {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void callBack(int percent) {
        LogHelper.printI(MediaManager.TAG, "--PLAY_BUFFERING_UPDATE--");
        // Percent is not clamped or stored in the manager's bufferProgress; the listener gets the
        // raw value.
        listener.onBufferingUpdate(percent);
    }
}

/*
 * Bridges the SDK's buffering-start callback to the app's player listener: each event is logged
 * under the media manager's tag and then forwarded as onBufferingStart.
 */
package fm.jiecao.jcvideoplayer_lib;

import com.letv.bbs.LogHelper;
import com.ixdeto.sdk.player.Interface.LeVideoView;

class BufferingStartListener implements LeVideoView.OnBufferingStartListener {
    final MediaManager manager;
    final VideoPlayerListener listener;

    BufferingStartListener(MediaManager manager, VideoPlayerListener listener)
    {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void callBack() {
        LogHelper.printI(MediaManager.TAG, "--PLAY_BUFFERING_START--");

        // Forwarded unchanged, with no state recorded in the manager.
        listener.onBufferingStart();
    }
}

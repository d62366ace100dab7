/*
 * Bridges the SDK's buffering-end callback to the app's player listener: each event is logged
 * under the media manager's tag and then forwarded as onBufferingEnd.
 */
package fm.jiecao.jcvideoplayer_lib;

import com.letv.bbs.LogHelper;
import com.ixdeto.sdk.player.Interface.LeVideoView;

class BufferingEndListener implements LeVideoView.OnBufferingEndListener {
    final MediaManager manager;
    final VideoPlayerListener listener;

    BufferingEndListener(MediaManager manager, VideoPlayerListener listener)
    {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void callBack() {
        LogHelper.printI(MediaManager.TAG, "--PLAY_BUFFERING_END--");

        // Listener is never null here: MediaManager attaches these callbacks only after finding a
        // registered one.
        listener.onBufferingEnd();
    }
}

/*
 * Bridges the SDK's seek-complete callback to the app's player listener: each event is logged
 * under the media manager's tag, then forwarded as onSeekComplete.
 */
package fm.jiecao.jcvideoplayer_lib;

import com.letv.bbs.LogHelper;
import com.ixdeto.sdk.player.Interface.LeVideoView;

class SeekCompleteListener implements LeVideoView.OnSeekCompleteListener {
    final MediaManager manager;
    final VideoPlayerListener listener;

    SeekCompleteListener(MediaManager manager, VideoPlayerListener listener)
    {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void callBack() {
        LogHelper.printI(MediaManager.TAG, "--PLAY_SEEK_COMPLETE!--");

        // Forwarded unchanged; the manager's fields are left as they were.
        listener.onSeekComplete();
    }
}

/*
 * Handles the SDK's playback-completion callback by clearing the manager's playing flag and then
 * telling the app listener that playback has completed.
 */
package fm.jiecao.jcvideoplayer_lib;

import com.letv.bbs.LogHelper;
import com.ixdeto.sdk.player.Interface.LeVideoView;

class CompletionListener implements LeVideoView.OnCompletionListener {
    final MediaManager manager;
    final VideoPlayerListener listener;

    CompletionListener(MediaManager manager, VideoPlayerListener listener)
    {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void callBack() {
        LogHelper.printI(MediaManager.TAG, "--PLAY_COMPLETION--");
        // Cleared before notifying, so a listener reading manager.playing already sees playback
        // stopped.
        manager.playing = false;
        listener.onCompletion();
    }
}

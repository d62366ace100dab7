/*
 * Handles SDK playback errors: each is logged with its details, the manager's playing flag is
 * cleared, and the same details go to the app listener.
 */
package fm.jiecao.jcvideoplayer_lib;

import com.letv.bbs.LogHelper;
import com.ixdeto.sdk.player.Interface.LeVideoView;

class ErrorListener implements LeVideoView.OnErrorListener {
    final MediaManager manager;
    final VideoPlayerListener listener;

    ErrorListener(MediaManager manager, VideoPlayerListener listener)
    {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void callBack(String extra, int what) {
        LogHelper.printI(MediaManager.TAG, "--PLAY_ERROR!--\nextra:" + extra + ", what:" + what);
        manager.playing = false;

        // extra and what are passed through unchanged, in the listener's argument order.
        listener.onError(extra, what);
    }
}

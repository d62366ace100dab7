/*
 * Bridges the SDK's prepared callback to the app's player listener: each event is logged under the
 * media manager's tag, then forwarded as onPrepared.
 */
package fm.jiecao.jcvideoplayer_lib;

import com.letv.bbs.LogHelper;
import com.ixdeto.sdk.player.Interface.LeVideoView;

class PreparedListener implements LeVideoView.OnPreparedListener {
    final MediaManager manager;
    final VideoPlayerListener listener;

    PreparedListener(MediaManager manager, VideoPlayerListener listener)
    {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void callBack() {
        LogHelper.printI(MediaManager.TAG, "--PLAY_PREPARED--");
        // Nothing is started here; any reaction to readiness belongs to the listener.
        listener.onPrepared();
    }
}

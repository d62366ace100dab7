/*
 * Logs the SDK player's block event under the media manager's log tag and touches no playback
 * state or app listener.
 */
package fm.jiecao.jcvideoplayer_lib;

import com.letv.bbs.LogHelper;
import com.ixdeto.sdk.player.Interface.LeVideoView;

class BlockListener implements LeVideoView.OnBlockListener {
    final MediaManager manager;

    BlockListener(MediaManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void onBlock() {
        LogHelper.printI(MediaManager.TAG, "--PLAY_BLOCK--");
    }
}

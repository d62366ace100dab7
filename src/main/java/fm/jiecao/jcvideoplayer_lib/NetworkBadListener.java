/*
 * Logs the SDK's bad-network event under the media manager's log tag; nothing else reacts to it
 * here.
 */
package fm.jiecao.jcvideoplayer_lib;

import com.letv.bbs.LogHelper;
import com.ixdeto.sdk.player.Interface.LeVideoView;

class NetworkBadListener implements LeVideoView.OnNetworkBadListener {
    final MediaManager manager;

    NetworkBadListener(MediaManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void callBack() {
        LogHelper.printI(MediaManager.TAG, "--PLAY_NETWORK_BAD--");
    }
}

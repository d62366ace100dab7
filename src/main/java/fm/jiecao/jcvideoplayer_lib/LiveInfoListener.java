/*
 * Receives the SDK's live-info callback and logs the key it arrives with. The LiveInfo object
 * itself is neither logged nor stored.
 */
package fm.jiecao.jcvideoplayer_lib;

import com.letv.bbs.LogHelper;
import com.ixdeto.sdk.player.manager.Interface.OnLiveInfoListener;
import com.ixdeto.sdk.player.manager.bean.LiveInfo;

class LiveInfoListener implements OnLiveInfoListener {
    final MediaManager manager;

    LiveInfoListener(MediaManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void callback(LiveInfo liveInfo, String key) {
        LogHelper.printI(MediaManager.TAG, "--PLAY_LIVE_INFO--\n" + key);
    }
}

/*
 * Logs the SDK's first-frame event under the media manager's log tag; no state changes and no app
 * listener is called.
 */
package fm.jiecao.jcvideoplayer_lib;

import com.letv.bbs.LogHelper;
import com.ixdeto.sdk.player.Interface.LeVideoView;

class FirstFrameListener implements LeVideoView.OnFirstFrameListener {
    final MediaManager manager;

    FirstFrameListener(MediaManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void callBack() {
        LogHelper.printI(MediaManager.TAG, "--PLAY_FIRST_FRAME--");
    }
}

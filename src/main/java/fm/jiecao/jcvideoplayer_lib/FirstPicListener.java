/*
 * Logs the SDK's first-picture event under the media manager's log tag; no state changes and no
 * app listener is called.
 */
package fm.jiecao.jcvideoplayer_lib;

import com.letv.bbs.LogHelper;
import com.ixdeto.sdk.player.Interface.LeVideoView;

class FirstPicListener implements LeVideoView.OnFirstPicListener {
    final MediaManager manager;

    FirstPicListener(MediaManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void callBack() {
        LogHelper.printI(MediaManager.TAG, "--PLAY_FIRST_PIC--");
    }
}

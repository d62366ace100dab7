/*
 * Copies the SDK's reported video size into the media manager's width and height fields and then
 * notifies the app listener, which can read them through getVideoSize.
 */
package fm.jiecao.jcvideoplayer_lib;

import com.letv.bbs.LogHelper;
import com.ixdeto.sdk.player.Interface.LeVideoView;

class VideoSizeChangedListener implements LeVideoView.OnVideoSizeChangedListener {
    final MediaManager manager;
    final VideoPlayerListener listener;

    VideoSizeChangedListener(MediaManager manager, VideoPlayerListener listener)
    {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void callBack(int[] size) {
        LogHelper.printI(MediaManager.TAG, "--PLAY_VIDEOSIZE_CHANGED!--");

        // Only arrays with three or more entries update the size. Null or shorter arrays keep the
        // previous values, and the listener is still notified below.
        if (size != null && size.length > 2) {
            manager.videoWidth = size[0];
            manager.videoHeight = size[1];

            LogHelper.printI(MediaManager.TAG, "currentVideoWidth:" + manager.videoWidth + ", currentVideoHeight:" + manager.videoHeight);
        }

        listener.onVideoSizeChanged();
    }
}

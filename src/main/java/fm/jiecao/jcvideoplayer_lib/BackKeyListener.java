/*
 * Routes the back key to the player it was built with. Every other key is reported as unhandled,
 * so the view's normal key handling still applies to it.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.view.KeyEvent;
import android.view.View;

import com.letv.bbs.LogHelper;

class BackKeyListener implements View.OnKeyListener {
    final VideoPlayer player;

    BackKeyListener(VideoPlayer player)
    {
        this.player = player;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        LogHelper.printI("JCVideoPlayer", "onKey keyCode:" + keyCode);

        boolean handled = false;
        switch (keyCode) {
            // backPress runs only for the up event of one press; the down event is still consumed.
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    player.backPress();
                }
                handled = true;
                break;
            default:
                break;
        }

        // Returning true for both the down and the up back event consumes the whole press; false
        // leaves other keys to default handling.
        return handled;
    }
}

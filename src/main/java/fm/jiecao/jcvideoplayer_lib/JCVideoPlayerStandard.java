/*
 * Extends the base player with two overlay views added in init: a one-line white title at the top,
 * filled from setUp, and a centered progress wheel shown only in CURRENT_STATE_PREPARING. Playback
 * logic is unchanged; the wheel follows the base class's state changes through the overridden
 * setUiWitStateAndScreen.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The player with its title on top and a loading wheel while the video is prepared.
 */
public class JCVideoPlayerStandard extends VideoPlayer {

    public TextView titleTextView;
    public ProgressBar loadingProgressBar;

    public JCVideoPlayerStandard(Context context) {
        super(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // super.init runs first, so the title and the wheel are added after the texture, thumbnail
        // and start button and are drawn above them.
        super.init(context);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        loadingProgressBar = new ProgressBar(context);
        loadingProgressBar.setVisibility(View.GONE);
        addView(loadingProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void setUp(String url, int screenType, String title, String vid, PlayClickListener listener,
                  android.app.Activity activity) {
        super.setUp(url, screenType, title, vid, listener, activity);
        titleTextView.setText(title);
    }

    @Override
    protected void setUiWitStateAndScreen(int state) {
        super.setUiWitStateAndScreen(state);
        // Guards against a state change before init has created the wheel.
        if (loadingProgressBar != null) {
            loadingProgressBar.setVisibility(state == CURRENT_STATE_PREPARING ? View.VISIBLE : View.GONE);
        }
    }
}

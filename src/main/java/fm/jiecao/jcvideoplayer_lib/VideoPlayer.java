/*
 * Abstract player view working through MediaManager.getInstance. Only the view registered with
 * VideoPlayerManager acts on media callbacks, and prepareVideo makes this view that one after
 * stopping the player that VideoPlayerControlManager reports. Start-button clicks move the state
 * through setUiWitStateAndScreen: NORMAL to PREPARING on start, PLAYING in onPrepared, then back
 * and forth between PLAYING and PAUSE. Completion, errors and stopVideo end in release, which
 * gives back audio focus, the sensor listener and ownership. Subclasses extend init and
 * setUiWitStateAndScreen to add views that follow the state.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.letv.bbs.LogHelper;

/**
 * A video view: a thumbnail with a start button, and once started the video played by MediaManager
 * on a texture.
 */
public abstract class VideoPlayer extends FrameLayout implements VideoPlayerControl,
        View.OnClickListener, TextureView.SurfaceTextureListener {

    protected static final String TAG = "JCVideoPlayer";

    /**
     * The states this class sets; currentState receives no other value from here.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** Time of the last tilt reported by SensorListener. */
    public static long lastTiltTime = 0;

    /**
     * Within this class only setUiWitStateAndScreen writes it, so the UI and the state change
     * together.
     */
    public int currentState = CURRENT_STATE_NORMAL;
    public String url = "";
    public int screenType;
    public String title = "";
    public String vid = "";
    public Activity activity;
    /**
     * May be null; onClick checks it before calling.
     */
    protected PlayClickListener playClickListener;

    public ResizeTextureView textureView;
    /**
     * Visible in every state except PLAYING and PAUSE; it is added after the texture, so it covers
     * the video.
     */
    public ImageView an;
    public ImageView startButton;

    /**
     * A single instance of each listener, so release unregisters and abandons exactly what
     * prepareVideo registered.
     */
    private final SensorListener sensorListener = new SensorListener();
    private final AudioFocusListener audioFocusListener = new AudioFocusListener();

    public VideoPlayer(Context context) {
        super(context);
        // init runs inside the constructor, before a subclass's field initializers, so an
        // overriding init must not rely on fields that have initializers.
        init(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        setBackgroundColor(Color.BLACK);
        textureView = new ResizeTextureView(context);
        // This view receives the texture callbacks, so onSurfaceTextureAvailable can attach the
        // surface once the texture is ready.
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        an = new JCResizeImageView(context);
        an.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(an, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(this);
        startButton.setContentDescription(context.getString(com.letv.bbs.R.string.video_play_pause));
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Focusable in touch mode so the view can get the key events that BackKeyListener handles.
        setFocusableInTouchMode(true);
        setOnKeyListener(new BackKeyListener(this));
    }

    /**
     * Sets the video up: shows its thumbnail with the start button; the video plays when it is
     * pressed.
     */
    public void setUp(String url, int screenType, String title, String vid, PlayClickListener listener, Activity activity) {
        this.url = url;
        this.screenType = screenType;
        this.title = title;
        this.vid = vid;
        this.playClickListener = listener;
        this.activity = activity;
        // Every setUp resets the UI to NORMAL, showing the thumbnail and the play icon.
        setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
    }

    @Override
    public void onClick(View v) {
        if (v == startButton) {
            // Example: after completion (6) or an error (7), a click starts again through
            // prepareVideo like a first play. In PREPARING (1) the button is hidden and no branch
            // matches.
            if (currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_AUTO_COMPLETE
                    || currentState == CURRENT_STATE_ERROR) {
                if (playClickListener != null) {
                    playClickListener.onPlayClick();
                }
                prepareVideo();
            } else if (currentState == CURRENT_STATE_PLAYING) {
                // The button uses pause and start, while pauseVideo and resumeVideo use suspend
                // and resume.
                MediaManager.getInstance(getContext()).pause();
                setUiWitStateAndScreen(CURRENT_STATE_PAUSE);
            } else if (currentState == CURRENT_STATE_PAUSE) {
                MediaManager.getInstance(getContext()).start();
                setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
            }
        }
    }

    /** Makes this view the owner of the media player and starts loading the url. */
    protected void prepareVideo() {
        VideoPlayerControl previous = VideoPlayerControlManager.getCurrentPlayer();
        // Stops a different player first, so the earlier owner releases before this view takes
        // over; when this view prepares again, the step is skipped.
        if (previous != null && previous != this) {
            previous.stopVideo();
        }
        // From here isCurrentPlayer is true, so this view's callbacks act and the previous owner's
        // are ignored.
        VideoPlayerManager.setListener(this);
        // If the texture is not ready yet, onSurfaceTextureAvailable supplies the surface later.
        if (textureView.isAvailable()) {
            MediaManager.getInstance(getContext()).setSurface(new Surface(textureView.getSurfaceTexture()));
        }
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // The result of the focus request is not checked, so playback proceeds even when focus is
        // denied.
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            // Devices without an accelerometer skip registration; the unregister call in release
            // is still made.
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        // Set before playUrl is launched, so the loading state shows before any callback that call
        // triggers.
        setUiWitStateAndScreen(CURRENT_STATE_PREPARING);
        final MediaManager manager = MediaManager.getInstance(getContext());
        // Copied into a local so the thread plays the url from click time, even if setUp changes
        // url meanwhile.
        final String playUrl = url;
        // playUrl waits for the CDE, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                manager.playUrl(playUrl);
            }
        }).start();
    }

    protected void setUiWitStateAndScreen(int state) {
        currentState = state;
        // Example: PREPARING shows the thumbnail and hides the button; PLAYING hides the thumbnail
        // and shows the pause icon; PAUSE hides the thumbnail and shows the play icon.
        an.setVisibility(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE ? View.GONE : View.VISIBLE);
        startButton.setImageResource(state == CURRENT_STATE_PLAYING ? android.R.drawable.ic_media_pause
                : android.R.drawable.ic_media_play);
        startButton.setVisibility(state == CURRENT_STATE_PREPARING ? View.GONE : View.VISIBLE);
    }

    private boolean isCurrentPlayer() {
        // Identity comparison; after release the listener is null, so no view is current.
        return VideoPlayerManager.getListener() == this;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // A texture that appears in a view not owning playback must not take the media surface.
        if (!isCurrentPlayer()) {
            return;
        }
        MediaManager manager = MediaManager.getInstance(getContext());
        manager.setSurface(new Surface(surface));
        // The surface is set before setDisplay, so the display call sees the new surface.
        manager.setDisplay();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the system release the SurfaceTexture; the Surface handed to
        // MediaManager is then no longer usable.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onPrepared() {
        // Ignored when another view took over while this one was preparing.
        if (!isCurrentPlayer()) {
            return;
        }
        MediaManager manager = MediaManager.getInstance(getContext());
        manager.setDisplay();
        manager.start();
        manager.playing = true;
        setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
    }

    @Override
    public void onCompletion() {
        // No ownership check here, so any view receiving this call switches to AUTO_COMPLETE; only
        // release checks ownership. The state is set first so the end of playback stays visible.
        setUiWitStateAndScreen(CURRENT_STATE_AUTO_COMPLETE);
        release();
    }

    @Override
    public void onBufferingStart() {
        LogHelper.printI(TAG, "onBufferingStart");
    }

    @Override
    public void onBufferingEnd() {
        LogHelper.printI(TAG, "onBufferingEnd");
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Only stores the percent on the manager; this view draws no buffer bar.
        MediaManager.getInstance(getContext()).bufferProgress = percent;
    }

    @Override
    public void onSeekComplete() {
        LogHelper.printI(TAG, "onSeekComplete");
    }

    @Override
    public void onError(String extra, int what) {
        setUiWitStateAndScreen(CURRENT_STATE_ERROR);
        // As in onCompletion, the state is set before release, and a later stopVideo keeps ERROR.
        release();
    }

    @Override
    public void onVideoSizeChanged() {
        textureView.setVideoSize(MediaManager.getInstance(getContext()).getVideoSize());
    }

    @Override
    public void onSensorRotate(float x) {
        LogHelper.printI(TAG, "onSensorRotate x:" + x);
    }

    /** The state the player is in: one of the CURRENT_STATE_ values. */
    public int getState() {
        return currentState;
    }

    /** Resumes a paused video. */
    @Override
    public void resumeVideo() {
        // Acts only from PAUSE; in any other state the call does nothing.
        if (currentState == CURRENT_STATE_PAUSE) {
            MediaManager.getInstance(getContext()).resume();
            setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
        }
    }

    /** Pauses a playing video. */
    @Override
    public void pauseVideo() {
        if (currentState == CURRENT_STATE_PLAYING) {
            // suspend is paired with resume in resumeVideo.
            MediaManager.getInstance(getContext()).suspend();
            setUiWitStateAndScreen(CURRENT_STATE_PAUSE);
        }
    }

    /** Ends the playback and shows the thumbnail again. */
    @Override
    public void stopVideo() {
        // release does nothing when this view is not the owner, yet the UI below is still reset.
        release();
        // ERROR and AUTO_COMPLETE are kept so the view still shows how playback ended; after an
        // error the state stays 7.
        if (currentState != CURRENT_STATE_ERROR && currentState != CURRENT_STATE_AUTO_COMPLETE) {
            setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
        }
    }

    /** Leaves playback: the back key stops the video this view plays. */
    public void backPress() {
        LogHelper.printI(TAG, "backPress");
        // In NORMAL nothing is playing, so the key has no effect.
        if (currentState != CURRENT_STATE_NORMAL) {
            stopVideo();
        }
    }

    private void release() {
        // Keeps a view that does not own playback from releasing the player another view is using.
        if (!isCurrentPlayer()) {
            return;
        }
        MediaManager.getInstance(getContext()).release();
        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        sensorManager.unregisterListener(sensorListener);
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(audioFocusListener);
        // Cleared last, so the ownership check above still saw this view; afterwards
        // isCurrentPlayer is false for every view.
        VideoPlayerManager.setListener(null);
    }
}

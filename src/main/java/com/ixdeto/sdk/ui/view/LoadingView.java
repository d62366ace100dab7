/*
 * Builds, in code, a full-size cover for a player: a centre-cropped picture underneath, and a
 * centred column holding a spinner and a white loading label. show and hide switch visibility and
 * record the state that getState returns. show chooses between an opaque black cover with the
 * picture and a see-through one with only the spinner and label. The picture is loaded by
 * Universal Image Loader from a URL, chosen by orientation in the three-URL form, and can be read
 * back for sharing or cleared.
 */
package com.ixdeto.sdk.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdeto.sdk.ui.core.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The loading cover of a player: the program's picture with a wheel and a line of text.
 */
public class LoadingView extends FrameLayout {

    public enum VisiableState {
        Show, Hide
    }

    /**
     * Only show and hide keep this in step with visibility; it starts as Hide to match the GONE
     * set in the constructor.
     */
    private VisiableState state = VisiableState.Hide;
    private final ImageView background;
    private final TextView description;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background = new ImageView(context);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(background, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER_HORIZONTAL);
        center.addView(new ProgressBar(context));
        description = new TextView(context);
        description.setTextColor(Color.WHITE);
        description.setText(R.string.is_loading);
        center.addView(description);
        addView(center, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Hidden until show is called.
        setVisibility(View.GONE);
    }

    public VisiableState getState() {
        return state;
    }

    /**
     * Shows the cover; once playback has started (translucent) the video stays visible behind the
     * wheel.
     */
    public void show(boolean translucent, boolean isAnim) {
        state = VisiableState.Show;
        // Translucent hides the picture and makes the background transparent, so only the spinner
        // and label cover what lies behind.
        background.setVisibility(translucent ? View.GONE : View.VISIBLE);
        setBackgroundColor(translucent ? Color.TRANSPARENT : Color.BLACK);
        setVisibility(View.VISIBLE);
        // The fade-in runs for 300 ms over the view, which is already visible; without isAnim the
        // view appears at once.
        if (isAnim) {
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(300);
            startAnimation(fadeIn);
        }
    }

    public void hide() {
        state = VisiableState.Hide;
        setVisibility(View.GONE);
    }

    public void showDescription() {
        description.setVisibility(View.VISIBLE);
    }

    public void hideDescription() {
        description.setVisibility(View.GONE);
    }

    public void setLoadingBg(String url) {
        if (!TextUtils.isEmpty(url)) {
            // An empty or null URL leaves the current picture in place rather than clearing it.
            ImageLoader.getInstance().displayImage(url, background);
        }
    }

    /** The picture in the size that suits the screen: the large one in landscape. */
    public void setLoadingBg(String url, String smallUrl, String largeUrl) {
        boolean land = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // In landscape a non-empty large URL is picked. Otherwise a non-empty small URL wins, else
        // the plain URL is used. For example, portrait with an empty small URL falls back to url,
        // and landscape with an empty large URL still prefers small.
        String chosen = land && !TextUtils.isEmpty(largeUrl) ? largeUrl : !TextUtils.isEmpty(smallUrl) ? smallUrl : url;
        setLoadingBg(chosen);
    }

    public void onConfiguration(Configuration configuration) {
        // Only asks for a new layout; the picture is not reloaded for the new orientation.
        requestLayout();
    }

    /** The cover picture, to share; null before it is loaded. */
    public Bitmap getShareBitmap() {
        Drawable drawable = background.getDrawable();
        // Also null while any drawable that is not a BitmapDrawable is shown.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    public void clearImage() {
        background.setImageDrawable(null);
    }
}

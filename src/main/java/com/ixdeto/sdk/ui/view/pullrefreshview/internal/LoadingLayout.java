/*
 * Builds, in code, a centred row of an image and a label across this frame's width, and maps the
 * four stages of a pull onto them. Each public stage method sets the matching label and then calls
 * the subclass hook, so subclasses deal only with the image. PullToRefreshBase calls onPull and
 * pullToRefresh or releaseToRefresh during a drag, refreshing when a refresh starts, and reset
 * when it ends. The image starts from the subclass's default resource.
 */
package com.ixdeto.sdk.ui.view.pullrefreshview.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdeto.sdk.ui.view.pullrefreshview.ILoadingLayout;
import com.ixdeto.sdk.ui.view.pullrefreshview.PullToRefreshBase.Mode;
import com.ixdeto.sdk.ui.view.pullrefreshview.PullToRefreshBase.Orientation;

/**
 * The header or footer of a pull-to-refresh view: an image and a label that follow the pull
 * (pull, release, refreshing, reset); subclasses animate the image.
 */
public abstract class LoadingLayout extends FrameLayout implements ILoadingLayout {

    protected final ImageView mHeaderImage;
    protected final Mode mMode;
    protected final Orientation mScrollDirection;
    private final TextView mHeaderText;
    /**
     * All three labels default to empty text, so no label shows until a caller sets them.
     */
    private CharSequence mPullLabel = "";
    private CharSequence mRefreshingLabel = "";
    private CharSequence mReleaseLabel = "";

    public LoadingLayout(Context context, Mode mode, Orientation scrollDirection, TypedArray attrs) {
        super(context);
        mMode = mode;
        mScrollDirection = scrollDirection;
        LinearLayout inner = new LinearLayout(context);
        inner.setGravity(Gravity.CENTER);
        mHeaderImage = new ImageView(context);
        inner.addView(mHeaderImage);
        mHeaderText = new TextView(context);
        inner.addView(mHeaderText);
        addView(inner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // This abstract call runs in the constructor, before the subclass's fields are
        // initialised, so getDefaultDrawableResId must not depend on subclass state.
        mHeaderImage.setImageResource(getDefaultDrawableResId());
    }

    /**
     * INVISIBLE rather than GONE keeps the children's space, so this layout's height, which the
     * pull threshold is measured against, is unchanged.
     */
    public final void hideAllViews() {
        mHeaderImage.setVisibility(View.INVISIBLE);
        mHeaderText.setVisibility(View.INVISIBLE);
    }

    public final void showInvisibleViews() {
        mHeaderImage.setVisibility(View.VISIBLE);
        mHeaderText.setVisibility(View.VISIBLE);
    }

    /**
     * scaleOfLayout is the pull divided by this layout's height: 0.5 halfway, and over 1 past the
     * refresh point.
     */
    public final void onPull(float scaleOfLayout) {
        onPullImpl(scaleOfLayout);
    }

    public final void pullToRefresh() {
        mHeaderText.setText(mPullLabel);
        pullToRefreshImpl();
    }

    public final void releaseToRefresh() {
        mHeaderText.setText(mReleaseLabel);
        releaseToRefreshImpl();
    }

    public final void refreshing() {
        mHeaderText.setText(mRefreshingLabel);
        refreshingImpl();
    }

    public final void reset() {
        // Reset shows the pull label again, the same text that pullToRefresh shows.
        mHeaderText.setText(mPullLabel);
        resetImpl();
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
    }

    @Override
    public final void setLoadingDrawable(Drawable drawable) {
        mHeaderImage.setImageDrawable(drawable);
        // Subclasses are told of the new drawable after it is set, so they can react to the new
        // image.
        onLoadingDrawableSet(drawable);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        mPullLabel = pullLabel;
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        mRefreshingLabel = refreshingLabel;
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        mReleaseLabel = releaseLabel;
    }

    @Override
    public void setTextTypeface(Typeface tf) {
        mHeaderText.setTypeface(tf);
    }

    protected abstract int getDefaultDrawableResId();

    protected abstract void onLoadingDrawableSet(Drawable imageDrawable);

    protected abstract void onPullImpl(float scaleOfLayout);

    protected abstract void pullToRefreshImpl();

    protected abstract void refreshingImpl();

    protected abstract void releaseToRefreshImpl();

    protected abstract void resetImpl();
}

/*
 * Provides a pull-to-refresh indicator that shows a still first frame while the user pulls and
 * swaps in a frame animation once refreshing starts. The pull, pull-to-refresh and release hooks
 * are empty, so the image does not change with pull distance until refreshing begins. On reset,
 * pull-from-end mode hides the image, and every other mode shows the still frame again.
 */
package com.ixdeto.sdk.ui.view.pullrefreshview.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.view.pullrefreshview.PullToRefreshBase.Mode;
import com.ixdeto.sdk.ui.view.pullrefreshview.PullToRefreshBase.Orientation;

@SuppressLint("ViewConstructor")
public class MyAnimLoadingLayout extends LoadingLayout {

    public MyAnimLoadingLayout(Context context, final Mode mode, final Orientation scrollDirection,
                               TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);

        // Sets the still frame straight away, so an image shows before any state callback runs.
        mHeaderImage.setImageResource(R.drawable.pull_loading_1);

    }

    private AnimationDrawable animationDrawable;

    @Override
    protected int getDefaultDrawableResId() {
        return R.drawable.pull_loading_1;
    }

    @Override
    protected void onLoadingDrawableSet(Drawable imageDrawable) {

    }

    @Override
    protected void onPullImpl(float scaleOfLayout) {

    }

    @Override
    protected void pullToRefreshImpl() {

    }

    @Override
    protected void refreshingImpl() {
        // The cast below requires pull_loading to inflate to an AnimationDrawable; any other
        // drawable type throws ClassCastException.
        mHeaderImage.setImageResource(R.drawable.pull_loading);
        animationDrawable = (AnimationDrawable) mHeaderImage.getDrawable();
        animationDrawable.start();
    }

    @Override
    protected void releaseToRefreshImpl() {

    }

    @Override
    protected void resetImpl() {
        // clearAnimation stops view animations only; the frame animation is dropped only where the
        // image resource is replaced.
        if (mMode == Mode.PULL_FROM_END) {
            mHeaderImage.setVisibility(View.INVISIBLE);
            mHeaderImage.clearAnimation();
        }else if(mMode == Mode.PULL_FROM_START){
            mHeaderImage.setVisibility(View.VISIBLE);
            mHeaderImage.clearAnimation();
            // Replacing the resource swaps the animated drawable for the still first frame.
            mHeaderImage.setImageResource(R.drawable.pull_loading_1);
        }else {
            mHeaderImage.setVisibility(View.VISIBLE);
            mHeaderImage.clearAnimation();
            mHeaderImage.setImageResource(R.drawable.pull_loading_1);
        }
    }
}

/*
 * When an animation ends, fades out and hides the image and text views given to the constructor,
 * then resets the face registration view's noFaceFrames counter and sets its running and
 * stopRegister flags. The start and repeat events do nothing.
 */
package com.fendetia.facesdk.common;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendetia.facesdk.view.FaceRegistView;

final class AnimationEndListener implements Animation.AnimationListener {
    final TextView textView;
    final ImageView imageView;
    final FaceRegistView faceRegistView;

    AnimationEndListener(ImageView imageView, TextView textView, FaceRegistView faceRegistView) {
        this.imageView = imageView;
        this.textView = textView;
        this.faceRegistView = faceRegistView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Each view gets its own fade-out animation before being set to GONE. The registration
        // view's fields are reset only after both views are hidden.
        this.imageView.setAnimation(AnimationFactory.fadeOut());
        this.imageView.setVisibility(View.GONE);
        this.textView.setAnimation(AnimationFactory.fadeOut());
        this.textView.setVisibility(View.GONE);
        this.faceRegistView.noFaceFrames = 0;
        this.faceRegistView.running = true;
        this.faceRegistView.stopRegister = true;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

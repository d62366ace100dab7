/*
 * Static builders of view animations. The slide pair moves a view by its own height over the given
 * duration: slideIn brings it up from one height below, and slideOut is the reverse. Fades take
 * 500 ms. blinkAnimation attaches an AnimationEndListener that holds the image, text and face
 * views, so that their follow-up runs when the blink ends.
 */
package com.fendetia.facesdk.common;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendetia.facesdk.view.FaceRegistView;

/**
 * The animations of the SDK's screens: panels slide in from and out to the bottom, tips fade.
 */
public class AnimationFactory {

    public static Animation slideIn(Context context, long duration) {
        // Y runs from 1.0 to 0.0 of the view's own height, so the view starts fully below its
        // resting place and ends there.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(duration);
        return animation;
    }

    public static Animation slideOut(Context context, long duration) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(duration);
        return animation;
    }

    public static Animation fadeIn() {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(500);
        return animation;
    }

    public static Animation fadeOut() {
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(500);
        return animation;
    }

    /**
     * Blinks the scan background three times; at the end the tips go and the face view scans
     * again.
     */
    public static Animation blinkAnimation(ImageView imageView, FaceRegistView faceRegistView, TextView textView) {
        Animation animation = new AlphaAnimation(1f, 0.2f);
        animation.setDuration(500);
        // Five repeats in REVERSE mode give six 500 ms runs (1→0.2, 0.2→1, three times over),
        // about 3 s in all, ending fully opaque.
        animation.setRepeatCount(5);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setAnimationListener(new AnimationEndListener(imageView, textView, faceRegistView));
        return animation;
    }
}

/*
 * Forwards each click to FaceAttitudeView's onClickListener field, read at click time. A listener
 * set later still gets clicks, and with none set the click is dropped.
 */
package com.letv.bbs.widget;

import android.view.View;

/**
 * Tap on a face item of a FaceAttitudeView, handed to the listener stored by its
 * setOnClickListener; the item's tag holds its Judgelist.
 */
class JudgeClickListener implements View.OnClickListener {
    final FaceAttitudeView faceView;

    JudgeClickListener(FaceAttitudeView faceView) {
        this.faceView = faceView;
    }

    @Override
    public void onClick(View v) {
        if (faceView.onClickListener != null) {
            faceView.onClickListener.onClick(v);
        }
    }
}

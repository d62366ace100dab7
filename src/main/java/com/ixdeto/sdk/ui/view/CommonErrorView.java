/*
 * Wraps one error layout inflated from resources and holds its image and text views, so callers
 * can set the picture, the message and the visibility of the whole block. getLayout hands the root
 * to whoever adds it to a screen.
 */
package com.ixdeto.sdk.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdeto.sdk.ui.core.R;

/**
 * Plain holder for an inflated error layout; onCreate must run before any setter or getLayout, or
 * those see null.
 */
public class CommonErrorView {
    private Context mContext;
    private ImageView mImageView;
    public CommonErrorView(Context context) {
        mContext=context;
    }

    public View getLayout() {
        return mview;
    }

    private RelativeLayout mview;
    private TextView mTextView;
    public boolean onCreate(Object... param) {
        // Inflates only once; later calls find the child views again in the same layout.
        if (mview == null) {
            // Inflated with no parent, so the root has no layout params until the caller adds it
            // somewhere.
            mview = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.error_common_view2, null);
        }
        mImageView = (ImageView) mview.findViewById(R.id.iv_nomessage);
        mTextView = (TextView) mview.findViewById(R.id.tv_nomessage);
        return true;
    }
    public void setImage(int resID){
        // The picture is set as the background, so it is stretched to the view's bounds rather
        // than scaled as image content.
        mImageView.setBackgroundResource(resID);
    }
    public void setText(int resID){
        mTextView.setText(resID);
    }
    public void setVisibility(int visibility){
        mview.setVisibility(visibility);
    }
}

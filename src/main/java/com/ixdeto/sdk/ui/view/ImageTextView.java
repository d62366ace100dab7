/*
 * Compound view with an icon and a label, inflated from layout_imagetext into this RelativeLayout;
 * the setters update the child views and keep the last accepted text, drawable and data so the
 * getters can return them.
 */
package com.ixdeto.sdk.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdeto.sdk.ui.core.R;

/**
 * Description:<br>
 * 具有图标与文字的视图<br>
 */
public class ImageTextView extends RelativeLayout {
    View mRootView;
    private TextView mTextView;
    private ImageView mImageView;
    private Drawable mIconDrawable;
    private CharSequence mTextStr;
    private IconText mData;
    public ImageTextView(Context context) {
        super(context);
        initView();
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        mRootView= LayoutInflater.from(getContext()).inflate(R.layout.layout_imagetext,this,true);
        mTextView= (TextView) findViewById(R.id.imagetext_tv);
        mImageView= (ImageView) findViewById(R.id.imagetext_iv);
    }
    public void setText(CharSequence charSequence){
        // Empty text is ignored, leaving both the label and mTextStr unchanged.
        if(mTextView!=null&&charSequence.length()>0) {
            mTextStr=charSequence;
            mTextView.setText(charSequence);
        }
    }
    public void setDrawable(int resID){
        // -1 means no icon and leaves the current one in place.
        if(resID!=-1) {
            setDrawable(getContext().getResources().getDrawable(resID));
        }
    }
    public void setDrawable(Drawable drawable){
        if(mImageView!=null&&drawable!=null) {
            mIconDrawable = drawable;
            mImageView.setImageDrawable(drawable);
        }
    }
    public void setDrawable(Bitmap bitmap){
        if(mImageView!=null&&bitmap!=null) {
            // The bitmap is wrapped in a BitmapDrawable so getDrawable returns a Drawable
            // whichever setter was used.
            mIconDrawable = new BitmapDrawable(getResources(),bitmap);
            mImageView.setImageBitmap(bitmap);
        }
    }
    /**
     * Text is trimmed first, so whitespace-only text counts as empty and keeps the previous label.
     */
    public void setData(IconText iconText){
        if(iconText!=null) {
            mData =iconText;
            setDrawable(iconText.resId);
            setText(iconText.text.trim());
        }
    }
    /**
     * Returns the text last accepted by setText, or null before any; getTextViewText reads the
     * TextView itself.
     */
    public CharSequence getTextStr() {
        return mTextStr;
    }

    public CharSequence getTextViewText() {
        return mTextView.getText();
    }

    public Drawable getDrawable(){return mIconDrawable;}
    public IconText getData(){return mData;}
    /**
     * Holder for a drawable resource id and label text; its fields are package-private, so only
     * this package can fill them.
     */
    public static class IconText{
        int resId;
        String text;
    }
}
